package unnamed

import org.json.JSONObject

/**
 * The analytics server's answer, read from its body text: `{"result":"success","data":{...}}`, or
 * `{"result":"failure","errorcode":N}` for a refused request. A body that is missing or not JSON
 * counts as a failed call (error code 4). Error codes the callers act on: 2 nothing to do, 3 unknown
 * host, 4 failed call, 5 stop syncing, 6 token no longer valid, 7 try again, 9 unknown user ids.
 */
class ApiResponse3(body: String?) {
    @JvmField
    var success = false

    @JvmField
    var errorCode = 4

    /** The `data` object of a successful answer (empty otherwise). */
    @JvmField
    var body = JSONObject()

    init {
        val json = body?.let { runCatching { JSONObject(it) }.getOrNull() }
        if (json != null) {
            success = json.optString("result") == "success"
            errorCode = if (success) 0 else json.optInt("errorcode", 4)
            this.body = json.optJSONObject("data") ?: JSONObject()
        }
    }

    /** The names the callers give to the outcome, the error code and the data. */
    var isSuccess: Boolean
        get() = success
        set(value) {
            success = value
        }

    val isSuccessful: Boolean
        get() = success

    var statusCode: Int
        get() = errorCode
        set(value) {
            errorCode = value
        }

    var code: Int
        get() = errorCode
        set(value) {
            errorCode = value
        }

    val data: JSONObject
        get() = body

    val dataJson: JSONObject
        get() = body

    var error: Int
        get() = errorCode
        set(value) {
            errorCode = value
        }

    val json: JSONObject
        get() = body

    /** True when a sent batch failed and its rows are kept to be sent again (a failed call). */
    val flag: Boolean
        get() = !success && errorCode == 4
}
