/*
 * Closed set of nine stateless task states, each a singleton, so when expressions over TaskState
 * can be exhaustive.
 */
package unnamed

sealed class TaskState : TypeTag() {
    object Idle : TaskState()
    object Loading : TaskState()
    object Failed : TaskState()
    object Succeeded : TaskState()
    object Queued : TaskState()
    object Retrying : TaskState()
    object Paused : TaskState()
    object Cancelled : TaskState()
    object Completed : TaskState()
}
