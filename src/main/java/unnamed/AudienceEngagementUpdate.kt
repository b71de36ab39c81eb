/*
 * When the response sets disengage to 1, replaces the matching resource in the shared TalkDetails
 * list with a copy marked engaged and stores a fresh read-only list; other values change nothing.
 */
package unnamed

import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.model.TalkResource
import com.zoho.showtime.viewer.model.engagement.AudienceEngagementResponse

fun AudienceEngagementUpdate(
    audienceEngagementResponse: AudienceEngagementResponse
) {
    val disengage =  audienceEngagementResponse.audienceEngagement.disengage == 1

    if (disengage) {
        val engagementId = audienceEngagementResponse.audienceEngagement.talkResourceId
        val talkResources: List<TalkResource> = TalkDetails.talkResources ?: emptyList()

        // Returns early if the list is null, empty or has no resource with this id.
        val engagementToRemove = talkResources.find {
            it.talkResourceId == engagementId
        } ?: return

        val talkResourceList = talkResources.toMutableList()
        engagementToRemove.let { engagement ->
            talkResourceList[(talkResourceList.indexOfFirst { it.talkResourceId == engagementId })] =
                engagement.copy(engaged = true)
        }
        TalkDetails.talkResources = talkResourceList.toList()
    }
}
