@file:JvmName("VideoFeedItemsKt")

package com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed

import com.zoho.showtime.viewer.model.spotlight.MediaLayout
import unnamed.PublisherData

/**
 * The pages of the video grid: first the shared material (or, while a video is shown in its
 * place, the active speaker), then the publishers two to a page, the spotlighted ones first. Until
 * the conference session is connected only the material page stands. In focus mode the material
 * page gives way to the spotlighted publishers.
 */
fun createVideoFeedItems(
    publishers: List<PublisherData>,
    mediaLayout: MediaLayout?,
    ready: Boolean,
    videoShowing: Boolean,
    activeSpeaker: PublisherData?
): List<VideoFeedItem> {
    if (!ready) return listOf(VideoFeedItem.EmptyItem)
    val spotlightUsers = mediaLayout?.spotlightUsers.orEmpty()
    val (spotlighted, others) = publishers.partition { publisher ->
        val userId = publisher.confUser.mediaClientId
        userId != null && spotlightUsers.any { it.equals(userId, false) }
    }
    val items = mutableListOf<VideoFeedItem>()
    if (mediaLayout?.enableFocusMode == true && spotlighted.isNotEmpty()) {
        spotlighted.chunked(2).forEach { items += VideoFeedItem.VideoFeedList(it) }
        return items
    }
    items += if (videoShowing && activeSpeaker != null) {
        VideoFeedItem.ActiveSpeakerView(activeSpeaker)
    } else {
        VideoFeedItem.EmptyItem
    }
    (spotlighted + others).chunked(2).forEach { items += VideoFeedItem.VideoFeedList(it) }
    return items
}
