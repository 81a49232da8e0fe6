// Stand-in for the ad SDK's download-confirm info (never sent by the stand-in).
package com.brilano.sdk.core.api;

public class ATNetworkConfirmInfo {
}
