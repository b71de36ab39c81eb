// Stands in for the backend's side of the conference: the presenter's moves of an
// attendee between breakout rooms, pushed to the attendee's app as the app's push handler reads
// them (PexMessageHandler: actions "audBreakoutRoomChange" and "breakoutSessionMemberAddition").
package stubs.server

/**
 * The presenter moves the attendee of [userId] to [room] of [breakout]; the push tells their app (a member of
 * the breakout's rooms changed: the main talk's breakout gives the attendee's room anew).
 */
fun Backend.moveToRoom(breakout: Breakout, userId: String?, room: Talk) {
    breakout.assigned[store.audience(breakout.talkId, userId).audienceTalkMappingId] = room.talkId
    push.send(mapOf("model" to "breakout", "action" to "audBreakoutRoomChange", "talkId" to breakout.talkId, "breakout" to breakout))
    push.send(mapOf("model" to "breakout", "action" to "breakoutSessionMemberAddition", "talkId" to breakout.talkId, "breakout" to breakout))
}
