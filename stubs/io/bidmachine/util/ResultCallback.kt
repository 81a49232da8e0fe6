// Stand-in for the ad SDK's result callback: a success value or an error.
package io.bidmachine.util

interface ResultCallback<T, E> {
    fun onSuccess(result: T)

    fun onFail(error: E)
}
