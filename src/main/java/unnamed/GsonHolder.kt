package unnamed

import com.google.gson.Gson

/**
 * The app's one Gson instance, for (de)serialising the server's models outside Retrofit.
 */
object GsonHolder {

    @JvmField
    val gson: Gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun getInstance(): Gson = gson

    @JvmStatic
    fun get(): Gson = gson

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}

/** The app's Gson, as the Kotlin code reads it without its holder. */
fun getGson(): Gson = GsonHolder.gson
