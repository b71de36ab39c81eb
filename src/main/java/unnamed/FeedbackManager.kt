package unnamed

/** Takes a feedback report from the feedback screen and has it sent (FeedbackManagerImpl). */
interface FeedbackManager {
    /**
     * Stores the report (feedInfo, the JSON of the form), the compressed logs and diagnostics and
     * the URIs of the attached pictures, and schedules the upload. userId is the account that sends
     * it, guestInfo the address a guest gave.
     */
    fun addFeedback(
        feedInfo: String,
        userId: String?,
        guestInfo: String?,
        logs: StringBuilder?,
        diagnostics: StringBuilder?,
        attachmentUris: ArrayList<String>
    )
}
