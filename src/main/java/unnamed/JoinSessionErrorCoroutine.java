/*
 * Suspend lambda that reacts to a failed session join on SessionDetailsActivity: it puts the
 * register button into its loading state, hides the progress view and shows errorMessage in the
 * registration alert text. invoke builds a fresh instance for the given continuation and runs its
 * body at once; create builds one without running it.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatButton;

import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

@DebugMetadata(c = "com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity$handleJoinSessionError$2", f = "SessionDetailsActivity.kt", l = {}, m = "invokeSuspend")
public final class JoinSessionErrorCoroutine extends SuspendLambda implements Function2 {
    public final SessionDetailsActivity activity;
    public final String errorMessage;

    @Override
    public final Object invokeSuspend(Object obj) {
        i04.i(obj);
        SessionDetailsActivity sessionDetailsActivity = this.activity;
        int i = SessionDetailsActivity.DEFAULT_INDEX;
        AppCompatButton appCompatButton = sessionDetailsActivity.getBinding().registerBtn;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.registerBtn");
        // Passes true to setLoadingState for registerBtn; the null check above throws first if the
        // binding field is null, before any view changes.
        ExtensionUtilsKt.setLoadingState(appCompatButton, true);
        // Visibility 8 is View.GONE, so the progress view also stops taking layout space.
        this.activity.getBinding().progressView.setVisibility(8);
        SessionDetailsActivity sessionDetailsActivity2 = this.activity;
        VmTextView vmTextView = sessionDetailsActivity2.getBinding().registrationAlertMessageText;
        Intrinsics.checkNotNullExpressionValue(vmTextView, "binding.registrationAlertMessageText");
        SessionDetailsActivity.showAlertMessageWithDefaults$default(sessionDetailsActivity2, vmTextView, this.errorMessage, null, 0L, 0, 14);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs synchronously on the caller's thread through invokeSuspend; obj is ignored
        // and the result is always Unit.
        JoinSessionErrorCoroutine coroutine = new JoinSessionErrorCoroutine(this.activity, this.errorMessage, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    public JoinSessionErrorCoroutine(SessionDetailsActivity sessionDetailsActivity, String str, Continuation<? super JoinSessionErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = sessionDetailsActivity;
        this.errorMessage = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies activity and errorMessage into a new instance; the obj argument is not used.
        return (Continuation<Unit>) (Continuation) new JoinSessionErrorCoroutine(this.activity, this.errorMessage, (Continuation) continuation);
    }
}
