/*
 * Placement block handed to layout by AspectRatioModifier's measure step: called with the
 * placement scope, it places the single measured child at the top-left corner and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.internal.Intrinsics;

public final class AspectRatioLayoutBlock extends Lambda implements Function1 {
    public final Placeable placeable;

    public AspectRatioLayoutBlock(Placeable placeable) {
        super(1);
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
        // Offset (0, 0), since the layout takes the child's own size.
        Placeable.PlacementScope.placeWithDefaults(placementScope, this.placeable, 0, 0, 0.0f, 4, null);
        return Unit.INSTANCE;
    }
}
