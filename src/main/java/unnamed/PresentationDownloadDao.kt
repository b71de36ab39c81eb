/*
 * Data access for presentation download register entries. deleteAllFor first reads every entry for
 * a presentation and removes each entry's stored image by its talk resource id on the IO
 * dispatcher. Only then does it delete the rows through deleteFor.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class PresentationDownloadDao : BaseDao<PresentationDownloadRegisterEntity> {
    abstract suspend fun findAllFor(presentationId: String): List<PresentationDownloadRegisterEntity>

    abstract suspend fun findEntry(talkId: String, talkResourceId: String): PresentationDownloadRegisterEntity?

    abstract fun updateEntry(talkId: String, talkResourceId: String)

    abstract suspend fun deleteFor(presentationId: String)

    suspend fun deleteAllFor(presentationId: String) {
        findAllFor(presentationId).forEach { (_, talkResourceId) ->
            withContext(Dispatchers.IO) {
                PresentationDataRepository.deleteImage(talkResourceId)
            }
        }
        // Rows go only after every image deletion has returned, because the lookup above needs
        // them.
        deleteFor(presentationId)
    }
}
