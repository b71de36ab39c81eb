package unnamed

import com.google.gson.Gson

/**
 * The app's one Gson instance, for (de)serialising the server's models outside Retrofit.
 */
object GsonHolder {

    @JvmStatic
    val gson: Gson = Gson()

    @JvmStatic
    fun getInstance(): Gson = gson

    @JvmStatic
    fun get(): Gson = gson

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}
