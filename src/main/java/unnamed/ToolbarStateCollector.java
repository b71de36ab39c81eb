/*
 * Five-argument suspend lambda that combines four inputs into a BarState for the top and bottom
 * bars. The inputs are whether the user tapped, the current fragment tag, whether bottom
 * navigation should show, and whether the keyboard is closed. invoke copies them into a new
 * instance and runs invokeSuspend at once, which may log them and then picks the state. The result
 * is Pinned unless the fragment is presentation_detail or view_presentation; there, showBottomNav
 * still forces Pinned, and otherwise a tap gives Tapped and no tap gives Untapped.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.zoho.showtime.viewer.activity.presentation.SessionImmersiveModeViewModel$getTopAndBottomBarStateFlow$1", f = "SessionImmersiveModeViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToolbarStateCollector extends SuspendLambda implements Lambda5 {
    public ToolbarStateCollector(SessionImmersiveModeViewModel sessionImmersiveModeViewModel, Continuation<? super ToolbarStateCollector> continuation) {
        super(5, (Continuation) continuation);
        this.viewModel = sessionImmersiveModeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Unboxing these Boolean inputs throws NullPointerException if any of them is null.
        boolean userTapped = (Boolean) obj;
        String fragment = (String) obj2;
        boolean showBottomNav = (Boolean) obj3;
        boolean keyboardClosed = (Boolean) obj4;
        Continuation continuation = (Continuation) obj5;
        // A new instance per call keeps one call's fields from being overwritten by another call.
        ToolbarStateCollector toolbarStateCollector = new ToolbarStateCollector(this.viewModel, continuation);
        toolbarStateCollector.isUserTapped = userTapped;
        toolbarStateCollector.currentFragment = fragment;
        toolbarStateCollector.shouldShowBottomNav = showBottomNav;
        toolbarStateCollector.isKeyboardClosed = keyboardClosed;
        return toolbarStateCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean userTapped = this.isUserTapped;
        String fragment = this.currentFragment;
        boolean showBottomNav = this.shouldShowBottomNav;
        boolean keyboardClosed = this.isKeyboardClosed;
        SessionImmersiveModeViewModel sessionImmersiveModeViewModel = this.viewModel;
        // Any exception during logging is caught, including an unset analytics global, so the
        // state is still chosen.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.debug(sessionImmersiveModeViewModel.getClass().getSimpleName() + ":" + System.identityHashCode(sessionImmersiveModeViewModel), "setupToolbarHideLogic() called with: isUserTapped = [" + userTapped + "], currentFragment = [" + fragment + "], shouldShowBottomNav = [" + showBottomNav + "], isKeyboardClosed = [" + keyboardClosed + ']');
            } catch (Exception unused) {
            }
        }
        // Intrinsics.areEqual accepts null, so a null fragment falls through to Pinned.
        if (Intrinsics.areEqual(fragment, "presentation_detail") || Intrinsics.areEqual(fragment, "view_presentation")) {
            // keyboardClosed is passed into every state. For example, view_presentation with
            // showBottomNav false, userTapped true and keyboardClosed false gives Tapped(false).
            return showBottomNav ? new BarState.Pinned(keyboardClosed) : userTapped ? new BarState.Tapped(keyboardClosed) : new BarState.Untapped(keyboardClosed);
        }
        return new BarState.Pinned(keyboardClosed);
    }

    public final SessionImmersiveModeViewModel viewModel;
    public boolean isUserTapped;
    public String currentFragment;
    public boolean shouldShowBottomNav;
    public boolean isKeyboardClosed;
}
