package unnamed

/**
 * Where the waiting room leaves the viewer: still waiting, let in, in the session, or rejected
 * (the audience's status -4, -5, any other, or -6). RunningTalkCollector branches on this order.
 */
enum class JoinRequestStatus {
    StayInWaitingRoom,
    AllowedForSession,
    JoinSession,
    RejectedForSession
}
