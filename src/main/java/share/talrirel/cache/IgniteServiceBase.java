/*
 * Holds the connection config and the h it wraps, both fixed at construction. h's own members are
 * left to subclasses, which can reach both fields.
 */
package share.talrirel.cache;

import com.fyber.inneractive.sdk.ignite.h;

/**
 * An Ignite session bound to its service connection; subclasses answer for the session they wrap.
 */
public abstract class IgniteServiceBase implements h {
    public final IgniteServiceConfig config;
    public final h delegate;

    public IgniteServiceBase(IgniteServiceConfig config, h delegate) {
        this.config = config;
        this.delegate = delegate;
    }
}
