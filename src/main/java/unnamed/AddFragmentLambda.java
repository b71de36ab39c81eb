/*
 * Shows a HomeDialogFragment over the given PresentationHomeActivity each time the function is
 * invoked. The dialog is styled with no title and the theme that ViewerSessionManager picks for
 * this activity, then added through the activity's support fragment manager.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

public final class AddFragmentLambda
extends Lambda
implements Function1 {
    /**
     * Supplies both the dialog theme and the fragment manager.
     */
    public final PresentationHomeActivity activity;

    @Override
    public final Object invoke(Object object) {
        // The argument is cast to Unit, so any other value fails here with a ClassCastException.
        // Its value is not used after that.
        Unit unit = (Unit)object;
        HomeDialogFragment dialogFragment = new HomeDialogFragment();
        int style = ViewerSessionManager.getAlertDialogStyle(this.activity);
        dialogFragment.setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, style);
        androidx.fragment.app.FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adding with a tag but no container id shows the fragment as a dialog. The tag is the
        // class's simple name, so it can be found again by that name.
        transaction.add(dialogFragment, HomeDialogFragment.class.getSimpleName());
        // commit only schedules the transaction, and the dialog appears on a later main-thread
        // pass.
        transaction.commit();
        return Unit.INSTANCE;
    }

    public AddFragmentLambda(PresentationHomeActivity presentationHomeActivity) {
        super(1);
        this.activity = presentationHomeActivity;
    }
}
