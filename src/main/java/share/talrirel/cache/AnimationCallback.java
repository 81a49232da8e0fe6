package share.talrirel.cache;

/**
 * A block run later with no arguments; its result, if any, goes back to the caller.
 */
public interface AnimationCallback {
    Object invoke();
}
