/*
 * Helpers for focus modifiers. layoutScope appends a FocusPropertiesModifier2 to a modifier chain.
 * updateObserver works only on a node that has a coordinator. It first resets the node's shared
 * focusTransactionManager properties to their defaults. It then re-applies the node's properties
 * modifier under the owner's snapshot observer, so the reads it makes are tracked. Finally, it
 * calls FocusUpdater.onEnabled or onDisabled, based on the enabled flag as it stands after that
 * pass.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.focus.FocusProperties;
import androidx.room.util.CursorUtil;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutNodeExtensionsKt {
    /**
     * The default factory here is NullStateProvider, whose onComplete returns null.
     */
    public static final LazyStateProvider<FocusPropertiesModifier2> emptyStateProvider = CursorUtil.localOf(NullStateProvider.INSTANCE);

    public static final Modifier2 layoutScope(Modifier2 modifier2, Function1<? super FocusProperties, Unit> function1) {
        Intrinsics.checkNotNullParameter(modifier2, "<this>");
        // The new FocusPropertiesModifier2 is chained after the receiver with then, so it comes
        // after the modifiers already in the chain.
        return modifier2.then(new FocusPropertiesModifier2(function1));
    }

    public static final void updateObserver(FocusModifierNode focusModifierNode) {
        Intrinsics.checkNotNullParameter(focusModifierNode, "<this>");
        LayoutCoordinator coordinator = focusModifierNode.coordinator;
        // Nodes without a coordinator are left untouched: no reset, no observation and no
        // FocusUpdater call.
        if (coordinator != null) {
            ConfigState properties = focusModifierNode.focusTransactionManager;
            Intrinsics.checkNotNullParameter(properties, "<this>");
            // Every property is reset before the modifier runs, so any property the modifier does
            // not set keeps its default instead of a value from an earlier pass.
            properties.enabled = true;
            FocusDefaults focusDefaults = FocusDefaults.DEFAULT;
            FocusDefaults.Key key = FocusDefaults.companion;
            properties.setNext(focusDefaults);
            properties.previous = focusDefaults;
            properties.up = focusDefaults;
            properties.down = focusDefaults;
            properties.left = focusDefaults;
            properties.right = focusDefaults;
            properties.start = focusDefaults;
            properties.end = focusDefaults;
            properties.enter = FocusStateMapper.INSTANCE;
            properties.exit = FocusEventMapper.INSTANCE;
            NodeOwner owner = coordinator.layoutNode.owner;
            if (owner != null) {
                SnapshotObserver snapshotObserver = owner.getSnapshotObserver();
                if (snapshotObserver != null) {
                    // re-applies the properties modifier whenever the observed state changes
                    final class PropertiesRefresh extends Lambda implements CompletionCallback {
                        @Override
                        public final Object onComplete() {
                            FocusModifierNode node = focusModifierNode;
                            FocusPropertiesModifier2 propertiesModifier = node.propertiesModifier;
                            if (propertiesModifier != null) {
                                propertiesModifier.apply(node.focusTransactionManager);
                            }
                            return Unit.INSTANCE;
                        }

                        public PropertiesRefresh() {
                            super(0);
                        }
                    }
                    // The refresh block runs inside observeReads, with
                    // InvalidateFocusLambda.INSTANCE passed alongside it, so the state it reads
                    // while applying the properties is tied to this node.
                    snapshotObserver.observeReads(focusModifierNode, InvalidateFocusLambda.INSTANCE, new PropertiesRefresh());
                }
            }
            ConfigState properties2 = focusModifierNode.focusTransactionManager;
            Intrinsics.checkNotNullParameter(properties2, "properties");
            // The flag is read only after the refresh, because apply may have turned it off. When
            // there is no owner or observer it is still true from the reset, so onEnabled runs.
            if (properties2.enabled) {
                FocusUpdater.onEnabled(focusModifierNode);
            } else {
                FocusUpdater.onDisabled(focusModifierNode);
            }
        }
    }
}
