/*
 * When stopped, cancels the owner's job and then dismisses the dialog, so a stopped screen leaves
 * neither running.
 */
package unnamed;

import android.app.Dialog;

public final class DismissOnStopAction extends AndroidPathMotion {
    public final Dialog shepherd;
    public final ShepherdController shepherdOwner;

    public DismissOnStopAction(ShepherdController shepherdOwner, Dialog shepherd) {
        super(3);
        this.shepherdOwner = shepherdOwner;
        this.shepherd = shepherd;
    }

    @Override
    public final void onStop() {
        this.shepherdOwner.job.cancel();
        // Dismissing only while the dialog is showing skips one that is already gone.
        if (this.shepherd.isShowing()) {
            this.shepherd.dismiss();
        }
    }
}
