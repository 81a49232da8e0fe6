package share.talrirel.cache;

/**
 * Decides whether an event goes into the upload pipeline.
 */
public interface EventFilter {
    boolean accept(AppEvent event);
}
