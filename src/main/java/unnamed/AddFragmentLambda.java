package unnamed;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

public final class AddFragmentLambda
extends it2
implements q12 {
    public final PresentationHomeActivity activity;

    @Override
    public final Object l(Object object) {
        // The incoming unit value is ignored. Each call builds a new dialog using the activity's
        // alert dialog style.
        em6 unit = (em6)object;
        HomeDialogFragment dialogFragment = new HomeDialogFragment();
        int style = ViewerSessionManager.getAlertDialogStyle(this.activity);
        dialogFragment.u0(1, style);
        androidx.fragment.app.q fragmentManager = this.activity.t();
        androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
        // The tag is the simple class name of HomeDialogFragment.
        transaction.g(0, dialogFragment, HomeDialogFragment.class.getSimpleName(), 1);
        transaction.e();
        return em6.a;
    }

    public AddFragmentLambda(PresentationHomeActivity presentationHomeActivity) {
        super(1);
        this.activity = presentationHomeActivity;
    }
}
