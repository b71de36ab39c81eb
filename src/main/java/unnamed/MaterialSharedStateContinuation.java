/*
 * Reacts to each new RunningTalkResourceState of a presentation screen. Idle hides the snackbar;
 * any other state either shows a message in the snackbar or moves the video grid to its material
 * page. invoke and create build a fresh instance that carries the state in data, and invoke then
 * runs invokeSuspend at once, so the body never suspends. When DebugFlags.enabled is set, each
 * step logs under a tag made of the fragment's class name and identity hash. shouldShowSnackbar()
 * chooses between the snackbar path and the grid path.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment;
import com.zoho.showtime.viewer.modules.home.presentation.view.RunningTalkResourceState;
import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedGridView;

import java.util.Objects;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment$observeForUniqueMaterialSharedState$2", f = "PresentationFragment.kt", l = {}, m = "invokeSuspend")
public final class MaterialSharedStateContinuation extends SuspendLambda implements Function2 {
    // Holds the state handed to invoke or create; invokeSuspend reads it back with a cast.
    public Object data;
    public final PresentationFragment fragment;

    public MaterialSharedStateContinuation(PresentationFragment presentationFragment, Continuation continuation) {
        // 2 is the arity: the state value and the continuation.
        super(2, continuation);
        this.fragment = presentationFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RunningTalkResourceState runningTalkResourceState = (RunningTalkResourceState) obj;
        Continuation continuation = (Continuation) obj2;
        MaterialSharedStateContinuation created = new MaterialSharedStateContinuation(this.fragment, continuation);
        created.data = runningTalkResourceState;
        Unit unit = Unit.INSTANCE;
        // Runs the body directly on the new instance and returns Unit, which matches the body's
        // own result because nothing in it suspends.
        created.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MaterialSharedStateContinuation created = new MaterialSharedStateContinuation(this.fragment, continuation);
        created.data = obj;
        // The double cast returns the raw instance as the declared generic type.
        return (Continuation<Unit>) (Continuation) created;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result; otherwise the argument is not used.
        ResultKt.throwOnFailure(obj);
        RunningTalkResourceState runningTalkResourceState = (RunningTalkResourceState) this.data;
        // For Idle the snackbar is only hidden; no message, listener or scrolling follows.
        if (runningTalkResourceState instanceof RunningTalkResourceState.Idle) {
            this.fragment.hideSnackbar();
        } else {
            PresentationFragment presentationFragment = this.fragment;
            Objects.requireNonNull(presentationFragment);
            if (DebugFlags.enabled) {
                // An exception from logging is swallowed, including the one thrown when analytics
                // is unset, so logging cannot stop the update that follows.
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics != null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(PresentationFragment.class.getSimpleName());
                        stringBuilder.append(":");
                        stringBuilder.append(System.identityHashCode(presentationFragment));
                        analytics.logDebug(stringBuilder.toString(), "showMaterialSharedMessage() called with: data = [" + runningTalkResourceState + "]");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                } catch (Exception e) {
                }
            }
            presentationFragment.snackbarDismissed = false;
            View snackBarActionView = presentationFragment.getSnackBarActionView();
            Intrinsics.checkNotNullExpressionValue(snackBarActionView, "snackBarActionView");
            // The action view is made visible for every non-Idle state; only the own-screen stream
            // case hides it again below.
            ViewVisibilityKt.show(snackBarActionView);
            PresentationBinding binding = presentationFragment.getBinding();
            // The current snackbar is hidden on both paths, so an older message is not left on
            // screen when the grid path is taken instead.
            presentationFragment.hideSnackbar();
            Analytics analytics2;
            StringBuilder stringBuilder2;
            if (presentationFragment.shouldShowSnackbar()) {
                String message;
                if (runningTalkResourceState instanceof RunningTalkResourceState.Screen.Stream) {
                    RunningTalkResourceState.Screen.Stream stream = (RunningTalkResourceState.Screen.Stream) runningTalkResourceState;
                    // Own-screen sharing hides the action view and posts DelayedRunnable on the
                    // snackbar to run 3000 ms later, then shows the you-are-sharing text.
                    if (stream.isOwnScreen) {
                        View snackBarActionView2 = presentationFragment.getSnackBarActionView();
                        Intrinsics.checkNotNullExpressionValue(snackBarActionView2, "snackBarActionView");
                        ViewVisibilityKt.hide(snackBarActionView2);
                        presentationFragment.getSnackBar().postDelayed(new DelayedRunnable(presentationFragment, 9), 3000L);
                        message = presentationFragment.getString(com.zoho.showtime.viewer.R.string.you_are_sharing_your_screen);
                    } else {
                        String name = stream.name;
                        // A known sharer name fills the member message; a null name falls back to
                        // the trainer message.
                        if (name != null) {
                            message = presentationFragment.getString(com.zoho.showtime.viewer.R.string.member_shared_screen, name);
                        } else {
                            message = presentationFragment.getString(com.zoho.showtime.viewer.R.string.trainer_shared_screen);
                        }
                    }
                } else if (runningTalkResourceState instanceof RunningTalkResourceState.TestStarted) {
                    message = presentationFragment.getString(com.zoho.showtime.viewer.R.string.trainer_started_test);
                } else if (runningTalkResourceState instanceof RunningTalkResourceState.BreakoutOpened) {
                    message = presentationFragment.getString(com.zoho.showtime.viewer.R.string.trainer_started_breakout_session);
                } else {
                    message = presentationFragment.getString(com.zoho.showtime.viewer.R.string.trainer_shared_material);
                }
                Intrinsics.checkNotNullExpressionValue(message, "when (data) {\n          \u2026          }\n            }");
                ((TextView) presentationFragment.snackBarText.getValue()).setText(message);
                // The listener is replaced for each state and captures the binding read above.
                presentationFragment.getSnackBarActionView().setOnClickListener(new SnackbarClickListener(presentationFragment, binding, 2));
                View snackBar = presentationFragment.getSnackBar();
                Intrinsics.checkNotNullExpressionValue(snackBar, "snackBar");
                // 0 is View.VISIBLE. If the snackbar is already visible it keeps the new text and
                // listener but is not shown again; only a warning is logged.
                boolean visible = snackBar.getVisibility() == 0;
                if (!visible) {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analytics3 = AppGlobals.analytics;
                            if (analytics3 != null) {
                                StringBuilder stringBuilder3 = new StringBuilder();
                                stringBuilder3.append(PresentationFragment.class.getSimpleName());
                                stringBuilder3.append(":");
                                stringBuilder3.append(System.identityHashCode(presentationFragment));
                                analytics3.logDebug(stringBuilder3.toString(), "showSnackbar() called");
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                throw null;
                            }
                        } catch (Exception e3) {
                        }
                    }
                    // Showing the snackbar is posted to the view's queue, so it runs after this
                    // body has set the text and listener.
                    presentationFragment.getSnackBar().post(new DispatchRunnable3(presentationFragment, 13));
                } else if (DebugFlags.enabled) {
                    try {
                        analytics2 = AppGlobals.analytics;
                        if (analytics2 != null) {
                            stringBuilder2 = new StringBuilder();
                            stringBuilder2.append(PresentationFragment.class.getSimpleName());
                            stringBuilder2.append(":");
                            stringBuilder2.append(System.identityHashCode(presentationFragment));
                            analytics2.logWarning(stringBuilder2.toString(), "showSnackbar() ignoring since snackbar is already visible");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                    } catch (Exception e4) {
                    }
                }
            } else {
                // Without a snackbar, the grid's current page decides. If the page is already a
                // MaterialPageView nothing moves; otherwise the grid scrolls to the material view.
                VideoFeedGridView gridView = binding.videoFeedGridView;
                int currentItem = gridView.viewPager.getCurrentItem();
                if (gridView.pageContainer.getChildAt(currentItem) instanceof MaterialPageView) {
                    if (DebugFlags.enabled) {
                        try {
                            analytics2 = AppGlobals.analytics;
                            if (analytics2 != null) {
                                stringBuilder2 = new StringBuilder();
                                stringBuilder2.append(PresentationFragment.class.getSimpleName());
                                stringBuilder2.append(":");
                                stringBuilder2.append(System.identityHashCode(presentationFragment));
                                analytics2.logWarning(stringBuilder2.toString(), "showMaterialSharedMessage() ignoring since already in material view.");
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                throw null;
                            }
                        } catch (Exception e5) {
                        }
                    }
                } else {
                    if (DebugFlags.enabled) {
                        try {
                            analytics2 = AppGlobals.analytics;
                            if (analytics2 != null) {
                                stringBuilder2 = new StringBuilder();
                                stringBuilder2.append(PresentationFragment.class.getSimpleName());
                                stringBuilder2.append(":");
                                stringBuilder2.append(System.identityHashCode(presentationFragment));
                                analytics2.logWarning(stringBuilder2.toString(), "showMaterialSharedMessage() scrolling to material page automatically.");
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                throw null;
                            }
                        } catch (Exception e6) {
                        }
                    }
                    binding.videoFeedGridView.scrollToMaterialView();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
