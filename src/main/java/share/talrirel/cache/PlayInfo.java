package share.talrirel.cache;

/**
 * What a video player reports about the current playback.
 */
public class PlayInfo {
}
