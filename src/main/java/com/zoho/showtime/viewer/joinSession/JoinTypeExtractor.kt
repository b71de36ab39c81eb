package com.zoho.showtime.viewer.joinSession

import android.content.Context
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.util.api.ApiUrls.DataCenter
import unnamed.AppGlobals
import unnamed.ViewerSessionManager as AppDatabase2
import unnamed.DebugFlags.logDebug as printIfDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zoho.showtime.viewer.model.Session
import unnamed.QuestionDatabase

/**
 * It uses [DataCenter] for domain info and [JoinResult] for output.
 */
object JoinTypeExtractor {

    /**
     * Extracts the join type from the input [JoinRequest].
     */
    suspend fun extract(request: JoinRequest): JoinStateHolder.JoinState {

        // A url takes precedence over sessionJson, which takes precedence over the request's own
        // fields.
        val shortenUrl = request.url
        if (shortenUrl != null) {
            val appContext = AppGlobals.getAppContext()

            // The flag is written synchronously with commit() before the url is fetched, and the
            // commit result is only logged.
            val editor = appContext.getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit()
            editor.putBoolean("loading_from_link", true)
            printIfDebug(AppDatabase2.TAG, "LOADING_FROM_LINK: true saved :${editor.commit()}")

            val extractedType = withContext(Dispatchers.Default) { fetchUrl(shortenUrl) }

            return JoinStateHolder.JoinState(extractedType , null)
        }

        val sessionJson = request.sessionJson
        if(sessionJson != null){
            val result = withContext(Dispatchers.IO) {
                ParseSessionJson.parse(sessionJson)
            }


            val data = result
            val sessionDetailRes = data?.session
            // Requires parse to have succeeded and domainRequired to be a valid index into
            // DataCenter.values().
            val mCurDCEnum: DataCenter =
                DataCenter.values()[data!!.domainRequired]


            // A closed reason of 0 means the session is still open
            if (sessionDetailRes == null || sessionDetailRes.sessionClosedReason != 0){
                // A missing session is handled the same way as a closed one.
                val talkId = data.talk?.talkId
                withContext(Dispatchers.IO) {
                    markSessionCompleted(sessionDetailRes , talkId)
                }

                // No destination is returned, only the session_completed message.
                return JoinStateHolder.JoinState(null , R.string.session_completed)
            }else {
                return JoinStateHolder.JoinState(JoinResult.UrlJoin.SavedSession(
                    data.zaid,
                    sessionDetailRes.sessionId,
                    data.talk?.talkId,
                    data.audienceId,
                    data.baseDomain,
                    domain = mCurDCEnum
                ),null)

            }
        }

        // Without a data center in the request, the one the app has selected is joined.
        return JoinStateHolder.JoinState(JoinResult.UrlJoin.SavedSession(request.zaid , request.sessionId , request.talkId , request.audienceId , request.baseDomain , request.domain ?: AppDatabase2.INSTANCE.domainSelected) , null)

    }

    /**
     * A saved session that has closed leaves the list of registered sessions.
     */
    private fun markSessionCompleted(session: Session?, talkId: String?) {
        val sessionId = session?.sessionId ?: return
        if (talkId != null) QuestionDatabase.getInstance().deleteRegisteredSessionForTalk(sessionId, talkId)
        else QuestionDatabase.getInstance().deleteRegisteredSession(sessionId)
    }

    /**
     * Classifies a link by its host and path (GetJoinTypeForUrlContinuation holds the rules).
     */
    private fun fetchUrl(url: String): JoinResult =
        GetJoinTypeForUrlContinuation(url, null).invokeSuspend(Unit) as JoinResult

}
