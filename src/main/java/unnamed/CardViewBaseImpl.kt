/*
 * Supplies a card's shadow geometry from its background drawable. The maximum elevation and corner
 * radius are read from that drawable. setMaxElevation writes the elevation and the compat-padding
 * and corner-overlap flags into it, and updatePadding turns elevation and radius into whole-pixel
 * padding through CardShadowPadding. setMaxElevation always ends with updatePadding, so the
 * padding follows every change.
 */
package unnamed

import androidx.cardview.widget.CardView
import kotlin.math.ceil

/**
 * The shadow-drawing part of a CardView delegate (the card library's pre-Lollipop implementation),
 * which stood inside CardViewUtils.
 */
class CardViewBaseImpl {

    fun getCardBackground(delegate: CardDelegate): CardBackgroundDrawable {
        return (delegate as CardView.a).a as CardBackgroundDrawable
    }

    fun getMaxElevation(delegate: CardDelegate): Float {
        return getCardBackground(delegate).maxElevation
    }

    fun getRadius(delegate: CardDelegate): Float {
        return getCardBackground(delegate).radius
    }

    fun setMaxElevation(delegate: CardDelegate, maxElevation: Float) {
        val background = getCardBackground(delegate)
        val cardDelegate = delegate as CardView.a
        val useCompatPadding = cardDelegate.`this$0`.useCompatPadding
        val preventCornerOverlap = cardDelegate.a()
        // only rebuild the drawable when one of its inputs changed
        if (maxElevation != background.maxElevation ||
            background.useCompatPadding != useCompatPadding ||
            background.preventCornerOverlap != preventCornerOverlap
        ) {
            background.maxElevation = maxElevation
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            // Bounds are recomputed before invalidation so that the redraw uses the new elevation
            // and flags.
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Runs on every call, even when the drawable was left unchanged.
        updatePadding(delegate)
    }

    fun updatePadding(delegate: CardDelegate) {
        val cardDelegate = delegate as CardView.a
        // With compat padding off, zeros are passed for all four sides and no shadow size is
        // computed.
        if (!cardDelegate.`this$0`.useCompatPadding) {
            cardDelegate.b(0, 0, 0, 0)
            return
        }
        val maxElevation = getMaxElevation(delegate)
        val radius = getRadius(delegate)
        // Rounded up, so a computed 4.2 gives 5.
        val horizontalPadding =
            ceil(CardShadowPadding.horizontal(maxElevation, radius, cardDelegate.a())).toInt()
        val verticalPadding =
            ceil(CardShadowPadding.vertical(maxElevation, radius, cardDelegate.a())).toInt()
        cardDelegate.b(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }
}
