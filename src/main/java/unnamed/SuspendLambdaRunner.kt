/*
 * Runs a suspend block on a receiver through a hand-built continuation: the first resumption
 * starts the block with this object as its continuation, so the block's eventual result resumes it
 * once more.
 */
package unnamed
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

import kotlin.coroutines.Continuation

/**
 * Continuation that starts a suspend block with its receiver on first resumption.
 */
@Suppress("UNCHECKED_CAST")
class SuspendLambdaRunner<R, T>(
    completion: Continuation<T>,
    private val block: suspend R.() -> T,
    private val receiver: R,
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    var label = 0

    /**
     * Label 0 starts the block. Label 1 means the block had suspended and this resumption carries
     * its result, which is returned. Any later call throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            return result.getOrThrow()
        }
        label = 1
        result.getOrThrow()
        return (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
    }
}
