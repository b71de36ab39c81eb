package unnamed

/** The kind of form a form screen shows (SessionEvaluationActivity: the session's evaluation). */
enum class ScreenType {
    EVALUATION
}
