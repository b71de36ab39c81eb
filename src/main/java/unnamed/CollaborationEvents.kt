package unnamed

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Tells the collaboration join when the push connection is ready: PexConnectionManager passes on
 * each state of the connection.
 */
object CollaborationEvents {
    @JvmField
    val onCollaborationReadyToJoin: Subject<PexConnectionState> = BehaviorSubject.create()
}
