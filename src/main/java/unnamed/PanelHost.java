/*
 * Panel contract: bind takes bounds and one callback per mode (expanded, reduced, extended,
 * overlay), alongside dispose and getVersion.
 */
package unnamed;
import kotlin.Unit;

public interface PanelHost {

    void bind(Rect2 bounds, CompletionCallback<Unit> onModeExpanded, CompletionCallback<Unit> onModeReduced, CompletionCallback<Unit> onModeExtended, CompletionCallback<Unit> onModeOverlay);

    void dispose();

    int getVersion();
}
