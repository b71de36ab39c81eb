// Stands in for the backend's side of a trainer's removal of an attendee from a running talk: the
// audience is blocked (status -2) and every open push socket gets a custom message (mtype "2") with
// the action "attendeeKickout" and the removed audience as talkAudience, as PexMessageHandler reads it.
package stubs.server

/** The trainer removes [audience] from its talk. */
fun Backend.kickOut(audience: Audience) {
    audience.status = -2
    push.send(mapOf("action" to "attendeeKickout", "talkId" to audience.talkId, "talkAudience" to audience))
}
