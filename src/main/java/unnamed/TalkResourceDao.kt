package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The TalkResource table: the resources (handouts, links, presentations) of each talk.
 */
interface TalkResourceDao : BaseDao<TalkResourceEntity> {
    fun getTalkResources(sessionId: String?, talkId: String?): Flow<List<TalkResourceEntity>>

    fun hasAfterSessionResource(talkId: String?): Boolean

    fun countForTalk(talkId: String?): Flow<Int>

    suspend fun existsForTalk(talkId: String?): Boolean

    suspend fun deleteBySessionAndTalk(sessionId: String?, talkId: String?)

    suspend fun deleteBySession(sessionId: String?)
}
