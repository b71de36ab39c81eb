/*
 * Declares access to SessionMaterial2 rows keyed by session id, on top of BaseDao;
 * observeBySessionId returns a Flow of lists rather than a single read.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface SessionMaterialDao : BaseDao<SessionMaterial2> {
    fun observeBySessionId(sessionId: String?, eventId: String?): Flow<List<SessionMaterial2>>

    suspend fun deleteBySessionId(sessionId: String?)

    suspend fun updateDetails(sessionId: String?, eventId: String?)
}
