/*
 * Builds Compose ripple indication instances. rememberIndicationInstance uses contentColor, or the
 * LocalRippleConfiguration color when contentColor is Color2.Unspecified. It passes that color and
 * the configuration's alpha as state to the subclass's createRippleInstance, which returns a
 * StateLayerNode. A LaunchedEffect feeds every interaction from the source to that node. Equality
 * and hashing use only enabled, radius and contentColor, so two indications with the same settings
 * compare equal.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.interaction.InteractionSource

internal abstract class AbstractRippleIndication(
    private val enabled: Boolean,
    private val radius: Dp,
    private val contentColor: ActionResult<Color2>,
) : IndicationFactory {
    @Composable
    internal abstract fun createRippleInstance(
        interactionSource: InteractionSource,
        enabled: Boolean,
        radius: Dp,
        color: ActionResult<Color2>,
        rippleAlpha: ActionResult<RippleAlpha?>,
    ): StateLayerNode

    @Composable
    override fun rememberIndicationInstance(interactionSource: InteractionSource): Consumer2 {
        val configuration = LocalRippleConfiguration.current
        val color = if (contentColor.value != Color2.Unspecified) contentColor.value else configuration.color
        val rippleColor = rememberUpdatedState(color)
        val rippleAlpha = rememberUpdatedState(configuration.rippleAlpha)

        val instance = createRippleInstance(
            interactionSource,
            enabled,
            radius,
            rippleColor,
            rippleAlpha
        )

        // The effect restarts when the instance or interactionSource changes, which cancels the
        // old collector so a replaced node stops receiving interactions.
        LaunchedEffect(instance, interactionSource) {
            interactionSource.interactions.collect { interaction ->
                instance.handleInteraction(interaction, this)
            }
        }

        return instance
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbstractRippleIndication) return false

        if (enabled != other.enabled) return false
        if (radius != other.radius) return false
        if (contentColor != other.contentColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + contentColor.hashCode()
        return result
    }
}
