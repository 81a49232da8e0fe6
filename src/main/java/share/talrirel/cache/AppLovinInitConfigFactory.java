/*
 * Creates AppLovin SDK initialization configuration builders from an SDK key and a second string
 * that the shorter overloads leave empty.
 */
package share.talrirel.cache;

import android.content.Context;

import com.applovin.impl.sdk.AppLovinSdkInitializationConfigurationImpl;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

public abstract class AppLovinInitConfigFactory {

  public static AppLovinSdkInitializationConfiguration.Builder builderWithKeys(String sdkKey, String defaultCountry) {
    return new AppLovinSdkInitializationConfigurationImpl.BuilderImpl(sdkKey, defaultCountry);
  }

  public static AppLovinSdkInitializationConfiguration.Builder builderFor(String sdkKey) {
    // For example, builderFor(k) returns the same kind of builder as builderWithKeys(k, "").
    return builderWithKeys(sdkKey, "");
  }

  public static AppLovinSdkInitializationConfiguration.Builder builderForContext(String sdkKey, Context context) {
    // The context is not read, so the result is built exactly as in builderFor(sdkKey).
    return builderWithKeys(sdkKey,  "");
  }
}
