package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The state of the feedback screen (AppticsFeedbackActivity) that outlives a rotation: the attached
 * pictures, the accounts offered as sender (the last entry picks another account), the accounts
 * picked on this screen, and the chosen one (-1 until the list is filled).
 */
class AppticsFeedbackViewModel : ViewModel() {
    @JvmField
    val attachments = ArrayList<FeedbackAttachment>()

    @JvmField
    val accountsList = ArrayList<String>()

    @JvmField
    val addedAccounts = ArrayList<String>()

    @JvmField
    var selectedAccountPosition = -1

    /** The number of attachments, which the layout shows. */
    @JvmField
    val attachmentCount = MutableLiveData(0)
}
