package unnamed

import com.zoho.showtime.viewer.model.pex.Data

/**
 * A session screen with local broadcast receivers that live as long as it does (also while it is
 * stopped behind the payment screen, whose answers they take), a toolbar whose
 * navigation it handles, and a running talk that is projected to this user alone.
 */
abstract class BaseViewerActivity : SessionBaseActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        registerLocalReceivers()
    }

    override fun onDestroy() {
        unregisterLocalReceivers()
        super.onDestroy()
    }

    /** The projected running talk (a "projectRunningTalk" push) goes to [processPrivateRunningTalk]. */
    override fun onDataReceived2(data: Data) {
        processPrivateRunningTalk(data)
    }

    /** The toolbar's navigation icon was tapped. */
    open fun onToolbarNavigation() {
        onBackPressed()
    }

    open fun registerLocalReceivers() {}

    open fun unregisterLocalReceivers() {}

    open fun processPrivateRunningTalk(privateMsgData: Data) {}
}
