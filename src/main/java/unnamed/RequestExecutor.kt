package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs one of the app's API calls in the background and hands its answer to a callback on the
 * main thread: the parsed body, or the error's code and message.
 */
class RequestExecutor private constructor() {

    /** The answer to a call: the parsed body, or the error's code and message. */
    interface Callback {
        fun onSuccess(obj: Any?)

        fun onError(errorCode: String?, errorMessage: String?)
    }

    fun <T> execute(callback: Callback, call: Call<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    callback.onSuccess(response.body())
                } else {
                    callback.onError(response.code().toString(), response.errorBody()?.string())
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onError(null, t.message)
            }
        })
    }

    companion object {
        private val instance = RequestExecutor()

        @JvmStatic
        fun getInstance(): RequestExecutor = instance
    }
}
