package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The ClientLoginData table: the organisation portals the user has signed in to.
 */
abstract class ClientLoginDataDao : BaseDao<ClientLoginData> {
    abstract fun getAll(): Flow<List<ClientLoginData>>

    /** True when at least one portal login is stored. */
    abstract fun isReady(): Boolean

    /** Deletes the login of the given zaid. */
    abstract suspend fun loadItem(zaid: String?)
}
