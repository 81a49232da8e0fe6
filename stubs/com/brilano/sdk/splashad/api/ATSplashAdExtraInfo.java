// Stand-in for the ad SDK's splash dismiss info (empty here).
package com.brilano.sdk.splashad.api;

public class ATSplashAdExtraInfo {
}
