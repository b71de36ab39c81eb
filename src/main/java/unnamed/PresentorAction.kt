package unnamed

/** The presenter's state for a question (AudienceQuestion.presentorAction, by ordinal). */
enum class PresentorAction {
    NONE,
    ANSWERED,
    PROJECTED,
    PROJECTION_CLOSED
}
