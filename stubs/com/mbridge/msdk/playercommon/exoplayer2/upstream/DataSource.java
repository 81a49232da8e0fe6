// Stand-in for Mintegral's bundled player data source type, named only.
package com.mbridge.msdk.playercommon.exoplayer2.upstream;

public interface DataSource {
}
