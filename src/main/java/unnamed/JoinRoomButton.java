/*
 * Button content that shows the join-room label in upper case and, while the held flag is true, a
 * small semi-transparent circular progress indicator after it.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material.TextKt;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.R;
import java.util.Locale;

public final class JoinRoomButton extends Lambda implements Function3 {
    public final MutableState2<Boolean> enabled;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ButtonScope buttonScope = (ButtonScope) o;
        StateHolder stateHolder = (StateHolder) o1;
        int intValue = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // Content is redrawn unless the masked flags equal 16 and the composer reports it may
        // skip, in which case the group is skipped.
        if ((intValue & 81) != 16 || !stateHolder.getSkipping()) {
            // Upper-casing with the root locale keeps the label independent of the device
            // language's casing rules.
            TextKt.Text(StringResourcesKt.stringResource(R.string.join_room, stateHolder).toUpperCase(Locale.ROOT), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, stateHolder, 0, 0, 65534);
            if (this.enabled.getValue().booleanValue()) {
                ProgressIndicators.circular(SizeModifiers.size(PaddingModifiers.paddingWithDefaults(PaddingModifiers.padding(Modifier2.Companion.INSTANCE, 2), 4, 0.0f, 0.0f, 0.0f, 14), 16), ColorValue.withAlpha(ColorValue.BASE_COLOR, 0.6f), 2, stateHolder, 438, 0);
            }
        } else {
            stateHolder.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public JoinRoomButton(MutableState2<Boolean> mutableState2) {
        super(3);
        this.enabled = mutableState2;
    }
}
