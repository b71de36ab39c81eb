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
    val randomNumber: Int = Random().nextInt(99999),
) {
    override fun toString(): String = "Info(randomNumber=$randomNumber)"
}
