package com.mbridge.msdk.playercommon.exoplayer2.upstream;

// Stand-in for Mintegral's bundled player HTTP data source and its factory.
public interface HttpDataSource extends DataSource {
    interface Factory {
        HttpDataSource createDataSource();
    }
}
