/*
 * Adds a focus-event callback to a modifier through a modifier that is composed lazily. Inside
 * composition it remembers a MutableState2 created once with null and a FocusEventListener built
 * from that state and the callback, then returns a ComposedLambdaModifier over the listener. The
 * listener is rebuilt only when the state object or the callback changes, so recompositions with
 * the same callback reuse it.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FocusEventModifierKt {
    public static final Modifier2 onFocusEvent(Modifier2 modifier, Function1<? super FocusEventState, Unit> function1) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        final class FocusEventComposer extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object o, Object o1, Object o2) {
                Modifier2 composed = (Modifier2) o;
                StateHolder composer = (StateHolder) o1;
                Intrinsics.checkNotNullParameter(composed, "$this$composed");
                // The outer group is closed just before the return, and each inner group by its
                // own endReplaceableGroup; every start needs its matching end.
                composer.startReplaceableGroup(-1741761824);
                composer.startReplaceableGroup(-492369756);
                Object remembered = composer.rememberedValue();
                EmptyComposerValue empty = StateHolder.companion.empty;
                // The empty sentinel marks a slot where nothing is remembered yet, which is the
                // first composition at this call site.
                if (remembered == empty) {
                    remembered = ComposeHelpers.createState(null);
                    composer.updateRememberedValue(remembered);
                }
                composer.endReplaceableGroup();
                MutableState2 mutableState = (MutableState2) remembered;
                Modifier2.Companion companion = Modifier2.Companion.INSTANCE;
                Function1<? super FocusEventState, Unit> onFocusEvent = function1;
                composer.startReplaceableGroup(511388516);
                // The non-short-circuit | makes both changed calls run every time; each records
                // its argument in the composer, and skipping the second would leave the slots
                // misaligned.
                boolean value = (composer.changed(mutableState) | composer.changed(onFocusEvent));
                Object listener = composer.rememberedValue();
                if (value || listener == empty) {
                    listener = new FocusEventListener(mutableState, onFocusEvent);
                    composer.updateRememberedValue(listener);
                }
                composer.endReplaceableGroup();
                Function1 function2 = (Function1) listener;
                LazyStateProvider<FocusEventTarget> lazyStateProvider = LazyHolder2.instance;
                Intrinsics.checkNotNullParameter(function2, "onFocusEvent");
                Modifier2 result = ComposedModifiers.composed(companion, EmptyScopeBlock.INSTANCE, new ComposedLambdaModifier(function2));
                composer.endReplaceableGroup();
                return result;
            }

            public FocusEventComposer() {
                super(3);
            }
        }
        return ComposedModifiers.composed(modifier, EmptyScopeBlock.INSTANCE, new FocusEventComposer());
    }
}
