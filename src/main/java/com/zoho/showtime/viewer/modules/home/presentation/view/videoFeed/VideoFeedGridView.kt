/*
 * Hosts a ViewPager2 of video-feed pages and a trainer material page. It rebuilds the page list
 * off the main thread whenever publishers, media layout, readiness, the createView flow or the
 * video-showing state change. After each commit it fires the data and video-showing callbacks. The
 * scroll methods return the pager to page 0 when that page holds an EmptyItem, retrying on later
 * frames until the material container is laid out.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zoho.showtime.viewer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import unnamed.AppGlobals
import unnamed.ConfStates
import unnamed.DebugFlags
import unnamed.DispatchRunnable2
import unnamed.TalkState
import unnamed.TrainerMaterialView
import unnamed.VideoFeedViewPagerBinding
import unnamed.ViewPagerInputToggle
import unnamed.getLayoutInflater
import unnamed.viewScope

class VideoFeedGridView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: VideoFeedViewPagerBinding

    /**
     * Each set is forwarded to trainerMaterialView. The adapter and touch overlay call
     * onScreenTap() at tap time, so they always use the latest value.
     */
    var onScreenTap: () -> Unit = {}
        set(value) {
            field = value
            trainerMaterialView.onScreenTapped = value
        }

    /**
     * Setting it calls the new callback at once with the current isVideoShowing() result, so it
     * need not wait for the next commit.
     */
    var videoViewShowingCallback: ((Boolean) -> Unit)? = null
        set(value) {
            field = value
            value?.invoke(isVideoShowing())
        }

    var adapterDataUpdatedCallback: ((List<VideoFeedItem>) -> Unit)? = null

    var onPageSelected: ((position: Int) -> Unit)? = null

    val viewPager: ViewPager2

    @JvmField
    internal val trainerMaterialView: TrainerMaterialView

    /**
     * Shared by the scroll methods and reset to 0 before a new scroll, on success and on giving
     * up.
     */
    private var scrollAttempts = 0

    /**
     * Both state flows emit their value as soon as they are collected, so the combine below does
     * not wait on them for its first list.
     */
    private val videoShowingFlow = MutableStateFlow(false)

    private val readyFlow = MutableStateFlow(true)

    private val recyclerView: RecyclerView

    @JvmField
    val adapter: VideoFeedAdapter

    init {
        binding = VideoFeedViewPagerBinding.inflate(getLayoutInflater(), this, true)
        viewPager = binding.viewPager

        trainerMaterialView = TrainerMaterialView(context).apply {
            id = R.id.trainer_material_view
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            zoomListener = ViewPagerInputToggle(this@VideoFeedGridView)
        }

        // ViewPager2 keeps its pages in a RecyclerView that is its first child, and this cast
        // depends on that.
        recyclerView = viewPager.getChildAt(0) as RecyclerView

        // A pool size of 0 for view types 0 and 1 drops their holders instead of reusing them. The
        // 200-item cache keeps detached pages' views for their own positions.
        recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(1, 0)
        recyclerView.setItemViewCacheSize(200)

        val publishersFlow = combine(
            AppGlobals.getRemoteSessionCommunicator().loadItems()
                .map { publishers -> publishers.filter { it.view != null } },
            TalkState.mediaLayoutState
        ) { publishers, mediaLayoutState -> publishers to mediaLayoutState }

        adapter = VideoFeedAdapter(trainerMaterialView) { onScreenTap() }

        binding.touchOverlay.setOnClickListener { onScreenTap() }
        viewPager.adapter = adapter
        binding.dotsIndicator.setViewPager2(viewPager)
        viewPager.registerOnPageChangeCallback(VideoFeedPageChangeListener(this))

        // Any input change recomputes the list. Null results from createVideoFeedItems are
        // skipped, and flowOn runs this upstream work on Dispatchers.Default while onEach runs in
        // viewScope.
        combine(
            publishersFlow,
            readyFlow,
            videoShowingFlow,
            AppGlobals.getRemoteSessionCommunicator().createView(context)
        ) { (publishers, mediaLayoutState), ready, videoShowing, selfPublisher ->
            createVideoFeedItems(publishers, mediaLayoutState, ready, videoShowing, selfPublisher)
        }
            .filterNotNull()
            .flowOn(Dispatchers.Default)
            .onEach { items ->
                adapter.submitList(items) {
                    // This block runs after the diff is committed, so isVideoShowing() reads the
                    // new list.
                    adapterDataUpdatedCallback?.invoke(items)
                    videoViewShowingCallback?.invoke(isVideoShowing())
                    // While video shows, the page's tiles take back the views they lost meanwhile (as a
                    // settled swipe does).
                    if (isVideoShowing()) viewPager.post(DispatchRunnable2(this, 20))
                }
            }.launchIn(viewScope)

        // Throws if getSessionType() returns null at construction. readyFlow starts true and
        // follows SESSION_CONNECTED afterwards. An error in this flow stops updates and leaves the
        // last value.
        AppGlobals.getRemoteSessionCommunicator().getSessionType()!!.connectionState
            .map { it == ConfStates.SessionState.SESSION_CONNECTED }
            .catch { }
            .onEach { ready ->
                readyFlow.value = ready
            }.launchIn(viewScope)
    }

    fun isVideoShowing(): Boolean {
        // getOrNull yields false for an empty list or an index past its end.
        val currentList = (viewPager.adapter as VideoFeedAdapter).currentList
        val item = currentList.getOrNull(viewPager.currentItem)
        return item is VideoFeedItem.VideoFeedList || item is VideoFeedItem.ActiveSpeakerView
    }

    fun scrollToMaterialView() {
        if (DebugFlags.enabled) {
            try {
                val analytics = AppGlobals.analytics
                analytics.logDebug("VideoFeedGridView:" + System.identityHashCode(this), "scrollToMaterialView() called")
            } catch (ignored: Exception) {
            }
        }
        val currentList = adapter.currentList
        if (currentList.isNotEmpty() && currentList[0] is VideoFeedItem.EmptyItem) {
            // Even on page 0 the material container may not be laid out yet, so the posted retry
            // loop checks it.
            if (viewPager.currentItem == 0) {
                scrollAttempts = 0
                scrollToMaterialViewOnPost()
            } else {
                // ViewPager2 throws on setCurrentItem during a fake drag, so any drag in progress
                // is ended first.
                if (viewPager.isFakeDragging) {
                    viewPager.endFakeDrag()
                }
                viewPager.currentItem = 0
            }
        } else if (DebugFlags.enabled) {
            try {
                val analytics = AppGlobals.analytics
                analytics.logError("VideoFeedGridView:" + System.identityHashCode(this), "scrollToMaterialView():: material view not added, so ignoring...")
            } catch (ignored: Exception) {
            }
        }
    }

    fun scrollToMaterialViewOnPost() {
        if (DebugFlags.enabled) {
            try {
                val analytics = AppGlobals.analytics
                analytics.logError("VideoFeedGridView:" + System.identityHashCode(this), "scrollToMaterialViewOnPost() called")
            } catch (ignored: Exception) {
            }
        }
        // Gives up after three posted attempts.
        if (scrollAttempts == 3) {
            if (DebugFlags.enabled) {
                try {
                    val analytics = AppGlobals.analytics
                    analytics.logError("VideoFeedGridView:" + System.identityHashCode(this), "scrollToMaterialViewOnPost() tries completed.")
                } catch (ignored: Exception) {
                }
            }
            // Even when giving up it still moves to page 0, using the default smooth scroll.
            viewPager.currentItem = 0
            scrollAttempts = 0
        } else {
            // Each attempt waits for a later message-queue turn. If the container is found with
            // nonzero width, it jumps to page 0 without animation. Otherwise it counts and
            // retries, so failures at counts 0, 1 and 2 reach 3 and give up on the next call.
            recyclerView.post {
                val view = viewPager.findViewById<View>(R.id.volatile_display_container)
                if (view != null && view.width != 0) {
                    viewPager.setCurrentItem(0, false)
                    scrollAttempts = 0
                } else {
                    scrollAttempts++
                    scrollToMaterialViewOnPost()
                }
            }
        }
    }
}
