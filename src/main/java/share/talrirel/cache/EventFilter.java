package share.talrirel.cache;

/**
 * The event-upload pipeline that SdkInitializer.create hands back.
 */
public interface EventFilter {
}
