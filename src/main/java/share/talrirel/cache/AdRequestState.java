/*
 * Mutable holder for a token, a loaded flag, an application context and a config, all public.
 */
package share.talrirel.cache;

import android.content.Context;

public final class AdRequestState {

    public String token;
    public boolean loaded;
    public Context appContext;
    public AdConfig config;
}
