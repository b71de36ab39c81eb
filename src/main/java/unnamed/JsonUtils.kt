@file:JvmName("JsonUtils")

package unnamed

import org.json.JSONObject

/**
 * A JSONObject holding the pairs in their order; a null value leaves its key out, as JSONObject.put
 * does.
 */
fun jsonObjectOf(vararg pairs: Pair<String, Any?>): JSONObject = pairs.toJsonObject()

fun Array<out Pair<String, Any?>>.toJsonObject(): JSONObject {
    val json = JSONObject()
    for ((key, value) in this) {
        json.put(key, value)
    }
    return json
}

@JvmName("toJsonObjectOf")
fun toJsonObject(vararg pairs: Pair<String, Any?>): JSONObject = pairs.toJsonObject()
