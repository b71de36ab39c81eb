/*
 * Shows a device-logs sheet in a dialog with a close action. CloseSheet opens a restart group on
 * the holder and skips its body when the callback is recorded as unchanged and the holder allows
 * skipping. Otherwise it shows the dialog with a cached content lambda. That lambda remembers a
 * list scroll state and a producer keyed on that state, and keeps a state seeded with EmptyItems.
 * It launches a coroutine that feeds the producer into that state and renders a surface built from
 * the current list. After the group ends, a restart lambda is registered that re-runs CloseSheet
 * with the same callback.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CloseSheetKt {
    public static final void CloseSheet(CompletionCallback<Unit> completionCallback, StateHolder stateHolder, int i) {
        int i2;
        Intrinsics.checkNotNullParameter(completionCallback, "onCloseClick");
        StateHolder q = stateHolder.startRestartGroup(308546468);
        // Bits 1 to 3 of i (mask 14) carry the callback's change status. When they are unset, the
        // holder is asked and 4 (changed) or 2 (unchanged) is merged in.
        if ((i & 14) == 0) {
            i2 = (q.changed(completionCallback) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Mask 11 keeps bits 0, 1 and 3, so the group is skipped only for exactly "unchanged". For
        // example i=0 with an unchanged callback gives i2=2, which skips; a changed one gives 4,
        // and 4 & 11 = 0, so it recomposes.
        if ((i2 & 11) == 2 && q.getSkipping()) {
            q.skipToGroupEnd();
        } else {
            final class SheetContentLambda extends Lambda implements Lambda2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    StateHolder stateHolder = (StateHolder) obj;
                    // The second argument carries the same kind of flags for this lambda, and the
                    // same test for an unchanged input decides whether to skip.
                    if ((((Number) obj2).intValue() & 11) == 2 && stateHolder.getSkipping()) {
                        stateHolder.skipToGroupEnd();
                    } else {
                        ListScrollState listState = ListScrollStates.remember(stateHolder);
                        EmptyItems emptyItems = EmptyItems.INSTANCE;
                        stateHolder.startReplaceableGroup(1157296644);
                        boolean changed = stateHolder.changed(listState);
                        Object producer = stateHolder.rememberedValue();
                        // The producer is rebuilt when the list state differs from last time or
                        // nothing has been stored yet, so it always matches the current list
                        // state.
                        if (changed || producer == StateHolder.Companion.EMPTY) {
                            producer = new DeviceLogsProducer(listState, null);
                            stateHolder.updateRememberedValue(producer);
                        }
                        stateHolder.endReplaceableGroup();
                        Lambda2 producerLambda = (Lambda2) producer;
                        Intrinsics.checkNotNullParameter(producerLambda, "producer");
                        stateHolder.startReplaceableGroup(10454275);
                        stateHolder.startReplaceableGroup(-492369756);
                        Object state = stateHolder.rememberedValue();
                        // The logs state is created only on first entry, starting from EmptyItems,
                        // and is then reused so the list survives re-runs.
                        if (state == StateHolder.Companion.EMPTY) {
                            state = StateFactory.createState(emptyItems);
                            stateHolder.updateRememberedValue(state);
                        }
                        stateHolder.endReplaceableGroup();
                        MutableState2 logsState = (MutableState2) state;
                        // Unit.INSTANCE is a constant key, and the coroutine receives both the
                        // producer and the state it writes into.
                        ComposeEffectHelpers.launch(Unit.INSTANCE, new ProduceStateCoroutine(producerLambda, logsState, null), stateHolder);
                        stateHolder.endReplaceableGroup();
                        // The list is read from the state at this point, so the content built
                        // below reflects whatever the coroutine has written so far.
                        List value = (List) logsState.getValue();
                        SurfaceContainer.render(null, null, 0L, 0L, null, 0.0f, (Lambda2) ComposableCache.composableLambda(stateHolder, 2119508343, new DeviceLogsContent(listState, value, completionCallback, i2)), stateHolder, 1572864, 63);
                    }
                    return Unit.INSTANCE;
                }

                SheetContentLambda() {
                    super(2);
                }
            }
            // The callback's change bits (i2 & 14) are forwarded so the dialog can apply the same
            // skip test.
            DialogHost.show(completionCallback, null, (Lambda2) ComposableCache.composableLambda(q, -211077317, new SheetContentLambda()), q, (i2 & 14) | 384, 2);
        }
        ContentHolder x = q.endRestartGroup();
        // The restart lambda passes i | 1. Setting bit 0 means (flags & 11) can no longer equal 2,
        // so a re-run never skips. For example i=0 becomes 1, and an unchanged callback then gives
        // 3.
        if (x != null) {
            final class RestartLambda extends Lambda implements Lambda2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    StateHolder stateHolder = (StateHolder) obj;
                    ((Number) obj2).intValue();
                    CloseSheetKt.CloseSheet(completionCallback, stateHolder, i | 1);
                    return Unit.INSTANCE;
                }

                RestartLambda() {
                    super(2);
                }
            }
            x.setContent(new RestartLambda());
        }
    }
}
