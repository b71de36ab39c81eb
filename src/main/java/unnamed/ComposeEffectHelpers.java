/*
 * Helpers that remember an effect object per set of keys in a StateHolder, plus one that builds a
 * coroutine scope from the holder's context and one that records a side effect. Each keyed helper
 * opens an outer group and an inner group and asks the holder whether any key changed. It stores a
 * fresh wrapper as the remembered value when a key changed or the slot is still Empty; otherwise
 * the earlier wrapper stays. Groups are closed in reverse order, and each startGroup has a
 * matching endGroup on every path.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.Arrays;

public final class ComposeEffectHelpers {
    public static final Sentinel sentinel = new Sentinel();

    /**
     * Single-key form whose wrapper holds only the effect function; unlike the block forms, it
     * reads no coroutine context from the holder.
     */
    public static final void keyedEffect(Object obj, Function1 function1, StateHolder stateHolder) {
        Intrinsics.checkNotNullParameter(function1, "effect");
        stateHolder.startGroup(-1371986847);
        stateHolder.startGroup(1157296644);
        boolean changed = stateHolder.changed(obj);
        Object remembered = stateHolder.rememberedValue();
        // Example: on the first pass rememberedValue is Empty, so a wrapper is stored even if
        // changed is false; on later passes with an equal key neither holds, so the stored wrapper
        // is kept.
        if (changed || remembered == StateHolder.Companion.Empty) {
            Object wrapper = new EffectWrapper(function1);
            stateHolder.updateRememberedValue(wrapper);
        }
        stateHolder.endGroup();
        stateHolder.endGroup();
    }

    public static final void keyedBlock(Object obj, Function2 function2, StateHolder stateHolder) {
        Intrinsics.checkNotNullParameter(function2, "block");
        stateHolder.startGroup(1179185413);
        // The context is read inside the outer group but before the inner one, and it is captured
        // in the wrapper together with the block.
        CoroutineContext context = stateHolder.getCoroutineContext();
        stateHolder.startGroup(1157296644);
        boolean changed = stateHolder.changed(obj);
        Object remembered = stateHolder.rememberedValue();
        if (changed || remembered == StateHolder.Companion.Empty) {
            Object contextBlockWrapper = new ContextBlockWrapper(context, function2);
            stateHolder.updateRememberedValue(contextBlockWrapper);
        }
        stateHolder.endGroup();
        stateHolder.endGroup();
    }

    public static final void twoKeyedBlock(Object obj, Object obj2, Function2 function2, StateHolder stateHolder) {
        stateHolder.startGroup(590241125);
        CoroutineContext context = stateHolder.getCoroutineContext();
        stateHolder.startGroup(511388516);
        // The non-short-circuit | makes both changed calls run on every pass; with || the second
        // key would not be checked whenever the first had changed.
        boolean changed = stateHolder.changed(obj) | stateHolder.changed(obj2);
        Object remembered = stateHolder.rememberedValue();
        if (changed || remembered == StateHolder.Companion.Empty) {
            Object contextBlockWrapper = new ContextBlockWrapper(context, function2);
            stateHolder.updateRememberedValue(contextBlockWrapper);
        }
        stateHolder.endGroup();
        stateHolder.endGroup();
    }

    public static final void variadicKeyedBlock(Object[] keys, Function2 function2, StateHolder stateHolder) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        stateHolder.startGroup(-139560008);
        CoroutineContext context = stateHolder.getCoroutineContext();
        // The loop walks a copy of the key array, so writes to the caller's array slots do not
        // change which keys are checked.
        Object[] copyOf = Arrays.copyOf(keys, keys.length);
        stateHolder.startGroup(-568225417);
        int length = copyOf.length;
        boolean changed = false;
        int index = 0;
        // Each key's result is ORed into changed, so every key is checked even after one has
        // changed; with an empty array changed stays false and a wrapper is stored only while the
        // slot is Empty.
        while (index < length) {
            Object obj = copyOf[index];
            index++;
            changed |= stateHolder.changed(obj);
        }
        Object remembered = stateHolder.rememberedValue();
        if (changed || remembered == StateHolder.Companion.Empty) {
            Object contextBlockWrapper = new ContextBlockWrapper(context, function2);
            stateHolder.updateRememberedValue(contextBlockWrapper);
        }
        stateHolder.endGroup();
        stateHolder.endGroup();
    }

    /**
     * Builds a new scope from the holder's context, adding the job found under JobKey wrapped in a
     * LeafNode and then the dispatcher element; plus replaces any element with the same key. No
     * group is opened, so nothing here is remembered across passes.
     */
    public static final CoroutineScope rememberCoroutineScope(StateHolder stateHolder) {
        DispatcherElement dispatcherElement = DispatcherElement.INSTANCE;
        Intrinsics.checkNotNullParameter(stateHolder, "composer");
        Job2.JobKey jobKey = Job2.JobKey.INSTANCE;
        CoroutineContext context = stateHolder.getCoroutineContext();
        Job2 job2 = context.get(jobKey);
        CoroutineContext withJob = context.plus(new LeafNode(job2));
        CoroutineContext dispatcher = withJob.plus(dispatcherElement);
        return CoroutineScopes.create(dispatcher);
    }

    /**
     * Records the callback as a side effect inside its own group; no key is compared, so it is
     * recorded on every call.
     */
    public static final void rememberOnce(CompletionCallback completionCallback, StateHolder stateHolder) {
        Intrinsics.checkNotNullParameter(completionCallback, "effect");
        stateHolder.startGroup(-1288466761);
        stateHolder.recordSideEffect(completionCallback);
        stateHolder.endGroup();
    }
}
