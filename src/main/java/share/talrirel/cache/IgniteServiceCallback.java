package share.talrirel.cache;

/**
 * The owner of an Ignite service holder, which the service's answers go back to.
 */
public interface IgniteServiceCallback {
}
