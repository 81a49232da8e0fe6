// Stand-in for the ad SDK's app-download listener (the stand-in downloads nothing).
package com.brilano.sdk.core.api;

public interface ATAdDownloadListener {
}
