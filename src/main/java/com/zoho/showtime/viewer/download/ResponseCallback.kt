package com.zoho.showtime.viewer.download

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import unnamed.CallContinuation

/**
 * Hands an HTTP call's outcome to the waiting coroutine: the response, or the failure with the
 * stack of the code that waits for it ([callStack]) as its cause.
 */
class ResponseCallback(private val continuation: CallContinuation, private val callStack: IOException) : Callback {

    override fun onResponse(call: Call, response: Response) = continuation.resume(response)

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e.apply { if (cause == null) initCause(callStack) })
    }
}
