package share.talrirel.cache;

/**
 * What a video player reports about the media it plays.
 */
public class MediaInfo {
}
