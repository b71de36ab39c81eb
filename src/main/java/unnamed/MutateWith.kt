/*
 * Runs a suspending block on a receiver under the mutex's lock, tagged with the caller's priority
 * and current Job.
 */
package unnamed
import androidx.compose.foundation.MutatorMutex

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

suspend fun <T : Any, R> MutatorMutex.mutateWith(
    priority: vo3,
    receiver: T,
    block: suspend T.() -> R
): R? = coroutineScope {
    val ctx = coroutineContext
    // coroutineScope always supplies a Job, so this lookup does not fail here.
    val job = ctx[Job.Key]!!

    val mine = MutatorMutex.a(priority, job)
    // register this mutator before taking the lock
    MutatorMutex.a(this@mutateWith, mine)

    b.withLock {
        try {
            receiver.block()
        } finally {
            a.compareAndSet(mine, null)
        }
    }
}
