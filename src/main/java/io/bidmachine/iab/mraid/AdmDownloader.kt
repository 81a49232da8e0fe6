/*
 * Fetches a string for a URL and reports success or DownloadError through a callback.
 */
package io.bidmachine.iab.mraid

import io.bidmachine.util.ResultCallback
import share.talrirel.cache.DownloadError

internal fun interface AdmDownloader {

    fun download(url: String, resultCallback: ResultCallback<String, DownloadError>)
}
