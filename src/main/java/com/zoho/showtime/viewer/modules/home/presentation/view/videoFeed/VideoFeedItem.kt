/*
 * Row model for the video feed. It has three kinds, each with a fixed viewType number that the
 * adapter reads. It also has a diff callback that lets ListAdapter match and compare old and new
 * rows.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed

import androidx.recyclerview.widget.DiffUtil
import unnamed.PublisherData

sealed class VideoFeedItem {

    abstract val viewType: Int

    object EmptyItem : VideoFeedItem() {
        override val viewType: Int
            get() = 1
    }

    data class ActiveSpeakerView(
        val publisherData: PublisherData
    ) : VideoFeedItem() {
        /**
         * viewType is a getter, so it reads type when called, after construction has set it.
         */
        override val viewType: Int
            get() = type
        val type = 2
    }

    data class VideoFeedList(
        val list: List<PublisherData>
    ) : VideoFeedItem() {
        override val viewType: Int
            get() = type
        val type = 3
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<VideoFeedItem>() {
        /**
         * Data class equality compares the wrapped publisher data or list. EmptyItem is a
         * singleton, so it equals only itself.
         */
        override fun areContentsTheSame(oldItem: VideoFeedItem, newItem: VideoFeedItem): Boolean {
            return oldItem == newItem
        }

        /**
         * EmptyItem and ActiveSpeakerView count as the same lead item, so switching between them
         * is treated as a content change in that position. Any page matches any other page.
         */
        override fun areItemsTheSame(oldItem: VideoFeedItem, newItem: VideoFeedItem): Boolean {
            return when (oldItem) {
                is EmptyItem, is ActiveSpeakerView -> newItem is EmptyItem || newItem is ActiveSpeakerView
                is VideoFeedList -> newItem is VideoFeedList
            }
        }
    }
}
