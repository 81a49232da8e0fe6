/*
 * Returns the AdRequestParameters held by a unified banner request; a null argument throws
 * NullPointerException.
 */
package share.talrirel.cache;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.unified.UnifiedBannerAdRequestParams;

public abstract class BannerRequestParamsUtil {
  public static AdRequestParameters toRequestParameters(UnifiedBannerAdRequestParams requestParams) {
    return requestParams.getAdRequestParameters();
  }
}
