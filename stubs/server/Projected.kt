// Stands in for the backend's side of a trainer projecting an attendee's question to a running
// talk's audience: the question's presenter action becomes 2 (projected) or 3 (projection closed)
// and goes out over the talk's collaboration channel as a "question" change, as
// PieCollaborationHandler reads it.
package stubs.server

/** The trainer projects [question] to its talk's audience, or with [shown] false closes the projection. */
fun Backend.project(question: Question, shown: Boolean = true) {
    question.presentorAction = if (shown) 2 else 3
    collaborate(store.talk(question.talkId) ?: error("No talk ${question.talkId}"), "question", question, "slideShow")
}
