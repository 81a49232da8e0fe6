/*
 * Banner view that releases itself when it is detached from the window, unless
 * setInRecyclerView(true) was called; in that case the owner must call releaseBanner itself.
 */
package share.talrirel.cache;

import android.content.Context;
import android.util.Log;

import com.brilano.sdk.banner.api.ATBannerView;

public class TopOnBannerView extends ATBannerView {

    /**
     * Guards releaseBanner so that the listeners are cleared and destroy runs at most once per
     * view.
     */
    private boolean destroyed;
    private boolean inRecyclerView = false;

    public TopOnBannerView(Context context) {
        super(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // In a RecyclerView a detached view can be attached again, so the banner is kept alive
        // there.
        if (!inRecyclerView) {
            releaseBanner();
        }
    }

    public void setInRecyclerView(boolean inRecyclerView) {
        this.inRecyclerView = inRecyclerView;
    }

    public void releaseBanner() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        AdLog.log("Destroy topon banner");
        // Each step has its own try, so a failure while clearing listeners still lets destroy run;
        // errors are logged, not thrown.
        try {
            setBannerAdListener(null);
            setAdSourceStatusListener(null);
            setAdDownloadListener(null);
        } catch (RuntimeException e) {
            Log.e("MyATBannerView", "Failed to clear banner listeners", e);
        }
        try {
            destroy();
        } catch (RuntimeException e) {
            Log.e("MyATBannerView", "Failed to destroy banner", e);
        }
    }
}
