/*
 * RecyclerView adapter that shows the feed rows. EmptyItem rows host one shared trainer view, and
 * the other rows are pages that place one or two publisher views in firstView and secondView. A
 * full bind moves the publisher views into the page, tags them with their streamId, drops stale
 * children and hides the second slot on single pages. A ViewUpdatePayload bind only adds views
 * that are currently detached and clears nothing. Publisher views move between holders, and a view
 * in the minimised window stays there.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.zoho.showtime.viewer.R
import unnamed.AppGlobals
import unnamed.DebugFlags
import unnamed.EnumOrdinals
import unnamed.ItemViewHolder
import unnamed.PlaceholderFrameLayout
import unnamed.TrainerMaterialView
import unnamed.VideoFeedPageView
import unnamed.hide
import unnamed.removeFromParent
import unnamed.show

/**
 * trainerView is one instance, moved into whichever EmptyItem holder is bound last. onVideoClick
 * fires for a click on any page row.
 */
class VideoFeedAdapter(
    private val trainerView: TrainerMaterialView,
    private val onVideoClick: () -> Unit
) : ListAdapter<VideoFeedItem, RecyclerView.ViewHolder>(
    VideoFeedItem.ItemDiffCallback()
) {
    // Dummy Payload to trigger video attach operation
    object ViewUpdatePayload

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // viewType comes from getItemViewType. The values matching ordinal(1) give a placeholder
        // frame, those matching 2 or 3 give a clickable page, and anything else throws.
        val view = when (EnumOrdinals.ordinal(EnumOrdinals.values(3)[viewType])) {
            EnumOrdinals.ordinal(1) -> {
                PlaceholderFrameLayout(context).apply {
                    this.layoutParams = layoutParams
                }
            }
            EnumOrdinals.ordinal(2), EnumOrdinals.ordinal(3) -> {
                VideoFeedPageView(context).apply {
                    this.layoutParams = layoutParams
                    setOnClickListener {
                        onVideoClick()
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val holder = ItemViewHolder(view)
        if (DebugFlags.isLoggingEnabled) {
            try {
                AppGlobals.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "onCreateViewHolder() called with: viewHolder = [$holder], viewType = [$viewType]"
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked. An empty payload list, or any other payload, falls
        // back to the full bind.
        if (payloads.firstOrNull() !is ViewUpdatePayload) {
            onBindViewHolder(holder, position)

            return
        }

        val viewHolder = holder as ItemViewHolder

        val dataItem = getItem(position)
        val list = when (dataItem) {
            // Placeholder rows hold no publisher views to re-attach.
            VideoFeedItem.EmptyItem -> return
            is VideoFeedItem.ActiveSpeakerView -> listOf(dataItem.publisherData)
            is VideoFeedItem.VideoFeedList -> dataItem.list
        }

        val binding = (viewHolder.itemView as VideoFeedPageView).binding

        list.forEach {
            it.confUser.refreshVideoState()
        }

        // Views that already have a parent keep it, and existing children are not removed. Lists
        // whose size is not 1 or 2 attach nothing.
        when (list.size) {
            1 -> {
                list.first().view!!.attachView(binding.firstView)
            }
            2 -> {
                list[0].view!!.attachView(binding.firstView)
                list[1].view!!.attachView(binding.secondView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
        if (DebugFlags.isLoggingEnabled) {
            try {
                AppGlobals.analytics.debug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "onBindViewHolder() called with: holder = [$viewHolder], position = [$position]"
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }

        val dataItem = getItem(position)
        if (dataItem is VideoFeedItem.EmptyItem) {
            // If the trainer view is already in this holder, it is left in place. Otherwise it is
            // detached from its old parent first, because an Android view with a parent cannot be
            // added to another group.
            if (trainerView.parent == viewHolder.itemView) {
                if (DebugFlags.isLoggingEnabled) {
                    try {
                        AppGlobals.analytics.debug(
                            javaClass.simpleName + ":" + System.identityHashCode(this),
                            "onBindViewHolder():: TrainerMaterialView already added."
                        )
                    } catch (e: Exception) {
                        // Logging failures are ignored
                    }
                }
            } else {
                trainerView.removeFromParent()

                (viewHolder.itemView as ViewGroup).removeAllViews()
                (viewHolder.itemView as ViewGroup).addView(trainerView)
            }

            return
        }

        val binding = (viewHolder.itemView as VideoFeedPageView).binding

        val list = when (dataItem) {
            // Never reached, since EmptyItem returned above. The branch is there so the sealed
            // when is exhaustive.
            VideoFeedItem.EmptyItem -> throw IllegalStateException("This should be handled before this when expression.")
            is VideoFeedItem.ActiveSpeakerView -> listOf(dataItem.publisherData)
            is VideoFeedItem.VideoFeedList -> dataItem.list
        }

        list.forEach {
            it.confUser.refreshVideoState()

            // Clears the media-overlay z-order flag on every surface before it is attached below; the
            // minimised window's, which stays there, keeps its place above the others.
            val videoSurface = it.view!!.findViewById<SurfaceView?>(R.id.video_surface_view)
            if ((it.view!!.parent as? View)?.id != R.id.minimized_video_view) videoSurface?.setZOrderMediaOverlay(false)
        }

        // The current stream ids are compared with child tags, set by attachView, to spot views
        // from publishers no longer on this page.
        val viewIds = list.map {
            it.streamId
        }

        // Animates the removals and additions below with the default transition, since none is
        // passed.
        TransitionManager.beginDelayedTransition(viewHolder.itemView as ViewGroup, null)

        binding.firstView.getChildAt(0)?.takeIf { it.tag !in viewIds }?.let {
            it.removeFromParent()
        }

        // Only the child at index 1 of secondView is checked here.
        binding.secondView.getChildAt(1)?.takeIf { it.tag !in viewIds }?.let {
            it.removeFromParent()
        }

        // A one-publisher page clears and hides the second slot. A two-publisher page shows it
        // again.
        when (list.size) {
            1 -> {
                val data = list[0]
                data.view!!.attachView(data.streamId, binding.firstView)
                binding.secondView.removeAllViews()
                binding.secondView.hide()
            }
            2 -> {
                list[0].view!!.attachView(list[0].streamId, binding.firstView)
                list[1].view!!.attachView(list[1].streamId, binding.secondView)
                binding.secondView.show()
            }
        }
    }

    /**
     * Maps the item's fixed viewType through EnumOrdinals. onCreateViewHolder reads the value back
     * through the same helper.
     */
    override fun getItemViewType(position: Int): Int {
        return EnumOrdinals.ordinal((getItem(position) as VideoFeedItem).viewType)
    }

    /**
     * Tags the view with its streamId so later binds can spot stale children. The group is always
     * cleared, so it ends up holding only this view, unless the view is in the minimised window,
     * where it stays.
     */
    private fun View.attachView(tag: Any, group: ViewGroup) {
        this.tag = tag
        if ((parent as? View)?.id != R.id.minimized_video_view) this.removeFromParent()
        group.removeAllViews()
        // Example: if the view sits in the minimised window, it is not removed from there, so it
        // still has a parent, and the group is left empty.
        if (parent == null) group.addView(this)
    }

    /**
     * Moves the view only if it is detached (a view in the minimised window stays there), and
     * leaves the group's other children in place.
     */
    private fun View.attachView(group: ViewGroup) {
        if (parent == null) {
            group.addView(this)
        }
    }
}
