/*
 * Composable that animates between focus-mode dialogs as the banner state changes.
 * FocusModeContent opens a restart group and passes the state to AnimatedContent. The content
 * lambda picks a dialog from the state's ordinal and gives each case its own replaceable group.
 * Both dialogs get the same close callback. When the restart group returns a holder, the holder
 * gets a lambda that calls FocusModeContent again with the same state and callback.
 */
package unnamed;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FocusModeContentKt {

    /**
     * Both object parameters must be non-null, or the checks below throw before anything is
     * composed.
     */
    public static final void FocusModeContent(final FocusMode.BannerState focusModeState, final Function1<? super Continuation<? super Unit>, ?> onFocusModeCloseClick, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(focusModeState, "focusModeState");
        Intrinsics.checkNotNullParameter(onFocusModeCloseClick, "onFocusModeCloseClick");
        Composer restartComposer = composer.startRestartGroup(-108376849);
        
        // Shows the dialog that matches the current focus mode state
        final class FocusModeContentLambda extends Lambda implements Function4 {
            @Override
            public final Object invoke(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                FocusMode.BannerState state = (FocusMode.BannerState) stateArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(animatedContentScope, "$this$AnimatedContent");
                Intrinsics.checkNotNullParameter(state, "it");

                Object localColors = ThemeKt.LOCAL_COLORS;

                // Ordinal 0 shows the started dialog and ordinal 2 the stopped dialog. Any other
                // ordinal gives an empty group, so nothing is drawn for that state.
                int index = state.ordinal();

                if (index != 0) {
                    if (index != 2) {
                        // Each branch uses a distinct group key, so the composer can tell a switch
                        // between branches from a recomposition of the same branch.
                        composer.startReplaceableGroup(1216967423);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(1216967309);
                        FocusModeKt.FocusModeStoppedDialog(onFocusModeCloseClick, composer, 8);
                        composer.endReplaceableGroup();
                    }
                } else {
                    composer.startReplaceableGroup(1216967144);
                    FocusModeKt.FocusModeStartedDialog(onFocusModeCloseClick, composer, 8);
                    composer.endReplaceableGroup();
                }

                return Unit.INSTANCE;
            }

            FocusModeContentLambda() {
                super(4);
            }
        }

        AnimatedContentKt.AnimatedContent(focusModeState, null, null, null, ComposableCache.composableLambda(restartComposer, 384987907, new FocusModeContentLambda()), restartComposer, changed & 14 | 24576, 14);
        // A non-null holder means this call can be recomposed on its own, so the retry lambda
        // below must be attached.
        ContentHolder holder = restartComposer.endRestartGroup();

        if (holder != null) {

            final class FocusModeContentRetry extends Lambda implements Function2 {

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer newComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Reuses the captured arguments and sets the low bit of the original changed
                    // flags; the newComposer value is supplied when the holder runs the lambda.
                    FocusModeContentKt.FocusModeContent(focusModeState, onFocusModeCloseClick, newComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                FocusModeContentRetry() {
                    super(2);
                }
            }

            holder.setContent(new FocusModeContentRetry());
        }
    }
}
