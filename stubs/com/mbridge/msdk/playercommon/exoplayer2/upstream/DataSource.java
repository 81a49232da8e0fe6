package com.mbridge.msdk.playercommon.exoplayer2.upstream;

// Stand-in for Mintegral's bundled player data source type, named only.
public interface DataSource {
}
