/*
 * Outcome of handling a URL, optionally naming the system component involved.
 */
package io.bidmachine.util

class ProcessUrlResult(
    val isSuccess: Boolean,
    val systemComponent: SystemComponent? = null
) {

    companion object {
        val SUCCESS = ProcessUrlResult(true)
        val FAIL = ProcessUrlResult(false)
    }
}
