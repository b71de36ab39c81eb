package unnamed;

public interface PanelHost {

    /**
     * Takes the bounds plus one callback per mode: expanded, reduced, extended, overlay.
     */
    void bind(Rect2 bounds, CompletionCallback<UnitValue> onModeExpanded, CompletionCallback<UnitValue> onModeReduced, CompletionCallback<UnitValue> onModeExtended, CompletionCallback<UnitValue> onModeOverlay);

    void dispose();

    int getVersion();
}
