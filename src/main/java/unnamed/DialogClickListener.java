/*
 * Dialog button handler for the home activity. Whichever button is pressed, it records the
 * captured night-mode value on the activity and then launches a HomeDialogCoroutine in the
 * activity's lifecycle scope. That scope is cancelled when the activity is destroyed.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final PresentationHomeActivity activity;
    public final boolean nightMode;

    public DialogClickListener(PresentationHomeActivity presentationHomeActivity, boolean nightMode) {
        this.activity = presentationHomeActivity;
        this.nightMode = nightMode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PresentationHomeActivity presentationHomeActivity = this.activity;
        boolean nightMode = this.nightMode;
        PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
        Intrinsics.checkNotNullParameter(presentationHomeActivity, "this$0");
        presentationHomeActivity.lastNightMode = nightMode;
        // The dialog and the button index are ignored, so every button has the same effect.
        CoroutineBuildersKt.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(presentationHomeActivity), null, 0, new HomeDialogCoroutine(presentationHomeActivity, null), 3);
    }
}
