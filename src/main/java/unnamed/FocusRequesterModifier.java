/*
 * Provides a composition local whose default value is null, and a modifier extension that attaches
 * a focus requester. The extension wraps the receiver in a composed modifier. During composition,
 * that modifier remembers one FocusRequesterElement per requester and rebuilds it only when the
 * requester changes or nothing has been remembered yet.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.focus.FocusRequesterElement;
import androidx.room.util.CursorUtil;
import kotlin.jvm.internal.Intrinsics;

public final class FocusRequesterModifier {
    /**
     * The default lambda returns null, so reading this local where no value has been provided
     * gives null.
     */
    public static final LazyStateProvider<FocusRequesterElement> focusStateLocal = CursorUtil.createLocal(ProvidableDefault.INSTANCE);

    public static final class ProvidableDefault extends Lambda implements CompletionCallback {
        public static final ProvidableDefault INSTANCE = new ProvidableDefault();

        public ProvidableDefault() {
            super(0);
        }

        @Override
        public final Object onComplete() {
            return null;
        }
    }

    public static final Modifier2 focusRequesterModifier(Modifier2 modifier, FocusRequesterRef focusRequester) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(focusRequester, "focusRequester");
        boolean inspectorEnabled = InspectorInfoSupport.debugEnabled;
        final class FocusModifierFactory extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                Modifier2 composedModifier = (Modifier2) obj;
                StateHolder composer = (StateHolder) obj2;
                // Opens the composed block; the numeric arguments are group keys passed through
                // unchanged.
                ComposeChecks.beginComposed(((Number) obj3), composedModifier, "$this$composed", composer, -307396750);
                FocusRequesterRef requester = focusRequester;
                composer.startReplaceableGroup(1157296644);
                boolean changed = composer.changed(requester);
                Object remembered = composer.rememberedValue();
                // Rebuilding on changed(requester) means a new requester gives a new element,
                // while recompositions with the same requester reuse the stored one.
                if (changed || remembered == StateHolder.ComposerEmpty.EMPTY) {
                    remembered = new FocusRequesterElement(requester);
                    composer.updateRememberedValue(remembered);
                }
                composer.endReplaceableGroup();
                FocusRequesterElement element = (FocusRequesterElement) remembered;
                // Both end calls must stay: the method ends one more group than it starts,
                // matching the group opened by beginComposed.
                composer.endReplaceableGroup();
                return element;
            }

            public FocusModifierFactory() {
                super(3);
            }
        }
        return ComposedModifiers.composed(modifier, EmptyInspectorInfo.INSTANCE, new FocusModifierFactory());
    }
}
