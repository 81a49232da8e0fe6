package share.talrirel.cache;

/**
 * Settings of the ANR monitor that travel with its request state.
 */
public final class AdConfig {
}
