// Stand-in for the ad SDK's media file cache (a type only).
package io.bidmachine.util.cache;

public interface MediaFileCacheManager {
}
