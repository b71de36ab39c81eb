package unnamed

/**
 * Where the waiting room leaves the viewer: still waiting, rejected, let in, or in the session
 * (the audience's status -4, -6, -5, or any other).
 */
enum class JoinRequestStatus {
    StayInWaitingRoom,
    RejectedForSession,
    AllowedForSession,
    JoinSession
}
