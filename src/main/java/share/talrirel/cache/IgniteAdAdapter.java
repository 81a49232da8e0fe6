/*
 * Subclass of IgniteServiceBase that answers d, j and i by forwarding each call to the inherited
 * delegate's method of the same name and returning its result unchanged.
 */
package share.talrirel.cache;

import com.fyber.inneractive.sdk.ignite.h;

public final class IgniteAdAdapter extends IgniteServiceBase {

    public IgniteAdAdapter(IgniteServiceConfig config, h ignite) {
        super(config, ignite);
    }

    @Override
    public final String d() {
        return delegate.d();
    }

    @Override
    public final boolean j() {
        return delegate.j();
    }

    @Override
    public final String i() {
        return delegate.i();
    }
}
