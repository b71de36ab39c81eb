package unnamed;

import androidx.appcompat.widget.AppCompatButton;

import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

/**
 * Runs its whole body at once without suspending: it ends the join attempt's progress display and
 * shows errorMessage in the registration alert text.
 */
@hy0(c = "com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity$handleJoinSessionError$2", f = "SessionDetailsActivity.kt", l = {}, m = "invokeSuspend")
public final class JoinSessionErrorCoroutine extends r06 implements e22 {
    public final SessionDetailsActivity activity;
    public final String errorMessage;

    @Override
    public final Object m(Object obj) {
        i04.i(obj);
        SessionDetailsActivity sessionDetailsActivity = this.activity;
        int i = SessionDetailsActivity.DEFAULT_INDEX;
        AppCompatButton appCompatButton = sessionDetailsActivity.getBinding().registerBtn;
        nk2.e(appCompatButton, "binding.registerBtn");
        ExtensionUtilsKt.setLoadingState(appCompatButton, true);
        // 8 is View.GONE, so the progress view is hidden and takes no layout space while the alert
        // is shown.
        this.activity.getBinding().progressView.setVisibility(8);
        SessionDetailsActivity sessionDetailsActivity2 = this.activity;
        VmTextView vmTextView = sessionDetailsActivity2.getBinding().registrationAlertMessageText;
        nk2.e(vmTextView, "binding.registrationAlertMessageText");
        SessionDetailsActivity.showAlertMessageWithDefaults$default(sessionDetailsActivity2, vmTextView, this.errorMessage, null, 0L, 0, 14);
        return em6.a;
    }

    @Override
    public final Object m0(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs its body at once with Unit,
        // so each call shows the alert again.
        JoinSessionErrorCoroutine coroutine = new JoinSessionErrorCoroutine(this.activity, this.errorMessage, (ur0) obj2);
        em6 unitValue = em6.a;
        coroutine.m(unitValue);
        return unitValue;
    }

    public JoinSessionErrorCoroutine(SessionDetailsActivity sessionDetailsActivity, String str, ur0<? super JoinSessionErrorCoroutine> continuation) {
        super(2, (ur0) continuation);
        this.activity = sessionDetailsActivity;
        this.errorMessage = str;
    }

    @Override
    public final ur0<em6> i(Object obj, ur0<?> continuation) {
        // Makes a new instance bound to the given continuation with the same activity and message;
        // obj is ignored.
        return (ur0<em6>) (ur0) new JoinSessionErrorCoroutine(this.activity, this.errorMessage, (ur0) continuation);
    }
}
