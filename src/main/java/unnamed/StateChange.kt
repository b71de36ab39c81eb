package unnamed

/** Where a change of the local member's media stands: none asked for, in progress, or done. */
enum class StateChange {
    None,
    StateChangeInProgress,
    StateChangeDone
}
