/*
 * On each connection value it receives, refetches the presenter info and integration properties
 * for the current session, then emits Unit downstream. Fetched presenter info is saved as the
 * talk's connection details, and fetched integration properties are set on the stored talk details
 * response. Each failure is parsed into an error response and posted to the fragment's session
 * view model when parsing gives one. The two results are handled independently, so one failing
 * does not skip the other.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view

import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import com.zoho.showtime.viewer.room.ViewerDataBase
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ViewerSessionManager
import unnamed.AppGlobals
import unnamed.DebugFlags
import unnamed.toErrorResponse as parseErrorResponse

class NetworkChangeMapCollector(
    private val downstream: FlowCollector<Unit>,
    private val presentationFragment: PresentationFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (DebugFlags.isLoggingEnabled) {
            try {
                AppGlobals.analytics.logDebug(
                    presentationFragment.javaClass.simpleName + ":" + System.identityHashCode(presentationFragment),
                    "networkChangeFlow() map called"
                )
            } catch (e: Exception) {
            }
        }
        // The fragment must be attached and its host must be a PresentationHomeActivity, or
        // requireActivity or the cast throws.
        val sessionHelper = (presentationFragment.requireActivity() as PresentationHomeActivity).getSessionHelper()
        val sessionDao = ViewerDataBase.getInstance().getSessionUserDao()
        // The user id is what the session user DAO decodes for the session id, or an empty string
        // when that is null.
        val details = presentationFragment.fetchPresenterInfoAndIntegProps(
            sessionDao.decodeSerializableTagged(sessionHelper.getSessionId()).orEmpty(), sessionHelper.getSessionId()
        )

        val audiencePresenterInfo = details.runningTalk
        if (audiencePresenterInfo.isSuccess) {
            val info = audiencePresenterInfo.getOrThrow()
            if (DebugFlags.isLoggingEnabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        presentationFragment.javaClass.simpleName + ":" + System.identityHashCode(presentationFragment),
                        "onNetworkReconnect() called with: audiencePresenterInfo = [" + info + "]"
                    )
                } catch (e: Exception) {
                }
            }
            ViewerSessionManager.INSTANCE.saveTalkConnectionDetails(AppGlobals.getAppContext(), info)
        } else {
            val errorResponse = parseErrorResponse(audiencePresenterInfo.exceptionOrNull())
            if (errorResponse != null) {
                // postValue is used because in the fragment's chain, which has
                // flowOn(Dispatchers.IO), this emit runs on the IO dispatcher.
                presentationFragment.sessionViewModel.errorResponse.postValue(errorResponse)
            }
        }

        val integPropDetails = details.integPropDetails
        if (integPropDetails.isSuccess) {
            // Safe call: with no stored talk details response, the fetched properties are dropped.
            TalkDetails.INSTANCE.talkDetailsResponse?.setIntegPropDetails(integPropDetails.getOrThrow())
        } else {
            val errorResponse = parseErrorResponse(integPropDetails.exceptionOrNull())
            if (errorResponse != null) {
                presentationFragment.sessionViewModel.errorResponse.postValue(errorResponse)
            }
        }

        // Unit is emitted whether or not either fetch succeeded.
        downstream.emit(Unit)
    }
}
