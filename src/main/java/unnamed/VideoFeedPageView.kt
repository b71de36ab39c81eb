/*
 * A constraint layout that inflates the video feed page and switches between a portrait and a
 * landscape constraint set, animating the change. Each set is loaded lazily from its own
 * constraint layout. Both give the curtain view and the video grid the same dimension ratio: 16:9
 * when the session is widescreen and 4:3 otherwise. The orientation is reapplied on construction,
 * on attach to a window and on each configuration change.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.zoho.showtime.viewer.R

@SuppressLint("ViewConstructor")
internal class VideoFeedPageView(context: Context) : ConstraintLayout(context) {
    /**
     * Evaluated once on first use, so a later change in widescreen state does not alter the ratio.
     */
    private val ratio by lazy {
        if (AppGlobals.remoteSessionCommunicator.isWidescreen()) {
            "16:9"
        } else {
            "4:3"
        }
    }
    private val portraitConstraintSet by lazy {
        ConstraintSet().apply {
            clone(this@VideoFeedPageView.context, R.layout.video_feed_page_view_portrait_constraints)
            getConstraint(binding.curtainView.id)
            getConstraint(binding.videosGrid.id)
            setDimensionRatio(binding.curtainView.id, ratio)
            setDimensionRatio(binding.videosGrid.id, ratio)
        }
    }

    private val landscapeConstraintSet by lazy {
        ConstraintSet().apply {
            clone(this@VideoFeedPageView.context, R.layout.video_feed_page_view_landscape_constraints)
            getConstraint(binding.curtainView.id)
            getConstraint(binding.videosGrid.id)
            setDimensionRatio(binding.curtainView.id, ratio)
            setDimensionRatio(binding.videosGrid.id, ratio)
        }
    }

    val binding: VideoFeedPageViewBinding = VideoFeedPageViewBinding.inflate(
        getLayoutInflater(),
        this,
        true
    )

    /**
     * This runs after binding is initialized, which the lazy constraint sets need because they
     * read binding ids on first access.
     */
    init {
        updateForOrientation(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        updateForOrientation(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration is treated as portrait.
        updateForOrientation(newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The params are reassigned so the new margins on all four sides are requested for layout.
        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
            val margin = context.resources.getDimensionPixelOffset(R.dimen.margin_8)
            setMargins(margin, margin, margin, margin)
        }
    }

    fun updateForOrientation(isLandscape: Boolean) {
        // Logging errors are swallowed so debug output cannot interrupt the orientation update.
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug("${VideoFeedPageView::class.java.simpleName}:${System.identityHashCode(this)}", "updateViewForOrientation() called with: isLandscape = [$isLandscape]")
            } catch (_: Exception) {
            }
        }

        // The transition starts before applyTo, so the constraint change animates, and passing
        // null uses the default transition.
        TransitionManager.beginDelayedTransition(this, null)

        if (isLandscape) {
            landscapeConstraintSet.applyTo(this)
        } else {
            portraitConstraintSet.applyTo(this)
        }
    }
}
