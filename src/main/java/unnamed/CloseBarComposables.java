/*
 * Shows a close bar inside a dialog as a composable function. It first uses the change flags to
 * decide whether it can skip. If not, it opens a dialog whose body remembers one shared state
 * object, starts an effect built from that state, and draws the bar's content in a surface with
 * the close callback. When the restart group hands back a holder, a lambda is installed there that
 * reruns the function with the caller's callback and flags.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseBarComposables {
    public static final void CloseBar(CompletionCallback<Unit> completionCallback, StateHolder parentComposer, int i) {
        int i2;
        CompletionCallback<Unit> completionCallback2 = completionCallback;
        Intrinsics.checkNotNullParameter((Object) completionCallback2, "onCloseClick");
        StateHolder composer = parentComposer.startRestartGroup(-58737468);
        int changed = i;
        // The bits under mask 14 hold the callback's change state. When the caller left them at
        // zero, they are set here: 4 if the composer sees a new callback, 2 if it is the same one.
        if ((i & 14) == 0) {
            if (composer.changed(completionCallback2)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            changed |= i2;
        }
        // (changed & 11) equals 2 only when the callback is marked unchanged and the low bit is
        // clear; for example, changed = 2 gives 2. Only then, with a composer that allows
        // skipping, is the body skipped.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            final int dirty = changed;
            // Dialog body: remembers the shared state, starts its effect once and draws the bar in a surface
            final class DialogContent extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o, Object o1) {
                    StateHolder innerComposer = (StateHolder) o;
                    if ((((Number) o1).intValue() & 11) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        Object remembered = innerComposer.rememberedValue();
                        Object empty = StateHolder.Companion.Empty;
                        // The state object is created on the first composition and reused on later
                        // ones.
                        if (remembered == empty) {
                            remembered = new RememberedState<>();
                            innerComposer.updateRememberedValue(remembered);
                        }
                        RememberedState state = (RememberedState) remembered;
                        Unit unit = Unit.INSTANCE;
                        innerComposer.startReplaceableGroup(1157296644);
                        boolean stateChanged = innerComposer.changed(state);
                        Object effect = innerComposer.rememberedValue();
                        // A new effect lambda is built only when the state differs or nothing is
                        // stored yet, so recompositions keep the same instance.
                        if (stateChanged || effect == empty) {
                            effect = new CloseBarStartEffect(state, null);
                            innerComposer.updateRememberedValue(effect);
                        }
                        innerComposer.endReplaceableGroup();
                        Effects.launchedEffect(unit, (Function2) effect, innerComposer);
                        Surfaces.surface(null, null, 0L, 0L, null, 0.0F,
                                (Function2) ComposableCache.composableLambda(innerComposer, -777466729, new CloseBarContent(state, completionCallback2, dirty)),
                                innerComposer, 1572864, 63);
                    }
                    return Unit.INSTANCE;
                }

                public DialogContent() {
                    super(2);
                }
            }
            // The callback's own change bits (changed & 14) are forwarded together with the
            // constant 384.
            Dialogs.dialog(completionCallback2, null, (Function2) ComposableCache.composableLambda(composer, 201513563, new DialogContent()), composer, (changed & 14) | 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ContentHolder holder = composer.endRestartGroup();
        if (holder != null) {
            // Recomposes this bar with the caller's original flags
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o, Object o1) {
                    StateHolder innerComposer = (StateHolder) o;
                    ((Number) o1).intValue();
                    // Sets the lowest bit on the caller's original flags before composing again.
                    CloseBarComposables.CloseBar(completionCallback2, innerComposer, i | 1);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            holder.setContent(new Restart());
        }
    }
}
