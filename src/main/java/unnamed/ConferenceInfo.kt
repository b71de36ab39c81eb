package unnamed

import java.util.Random
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each instance gets its own default randomNumber, from 0 to 99998.
 */
@Serializable
@SerialName("com.zoho.showtime.conference.model.request.Info")
data class ConferenceInfo(
    @JvmField val randomNumber: Int = Random().nextInt(99999),
) {
    /**
     * The form the Java callers use: with bit 1 of the mask set it gets a new random number, as the
     * default does.
     */
    constructor(randomNumber: Int, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) Random().nextInt(99999) else randomNumber)

    /** The random number, as the requests that carry it in their params read it. */
    val version: Int
        get() = randomNumber

    override fun toString(): String = "Info(randomNumber=$randomNumber)"
}
