package share.talrirel.cache;

/**
 * Told of a media player's state changes.
 */
public interface MediaPlayerEventListener {
}
