/*
 * A contract for building ActionResult states from a StateHolder, some methods also taking enabled
 * and active flags. The primary and secondary variants also take an InteractionSource and an int,
 * and return ActionResult typed to Color2.
 */
package unnamed;
import androidx.compose.foundation.interaction.InteractionSource;

public interface UiStateFactory {
    ActionResult createCombinedState(boolean enabled, boolean active, StateHolder stateHolder);

    ActionResult createDefaultState(StateHolder stateHolder);

    ActionResult createFallbackState(boolean enabled, StateHolder stateHolder);

    ActionResult createPairedState(boolean enabled, boolean active, StateHolder stateHolder);

    ActionResult<Color2> createPrimaryState(boolean enabled, boolean active, InteractionSource interactionSource, StateHolder stateHolder, int i);

    ActionResult<Color2> createSecondaryState(boolean enabled, boolean active, InteractionSource interactionSource, StateHolder stateHolder, int i);

    ActionResult createSimpleState(boolean enabled, StateHolder stateHolder);

    ActionResult createToggleState(boolean enabled, StateHolder stateHolder);
}
