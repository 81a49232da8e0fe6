// Stand-in for the ad SDK's native ad material: title, description, call to action.
package com.brilano.sdk.nativead.api;

public interface ATNativeMaterial {
    String getTitle();
    String getDescriptionText();
    String getCallToActionText();
}
