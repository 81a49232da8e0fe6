package share.talrirel.cache;

/**
 * A place that a view is bound to.
 */
public interface ViewSlot {
}
