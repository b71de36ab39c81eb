/*
 * Kotlin suspend function object bound to a RemotePresentationHomeActivity that reacts to a
 * boolean. When true, it sets the immersive mode view model's contentView to true. When false, it
 * sets contentView to false and calls resetToCountdown. create and invoke each build a new
 * instance on the same activity carrying the flag, and invoke runs the body right away.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity;

@DebugMetadata(c = "com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity$showTopBarOnPublishIconsChange$2", f = "RemotePresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowTopBarSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Flag for one run, set on the fresh instance that create or invoke builds, never on the
    // shared one.
    public boolean showTopBar;
    public final RemotePresentationHomeActivity activity;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ShowTopBarSuspendFunction sfInstance = new ShowTopBarSuspendFunction(this.activity, (Continuation) completion);
        sfInstance.showTopBar = (boolean)value;
        return (Continuation<Unit>) (Continuation) sfInstance;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the incoming result holds a failure, so the view model is untouched then.
        ResultKt.throwOnFailure(value);
        if (this.showTopBar) {
            this.activity.getImmersiveModeViewModel().contentView.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        ImmersiveModeViewModel viewModel = this.activity.getImmersiveModeViewModel();
        viewModel.contentView.setValue(Boolean.FALSE);
        viewModel.resetToCountdown();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unboxing throws if p1 is null or not a Boolean.
        boolean visible = (Boolean) p1;
        ShowTopBarSuspendFunction sfInstance = new ShowTopBarSuspendFunction(this.activity, (Continuation) p2);
        sfInstance.showTopBar = visible;
        Unit unit = Unit.INSTANCE;
        // Runs the body at once and ignores its return; the body has no suspension point.
        sfInstance.invokeSuspend(unit);
        return unit;
    }

    public ShowTopBarSuspendFunction(RemotePresentationHomeActivity remotePresentationHomeActivity, Continuation<? super ShowTopBarSuspendFunction> continuation) {
        super(2, (Continuation) continuation);
        this.activity = remotePresentationHomeActivity;
    }
}
