package unnamed

import com.zoho.showtime.viewer.model.pex.Data

/**
 * A session screen with local broadcast receivers that live while it is started, a toolbar whose
 * navigation it handles, and a running talk that is projected to this user alone.
 */
abstract class BaseViewerActivity : SessionBaseActivity() {
    override fun onStart() {
        super.onStart()
        registerLocalReceivers()
    }

    override fun onStop() {
        unregisterLocalReceivers()
        super.onStop()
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
