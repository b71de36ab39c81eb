/*
 * Helpers for building child coroutine contexts. newCoroutineContext merges a scope's context with
 * an added one through mergeContexts, then appends Dispatchers.DEFAULT when no interceptor is
 * present. mergeContexts first calls containsCopyableElement to decide whether a plain plus is
 * enough; otherwise it folds with a local MergeFolder and with CopyingFolder, so
 * CopyableThreadContextElement values are copied or merged rather than reused.
 * updateUndispatchedCompletion walks the caller frames of a continuation to find a
 * ScopedContinuation and stores a pair of context and result in it.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.ObjectRef;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CopyableThreadContextElement;

public final class CoroutineContextUtils {
    /**
     * Merges the scope's context with the given one and copies copyable elements.
     * Dispatchers.DEFAULT is added when the result is not that dispatcher itself and has no
     * continuation interceptor.
     */
    public static final CoroutineContext newCoroutineContext(CoroutineScope scope, CoroutineContext context) {
        // copyElements is true here, so copyable elements of both contexts are copied rather than
        // reused.
        CoroutineContext combined = mergeContexts(scope.getCoroutineContext(), context, true);
        CoroutineContext2 dispatcher = Dispatchers.DEFAULT;
        // The identity check stops a context that is exactly the dispatcher from gaining it a
        // second time, and a context that already carries an interceptor keeps its own.
        return (combined != dispatcher && combined.get(ContinuationInterceptor1.Key) == null) ? combined.plus(dispatcher) : combined;
    }

    /**
     * Returns the nearest ScopedContinuation among the caller frames after recording (context,
     * result) in its threadLocalState. It returns null when the continuation is not a stack frame,
     * the context has no ContinuationInterceptor1 key, a SuspendLambdaImpl is met first, or the
     * frame chain ends.
     */
    public static final ScopedContinuation<?> updateUndispatchedCompletion(Continuation<?> continuation, CoroutineContext context, Object result) {
        boolean undispatchedContinuation;
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        if (context.get(ContinuationInterceptor1.Key) != null) {
            CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
            while (true) {
                if (frame instanceof SuspendLambdaImpl) {
                    undispatchedContinuation = false;
                    break;
                }
                frame = frame.getCallerFrame();
                if (frame == null) {
                    return null;
                }
                if (frame instanceof ScopedContinuation) {
                    undispatchedContinuation = true;
                    break;
                }
            }
            ScopedContinuation<?> undispatched = undispatchedContinuation ? (ScopedContinuation<?>) frame : null;
            if (undispatched != null) {
                undispatched.threadLocalState.set(new Pair<>(context, result));
            }
            return undispatchedContinuation ? (ScopedContinuation<?>) frame : null;
        }
        return null;
    }

    public static final boolean containsCopyableElement(CoroutineContext context) {
        return ((Boolean) context.fold(Boolean.FALSE, ContainsCopyableFolder.INSTANCE)).booleanValue();
    }

    /**
     * copyElements decides whether copyable elements of the first context that have no counterpart
     * in addedContext are copied or reused. Copyable elements of addedContext are copied whenever
     * it holds any.
     */
    public static final CoroutineContext mergeContexts(CoroutineContext context, CoroutineContext addedContext, boolean copyElements) {
        boolean hasCopyableElements = containsCopyableElement(context);
        boolean addedContextHasCopyableElements = containsCopyableElement(addedContext);
        if (hasCopyableElements || addedContextHasCopyableElements) {
            // The added context sits in an ObjectRef so that MergeFolder can remove keys from it
            // while folding.
            final ObjectRef<CoroutineContext> added = new ObjectRef<>();
            added.element = addedContext;
            EmptyContext emptyContext = EmptyContext.INSTANCE;

            // Copies or merges copyable elements of the context with those of the added context.
            final class MergeFolder extends Lambda implements Function2 {
                @Override
                public Object invoke(Object oo1, Object oo2) {
                    CoroutineContext acc = (CoroutineContext) oo1;
                    CoroutineContext.Element element = (CoroutineContext.Element) oo2;
                    CoroutineContext merged;
                    if (!(element instanceof CopyableThreadContextElement)) {
                        merged = acc.plus(element);
                    } else if (added.element.get(element.getKey()) == null) {
                        CopyableThreadContextElement copyable = (CopyableThreadContextElement) element;
                        merged = acc.plus(copyElements ? copyable.copyForChild() : copyable);
                    } else {
                        // When both sides hold the key, the two are combined with mergeForChild
                        // and the key is dropped from the added context; without the drop, the
                        // final plus would replace the merged element. Example: the context has A
                        // under key K and the added context has B under K, so the result holds
                        // A.mergeForChild(B) and the added context no longer has K.
                        merged = acc.plus(((CopyableThreadContextElement) element).mergeForChild(added.element.get(element.getKey())));
                        added.element = added.element.minusKey(element.getKey());
                    }
                    return merged;
                }

                MergeFolder() {
                    super(2);
                }
            }

            CoroutineContext combined = context.fold(emptyContext, new MergeFolder());
            if (addedContextHasCopyableElements) {
                added.element = added.element.fold(emptyContext, CopyingFolder.INSTANCE);
            }
            // Elements left in the added context override same-key elements of the folded result,
            // because plus gives the right side priority.
            return combined.plus(added.element);
        }
        return context.plus(addedContext);
    }

}
