/*
 * Runs suspend tasks in a shared scope, gated by a state flow. doTask launches a coroutine that
 * waits for the state to read Finished, and then runTask marks the state Started for the task's
 * duration. Uncaught failures go to the exception handler, which logs them.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ThrowableUtilsKt as DebuggableObjectHolder

/**
 * Launches tasks in [scope]; each one waits until the state is [TaskState.Finished] before it runs.
 */
@Suppress("JoinDeclarationAndAssignment")
class QueuedTask(
    private val scope: CoroutineScope,
) {

    private val state: MutableStateFlow<TaskState>

    private val exceptionHandler = QueuedTaskExceptionHandler()

    init {
        // Starting at Finished lets the first queued task run without waiting.
        state = MutableStateFlow(TaskState.Finished)
    }

    private suspend fun runTask(task: suspend () -> Unit) {
        // state stays Started while task runs and becomes Finished once it returns or throws.
        state.value = TaskState.Started
        try {
            task()
        } finally {
            state.value = TaskState.Finished
        }
    }

    fun doTask(task: suspend () -> Unit) {
        scope.launch(exceptionHandler) {
            // Suspends until FinishedTaskFilterFlow yields its first value for the current state.
            FinishedTaskFilterFlow(state).first()
            runTask(task)
        }
    }

    class QueuedTaskExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The exception is always sent to analytics; the stack trace print goes through
            // printStackTraceIfDebug.
            DebuggableObjectHolder.printStackTraceIfDebug(exception)
            analytics.logException(exception)
        }
    }

    enum class TaskState {
        Started,
        Finished,
    }

}
