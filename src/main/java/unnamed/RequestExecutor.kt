package unnamed

import android.os.Handler
import android.os.Looper
import com.zoho.showtime.viewer.model.ViewerResponse
import retrofit2.Call
import retrofit2.Response

/**
 * Runs one of the app's API calls in the background and hands its answer to a callback on the
 * main thread: the parsed body, or the error's code and message.
 */
class RequestExecutor private constructor() {

    /** The answer to a call: the parsed body, or the error's code and message. */
    interface Callback {
        fun onSuccess(obj: Any?)

        fun onError(errorCode: String?, errorMessage: String?) = onFailure(errorCode, errorMessage)

        /** The failure, for callbacks that take it under this name; nothing by default. */
        fun onFailure(errorCode: String?, errorMessage: String?) = Unit
    }

    fun <T> execute(callback: Callback, call: Call<T>) {
        val main = Handler(Looper.getMainLooper())
        call.enqueue(object : retrofit2.Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    val body = response.body().also { (it as? ViewerResponse)?.responseCode = response.code() }
                    main.post { callback.onSuccess(body) }
                } else {
                    val message = response.errorBody()?.string().orEmpty()
                    main.post { callback.onError(response.code().toString(), message) }
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // The callbacks take a code and a message that are never null; a failed call has no code.
                main.post { callback.onError("", t.message.orEmpty()) }
            }
        })
    }

    /** The questions screen's name for execute. */
    fun <T> enqueue(callback: Callback, call: Call<T>) = execute(callback, call)

    companion object {
        private val instance = RequestExecutor()

        @JvmStatic
        fun getInstance(): RequestExecutor = instance
    }
}
