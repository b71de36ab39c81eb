package unnamed

import io.reactivex.rxjava3.functions.Predicate

/** Picks the events of one audio bridge member (by its user id) out of the bridge's stream events. */
class MemberEventSelector(private val member: AudioBridgeMember) : Predicate<Pair<Long, AudioStateParams>> {
    override fun test(event: Pair<Long, AudioStateParams>): Boolean = event.first == member.memberUserId
}
