package unnamed

/**
 * A row of the analytics database's FeedbackEntity table: one feedback report of a device and user
 * row. feedbackId is the server's id once the report is sent (-1 before); syncFailedCounter counts
 * the failed sends.
 */
class FeedbackEntity(@JvmField val deviceRowId: Int, @JvmField val userRowId: Int) {
    @JvmField
    var rowId = 0

    @JvmField
    var feedbackId = -1L

    @JvmField
    var feedInfoJson = ""

    @JvmField
    var guestMam = ""

    @JvmField
    var syncFailedCounter = 0

    /** The sending worker's name for feedbackId. */
    var feedId: Long
        get() = feedbackId
        set(value) {
            feedbackId = value
        }

    /** The feedback screen's names for the report JSON and a guest's address. */
    var feedInfo: String
        get() = feedInfoJson
        set(value) {
            feedInfoJson = value
        }

    var guestInfo: String
        get() = guestMam
        set(value) {
            guestMam = value
        }
}
