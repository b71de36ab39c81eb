/*
 * Sends a user's vote on a question resource to the server, then refreshes the vote display from
 * the local database. sendVote launches in the given scope, does the network and database work on
 * IO and switches to Main only to update the view holder. A null voteId creates a new vote
 * carrying resource, talk and value, while a non-null one updates that vote with the value alone.
 * Counts are re-read from QuestionDatabase whether or not the request succeeds, so the UI shows
 * what is stored locally.
 */
package unnamed

import com.zoho.showtime.viewer.model.question.VoteResponse
import com.zoho.showtime.viewer.util.api.ApiUrls.INSTANCE as ApiUrls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class QuestionVoter(private val scope: CoroutineScope, private val talkId: String) {
    fun sendVote(
        voteViewHolder : TalkViewHolder,
        voteId: String?,
        resourceId: String,
        vote: Int
    ) {
        scope.launch {
            withContext(Dispatchers.IO) {
                // Failures become a Result instead of escaping the coroutine, so the database read
                // and UI update below still run.
                val response: Result<VoteResponse> = try {
                    val response = if (voteId == null) {
                        // The request body nests this object, giving {"vote": {"resourceId": ...,
                        // "talkId": ..., "vote": 1}} for a vote of 1.
                        val voteJson = arrayOf(
                            "resourceId" to resourceId,
                            "talkId" to talkId,
                            "vote" to vote
                        ).toJsonObject()
                        val body = arrayOf("vote" to voteJson)
                            .toJsonObject()
                            .jsonObjectToJsonBody()
                        RetrofitClientProvider.getEndPointService()
                            .postVote(ApiUrls.getViewerPrefix(), body)
                    } else {
                        // Only the value is sent, e.g. {"vote": {"vote": -1}}; the vote being
                        // changed is named by voteId in the call.
                        val voteJson = arrayOf("vote" to vote).toJsonObject()
                        val body = arrayOf("vote" to voteJson)
                            .toJsonObject()
                            .jsonObjectToJsonBody()
                        RetrofitClientProvider.getEndPointService()
                            .updateVote(ApiUrls.getViewerPrefix(), voteId, body)
                    }
                    Result.success(response)
                } catch (e: Exception) {
                    // Rethrown so that cancelling the scope stops the work instead of being
                    // recorded as a failed vote.
                    if (e is CancellationException) {
                        throw e
                    }
                    Result.failure(e)
                }
                if (response.isSuccess) {
                    // Only the vote returned by the server is stored, so local counts change only
                    // after a successful call.
                    response.getOrThrow().vote.also {
                        QuestionDatabase.getInstance().saveAudienceVote(it)
                    }
                } else {
                    response.exceptionOrNull()?.printStackTraceIfDebug()
                }
                // Read on both paths; after a failure the UI shows the previously stored state.
                val questionDatabase = QuestionDatabase.getInstance()
                val myVotesCount = questionDatabase.getVoteStatus(
                    resourceId,
                    ViewerSessionManager.INSTANCE.getAudienceTalkMappingId()
                )
                val questionVotesCount = questionDatabase.getVoteCounts(resourceId)
                if (LogConfig.isLoggingEnabled) {
                    try {
                        AppGlobals.analytics.debug(
                            "${this@QuestionVoter.javaClass.simpleName}:${System.identityHashCode(this@QuestionVoter)}",
                            "myVotesCount: $myVotesCount, questionVotesCount: $questionVotesCount"
                        )
                    } catch (e: Exception) {
                        // Logging failures are ignored.
                    }
                }
                // The view holder is updated only on the main thread, while the surrounding work
                // stays on IO.
                withContext(Dispatchers.Main) {
                    voteViewHolder.updateVoteUi(
                        myVotesCount,
                        questionVotesCount
                    )
                }
            }
        }
    }

}

/** Shows the question's vote counts and which way the user voted. */
private fun TalkViewHolder.updateVoteUi(myVote: VoteState, voteCounts: VoteState) =
    VoteUiKt.bindVoteState(1, this, myVote, voteCounts)
