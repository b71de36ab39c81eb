/*
 * Reacts to app bar offset changes by fading the card and bottom view, sliding the content layout,
 * and setting the app bar elevation, the card visibility and the button state's visibility flag.
 * The activity's header and scroll flags are checked first, and each returns early with a fixed
 * layout. Otherwise the offset becomes a fraction of the app bar's scroll range, which drives
 * alpha and translation. The reported state then picks elevation and visibility.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity
import com.zoho.showtime.viewer.application.util.customviews.ZAppBarLayout

internal class AppBarOffsetListener(
    private val activity: JoinScreenActivity,
    private val binding: JoinScreenBinding,
    private val insets: Rect
) : ZAppBarLayout.StateListener {

    override fun onStateChanged(state: ZAppBarLayout.AppBarState, verticalOffset: Int) {
        if (activity.isHeaderCollapsed) {
            binding.appBarLayout.elevation = 0f
            return
        }

        val totalScrollRange = binding.appBarLayout.totalScrollRange

        if (!activity.isCollapsingScrollEnabled()) {
            binding.appBarLayout.elevation = 0f
            binding.cardView.alpha = 1f
            binding.bottomView.alpha = 1f
            binding.contentLayout.translationY = 0f
            binding.cardView.visibility = View.VISIBLE
            binding.buttonState!!.visibilityFlag.set(true)
            return
        }

        // For an offset between minus the scroll range and zero, this gives an alpha from 0 to 1:
        // a range of 200 with an offset of -50 gives 150 / 200 = 0.75.
        val offset = ((verticalOffset + totalScrollRange) / totalScrollRange.toFloat())
        binding.cardView.alpha = offset
        binding.bottomView.alpha = offset

        val params = binding.bottomView.layoutParams as ViewGroup.MarginLayoutParams
        val bottomMargin = params.bottomMargin

        val cardBottom = activity.cardViewBounds.bottom
        val systemInset = insets.bottom
        val cardHeightWithoutInsets = cardBottom - systemInset

        val collapseFraction = verticalOffset / totalScrollRange.toFloat()

        // Content moves by the same fraction of the card's bottom above the inset, less the bottom
        // view's margin: offset -50 of 200 with 300 - 20 gives -0.25 * 280 = -70 pixels.
        val shift = collapseFraction * (cardHeightWithoutInsets - bottomMargin)
        binding.contentLayout.translationY = shift

        if (state == ZAppBarLayout.AppBarState.Collapsed) {
            // One unit above the card's elevation draws the app bar over the card while collapsed.
            binding.appBarLayout.elevation = binding.cardView.elevation + 1f
            binding.cardView.visibility = View.INVISIBLE
            binding.buttonState!!.visibilityFlag.set(false)
        } else {
            binding.appBarLayout.elevation = 0f
            binding.cardView.visibility = View.VISIBLE
            binding.buttonState!!.visibilityFlag.set(true)
        }
    }
}
