package com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.zoho.showtime.viewer.model.slideinfo.CompletedSlide
import unnamed.AppGlobals
import unnamed.DebugFlags
import unnamed.PresentedSlidesItemDecoration
import unnamed.PresentedSlidesScrollListener
import unnamed.ThumbnailListBinding
import unnamed.hide
import unnamed.layoutInflater
import unnamed.show

/**
 * A custom view that displays the presented slides as thumbnails in a RecyclerView.
 *
 * A [ThumbnailSlideView] stands in for the current slide while that slide is not completely
 * visible in the list, and the list's orientation follows the device orientation.
 */
class PresentedSlidesView(
    context: Context?,
    attrs: AttributeSet?,
) : FrameLayout(context!!, attrs) {
    val binding = ThumbnailListBinding.inflate(layoutInflater, this, true)
    @JvmField
    val presentedSlidesAdapter = ThumbnailAdapter { onScrolled(); Unit }
    var orientation = 0

    init {
        // this.context is used since the constructor parameter is nullable.
        setLayoutManagerOrientation(this.context.resources.configuration.orientation)
        binding.thumbnailList.adapter = presentedSlidesAdapter
        LinearSnapHelper().attachToRecyclerView(binding.thumbnailList)

        // ThumbnailSlideView acts as a proxy listener for RecyclerViewListener.
        binding.thumbnailSlide.setOnClickListener {
            binding.thumbnailList.performClick()
        }
        binding.thumbnailList.addOnScrollListener(PresentedSlidesScrollListener(this))

        // The list must already use a LinearLayoutManager; this cast throws otherwise, as do those
        // in onScrolled.
        val linearLayoutManager = (binding.thumbnailList.layoutManager) as LinearLayoutManager
        binding.thumbnailList.addItemDecoration(
            PresentedSlidesItemDecoration(
                this@PresentedSlidesView,
                linearLayoutManager,
                binding.thumbnailSlide,
            ),
        )
    }

    /**
     * Creates the thumbnail items for the RecyclerView, marking the slide with [currentSlideId] as the current slide.
     *
     * @param slideInfos The list of [com.zoho.showtime.viewer.model.slideinfo.CompletedSlide] objects used to create thumbnail items.
     * @param currentSlideId The ID of the slide that is currently being presented.
     * @return A list of [SlideData] representing the thumbnail items, with the current slide marked.
     */
    fun buildSlideItems(slideInfos: List<CompletedSlide>, currentSlideId: String): List<SlideData> {
        return slideInfos.mapIndexed { index: Int, slide: CompletedSlide ->
            if (slide.slideId == currentSlideId) {
                // Adapter positions are one-based: the first completed slide gets
                // slideAdapterPosition 1.
                SlideData.CurrentSlideData(index + 1, slide.slideId)
            } else {
                SlideData.PresentedSlideData(index + 1, slide.slideId)
            }
        }
    }

    /**
     * Keeps [orientation] and sets the layout manager's: horizontal in portrait, vertical otherwise.
     *
     * @param orientation The device orientation, such as [Configuration.ORIENTATION_LANDSCAPE]
     * or [Configuration.ORIENTATION_PORTRAIT].
     */
    private fun setLayoutManagerOrientation(orientation: Int) {
        this.orientation = orientation
        (binding.thumbnailList.layoutManager as? LinearLayoutManager)?.orientation =
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                RecyclerView.HORIZONTAL
            } else {
                RecyclerView.VERTICAL
            }
    }

    // Used for dynamically changing the visibility of the ThumbnailSlideView
    // based on the visibility of the CurrentSlideData view in the RecyclerView
    fun onScrolled() {
        val layoutManager = binding.thumbnailList.layoutManager as LinearLayoutManager

        val thumbnailSlideView = binding.thumbnailSlide
        val currentSlideData = presentedSlidesAdapter.currentList.find { it is SlideData.CurrentSlideData }

        if (currentSlideData == null) {
            if (DebugFlags.isEnabled) {
                try {
                    AppGlobals.analytics.logError(
                        "${this::class.java.simpleName}:${System.identityHashCode(this)}",
                        "thumbnail onScrolled() called: currentSlideData not found.",
                    )
                } catch (_: Exception) {}
            }
            requestLayoutUnvisibleLastOrFirstItem()
            thumbnailSlideView.hide()
            return
        }

        // Get the position of this view in the list
        val currentSlideAdapterPosition = presentedSlidesAdapter.currentList.indexOf(currentSlideData)

        // Create an IntRange for RecyclerView
        val startVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val endVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val completelyVisibleRange = IntRange(startVisiblePosition, endVisiblePosition)

        // current slide data is totally visiable in thumbnail list, thumbnail slide view should not be visible
        if (currentSlideAdapterPosition in completelyVisibleRange) {
            if (DebugFlags.isEnabled) {
                try {
                    AppGlobals.analytics.logError(
                        "${this::class.java.simpleName}:${System.identityHashCode(this)}",
                        "thumbnail onScrolled() called: currentSlideData is completely visible, index: $currentSlideAdapterPosition, completelyVisibleRange: $completelyVisibleRange",
                    )
                } catch (_: Exception) {}
            }
            requestLayoutUnvisibleLastOrFirstItem()
            thumbnailSlideView.hide()
            return
        }

        // Based on this view's visibility, we update the thumbnailSlideView's position to stay
        // within the bounds of the thumbnailList.
        val layoutParams = thumbnailSlideView.layoutParams as LayoutParams
        // Check if it lies before the visible area
        layoutParams.gravity =
            if (layoutManager.findFirstVisibleItemPosition() >= currentSlideAdapterPosition) {
                // The list is vertical in landscape and horizontal otherwise, so the edge follows
                // its scroll axis. orientation is set at creation, on attach and in
                // onConfigurationChanged.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Gravity.TOP
                } else {
                    Gravity.START
                }
            } else { // Else that means it lies after the visible area
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Gravity.BOTTOM
                } else {
                    Gravity.END
                }
            }

        // Apply the parameters back to the view
        thumbnailSlideView.layoutParams = layoutParams
        requestLayoutUnvisibleLastOrFirstItem()
        thumbnailSlideView.show()
    }

    /**
     * Scrolls the list to the thumbnail of the slide, if the list holds it, and updates the current
     * slide's stand-in.
     */
    fun scrollToSlide(slideId: String) {
        val position = presentedSlidesAdapter.currentList.indexOfFirst { it.slideId == slideId }
        if (position >= 0) {
            binding.thumbnailList.scrollToPosition(position)
        }
        onScrolled()
    }

    /**
     * Requests a layout of the thumbnail list when its first or last item is visible.
     */
    fun requestLayoutUnvisibleLastOrFirstItem() {
        val layoutManager = binding.thumbnailList.layoutManager as LinearLayoutManager
        // With an empty list, both sides are -1, so a layout is still requested.
        if (layoutManager.findFirstVisibleItemPosition() == 0 ||
            layoutManager.findLastVisibleItemPosition() == presentedSlidesAdapter.currentList.size - 1
        ) {
            binding.thumbnailList.requestLayout()
        }
    }

    /**
     * Called to update the current slide's data when the presented slide changes.
     * It updates the current slide view with the adapter's ratio and selection state.
     *
     * @param slideId The id of the newly presented slide.
     */
    fun updateCurrentSlideData(slideId: String) {
        if (DebugFlags.isEnabled) {
            try {
                AppGlobals.analytics.logDebug(
                    "${this::class.java.simpleName}:${System.identityHashCode(this)}",
                    "updateCurrentSlideData() called with: slideId = [$slideId]",
                )
            } catch (_: Exception) {}
        }

        // A slideId not in the list gives -1, so isSelected then holds only if selectedPosition is
        // also -1.
        val adapterPosition = presentedSlidesAdapter.currentList.indexOfFirst { it.slideId == slideId }
        val isSelected = presentedSlidesAdapter.selectedPosition == adapterPosition

        /* update all linked views */
        val thumbnailSlideView = binding.thumbnailSlide
        thumbnailSlideView.applyRatio(presentedSlidesAdapter.ratio)

        val presentingTextView = thumbnailSlideView.binding.presentingSlideText
        presentingTextView.show()

        val selectedCircle = thumbnailSlideView.binding.selected
        if (isSelected) {
            selectedCircle.show()
        } else {
            selectedCircle.hide()
        }
    }

    /**
     * Listens for configuration changes (like orientation) and updates the layout manager accordingly.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.let {
            setLayoutManagerOrientation(it.orientation)
        }
    }

    /**
     * Re-applies the orientation from the resources when the view is attached to a window.
     */
    override fun onAttachedToWindow() {
        // The orientation is re-read on each attach because configuration changes are not
        // delivered while the view is detached.
        setLayoutManagerOrientation(resources.configuration.orientation)
        super.onAttachedToWindow()
    }

    /**
     * Stops the parent from intercepting touch events meant for this view.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The request is made on every intercept check because the parent clears the flag when a
        // new gesture starts.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
