package unnamed
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Runs [block] with itself as continuation on the first resume and hands back the result on the second
class BlockCoroutine(
    completion: Continuation<*>,
    context: CoroutineContext,
    private val block: suspend () -> Any?
) : ContinuationImpl(completion as Continuation<Any?>, context) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // The label advances before block runs, so the next resume takes branch 1.
                label = 1
                // A failure passed to the first resume is rethrown before block is started.
                result.getOrThrow()
                (block as (Continuation<Any?>) -> Any?).invoke(this)
            }
            1 -> {
                // The second resume hands back block's result, or rethrows its failure.
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
