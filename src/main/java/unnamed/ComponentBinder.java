/*
 * Pushes four values into their holders through paired setters with
 * ComposeHelpers.updateIfChanged, bracketed by disableReusing and enableReusing on stateHolder,
 * and returns a NodeUpdater over holder5.
 */
package unnamed;

public final class ComponentBinder {
      public static NodeUpdater connectPairs(StateHolder stateHolder, StateHolder holder1, MeasurePolicy measurePolicy, UiNode.Companion.MeasurePolicySetter measureConfig, StateHolder holder2, LayoutConfig layoutConfig, UiNode.Companion.LayoutConfigSetter layoutListener, StateHolder holder3, StreamPosition streamPosition, UiNode.Companion.StreamPositionSetter streamListener, StateHolder holder4, ViewConfig viewConfig, UiNode.Companion.ViewConfigSetter viewConfigSetter, StateHolder holder5) {
            // Reuse is switched off only for the span of the four updates; enableReusing runs
            // after all four have returned.
            stateHolder.disableReusing();
            ComposeHelpers.updateIfChanged(holder1, measurePolicy, measureConfig);
            ComposeHelpers.updateIfChanged(holder2, layoutConfig, layoutListener);
            ComposeHelpers.updateIfChanged(holder3, streamPosition, streamListener);
            ComposeHelpers.updateIfChanged(holder4, viewConfig, viewConfigSetter);
            stateHolder.enableReusing();
            return new NodeUpdater<>(holder5);
      }
}
