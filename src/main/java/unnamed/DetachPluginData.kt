package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The params of a DETACH_PLUGIN request: the plugin handle to detach and the request's number.
 */
@Serializable
@SerialName("com.zoho.showtime.conference.model.request.DetachPluginData")
data class DetachPluginData(val handleId: Long, val randomNumber: Int) : EventParams
