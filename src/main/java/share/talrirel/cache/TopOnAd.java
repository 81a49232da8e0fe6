package share.talrirel.cache;

import com.sharead.ad.aggregation.base.AdPlatformType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Base helpers for TopOn ad callbacks and metadata. */
public abstract class TopOnAd extends AdConfigHolder {

    private String scenario;
    private double price;
    private AdEventListener priceListener;

    /** Logs that the ad was destroyed. */
    public void destroy() {
        AdLog.log("topon ad destroyed");
    }

    /**
     * Resolve the ad price from a callback value, falling back to the cached value.
     *
     * @param callbackPrice optional price from the ad-platform callback
     * @return the resolved price
     */
    protected final double resolvePrice(final Double callbackPrice) {
        double effective = callbackPrice != null ? callbackPrice : 0.0;
        if (effective <= 0.0) {
            // no positive value provided -> fall back to cached
            effective = price;
        }
        if (effective > 0.0 && price == 0.0) {
            // nothing cached yet and positive effective -> update cache
            price = effective;
        }
        return effective;
    }

    protected final String getScenario() {
        return scenario == null ? getDefaultScenario() : scenario;
    }

    protected final void setScenario(String scenarioRaw) {
        Intrinsics.checkNotNull(scenarioRaw, "scenario");

        String scn = scenarioRaw;
        if (scn.length() == 0) {
            String posId = getPosId();
            scn = StringsKt.replace(posId, "ad:layer_p_", "", false);
        }
        if (scn.length() > 0) {
            scenario = scn;
        }
    }

    protected final void resolvePriceThen(Double callbackPrice, Function0<Unit> onResolved) {
        Intrinsics.checkNotNull(onResolved, "onResolved");

        price = callbackPrice != null ? callbackPrice : 0.0;
        if (callbackPrice == null || callbackPrice <= 0) {
            // Query the price in the background when the callback gave no positive one
            BackgroundTasks.execute(() -> {
                AdLog.log(getPlacementId() + " query_price begin");
                double queriedPrice = AdPriceHelper.getAdPrice(getPlacementId());
                AdLog.log(getPlacementId() + " query_price end: " + queriedPrice);
                if (queriedPrice > 0.0) {
                    price = queriedPrice;
                }
                onResolved.invoke();
            });
        } else {
            onResolved.invoke();
        }
    }

    protected final void setPrice(double value) {
        price = value;
    }

    public final AdEventListener getPriceListener() {
        return priceListener;
    }

    public final void setPriceListener(AdEventListener listener) {
        priceListener = listener;
    }

    public AdPlatformType getPlatform() {
        return AdPlatformType.TOPON;
    }
}
