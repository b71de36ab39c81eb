package unnamed

/**
 * The writes that the DAOs of viewer.db share. Each generated _Impl runs them through its insert
 * and update adapters inside one transaction; insert gives the new row id, or -1 when the row is
 * ignored.
 */
interface BaseDao<T> {
    suspend fun insert(obj: T): Long

    suspend fun insertAll(list: List<T>): List<Long>

    suspend fun update(obj: T)

    suspend fun updateAll(list: List<T>)
}
