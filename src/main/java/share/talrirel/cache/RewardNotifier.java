/*
 * Forwards a reward event by calling onAdRewarded on the given adapter listener.
 */
package share.talrirel.cache;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdRewardListener;

import java.util.Map;

public abstract class RewardNotifier {
    public static void notifyRewarded(AdapterAdRewardListener adapterAdRewardListener, Map map) {
        adapterAdRewardListener.onAdRewarded();
    }
}
