// Stand-in for the ad SDK's download-confirm info (empty: no network here).
package com.brilano.sdk.core.api;

public class ATNetworkConfirmInfo {
}
