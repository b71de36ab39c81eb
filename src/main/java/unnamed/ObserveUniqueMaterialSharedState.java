/*
 * Suspend lambda that combines a RunningTalkResourceState with two boolean flags. Each invoke
 * copies its arguments into a fresh instance bound to the same fragment and runs invokeSuspend at
 * once. That step passes the state through, or, when both flags are set, has the fragment handle
 * the shared material and yields null.
 */
package unnamed;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment;
import com.zoho.showtime.viewer.modules.home.presentation.view.RunningTalkResourceState;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment$observeForUniqueMaterialSharedState$1", f = "PresentationFragment.kt", l = {}, m = "invokeSuspend")
public final class ObserveUniqueMaterialSharedState extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    // Filled in by invoke just before invokeSuspend reads them; a new instance per call keeps each
    // call's values apart.
    public RunningTalkResourceState viewModelState;
    public boolean sharedFlag;
    public boolean uniqueFlag;

    public final PresentationFragment fragment;

    public ObserveUniqueMaterialSharedState(PresentationFragment presentationFragment, Continuation<? super ObserveUniqueMaterialSharedState> continuation) {
        super(4, (Continuation) continuation);
        this.fragment = presentationFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj carries a failure; invoke passes Unit, so this path continues.
        ResultKt.throwOnFailure(obj);
        RunningTalkResourceState state = this.viewModelState;
        boolean shared = this.sharedFlag;
        boolean unique = this.uniqueFlag;

        // Unless both flags are set the state passes through; otherwise the fragment handles the
        // shared material and null is emitted.
        if (!shared || !unique) {
            // For example, shared true with unique false returns the state unchanged.
            return state;
        }

        PresentationFragment fragment = this.fragment;
        PresentationFragment.Companion companion = PresentationFragment.Companion;
        fragment.handleUniqueMaterialShared();
        return null;
    }

    @Override
    public final Object invoke(Object obj, Object sharedFlag, Object uniqueFlag, Object obj2) {
        RunningTalkResourceState state = (RunningTalkResourceState) obj;
        boolean shared = (Boolean) sharedFlag;
        boolean unique = (Boolean) uniqueFlag;

        // The fourth argument is the continuation the new instance runs under.
        final var instance = new ObserveUniqueMaterialSharedState(this.fragment, (Continuation) obj2);
        instance.viewModelState = state;
        instance.sharedFlag = shared;
        instance.uniqueFlag = unique;

        return instance.invokeSuspend(Unit.INSTANCE);
    }
}
