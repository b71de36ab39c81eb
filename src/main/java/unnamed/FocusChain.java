/*
 * Builds the chain of focus-related modifier entries that attachFocus appends after a given
 * FocusModifierNode. The static block runs once at class load. It creates three keyed entries,
 * each with a null value and its own state-provider key, and joins them with then into
 * focusModifiers. attachFocus returns the given modifier, then the node, then this shared chain,
 * so every call reuses the same three entry objects. focusModifierKey is a local whose default
 * comes from NullFocusProvider, which yields null.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;

public final class FocusChain {

    public static final Modifier2 focusModifiers;

    public static final LazyStateProvider<FocusModifierNode> focusModifierKey = CursorUtil.createLocal(NullFocusProvider.INSTANCE);

    static {
        int i = Modifier2.DEFAULT_KEY;

        // First entry, keyed by emptyStateProvider. Its fold applies the operation once to itself,
        // and then and checkAll defer to the shared default helpers, as in the other two entries.
        Modifier2 modifier = new KeyValueEntry() {
            @Override
            public final Object fold(Object initial, Function2 operation) {
                return operation.invoke(initial, this);
            }

            @Override
            public final Modifier2 then(Modifier2 other) {
                return ModifierDefaults.then(this, other);
            }

            @Override
            public final boolean checkAll(Function1 predicate) {
                return ElementDefaults.checkAll(this, predicate);
            }

            @Override
            public final Object getValue() {
                return null;
            }

            @Override
            public final LazyStateProvider<FocusPropertiesModifier2> getKey() {
                return LayoutNodeExtensionsKt.emptyStateProvider;
            }
        };
        // The join order is fixed: the entry keyed by emptyStateProvider, then the one keyed by
        // LazyHolder2.instance, then the one keyed by focusStateLocal.
        focusModifiers = modifier.then (
                new KeyValueEntry() {
                    @Override
                    public final Object fold(Object initial, Function2 operation) {
                        return operation.invoke(initial, this);
                    }

                    @Override
                    public final Modifier2 then(Modifier2 other) {
                        return ModifierDefaults.then(this, other);
                    }

                    @Override
                    public final boolean checkAll(Function1 predicate) {
                        return ElementDefaults.checkAll(this, predicate);
                    }

                    @Override
                    public final Object getValue() {
                        return null;
                    }

                    @Override
                    public final LazyStateProvider<FocusEventListener> getKey() {
                        return LazyHolder2.instance;
                    }
                }
        ).then(new KeyValueEntry() {
            @Override
            public final Object fold(Object initial, Function2 operation) {
                return operation.invoke(initial, this);
            }

            @Override
            public final Modifier2 then(Modifier2 other) {
                return ModifierDefaults.then(this, other);
            }

            @Override
            public final boolean checkAll(Function1 predicate) {
                return ElementDefaults.checkAll(this, predicate);
            }

            @Override
            public final Object getValue() {
                return null;
            }

            @Override
            public final LazyStateProvider<FocusRequesterEntry> getKey() {
                return FocusRequesterModifier.focusStateLocal;
            }
        });
    }

    /**
     * Either argument being null throws from the Intrinsics check before any chaining happens. The
     * result is modifier, then focusModifierNode, then focusModifiers.
     */
    public static final Modifier2 attachFocus(Modifier2 modifier, FocusModifierNode focusModifierNode) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(focusModifierNode, "focusModifier");
        return modifier.then(focusModifierNode).then(focusModifiers);
    }
}
