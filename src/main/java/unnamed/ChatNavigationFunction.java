/*
 * Callback that receives a chat message change and shows a badge on the chat tab unless the home
 * view model reports chat home as the current screen.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import android.view.View;

public final class ChatNavigationFunction extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object objectChange) {

        PEXMessageChangeResponse response = ((PEXMessageChangeResponse)objectChange);
        // areEqual tolerates a null current screen value, which counts as not chat home, so the
        // badge is shown.
        if (!Intrinsics.areEqual("chat_home", activity.getViewModel().getCurrentScreen().getValue())) {
            activity.setBottomMenuItemBadgeVisibility(R.id.navigation_chat_screen, View.VISIBLE);
        }
        return Unit.INSTANCE;

    }

    public final PresentationHomeActivity activity;

    public ChatNavigationFunction(PresentationHomeActivity presentationHomeActivity) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.activity = presentationHomeActivity;
    }
}
