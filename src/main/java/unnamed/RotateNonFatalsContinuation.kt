/*
 * Deletes the leading session row IDs beyond retryLimit; for example, 5 rows with a limit of 3
 * deletes the first 2.
 */
package unnamed

internal suspend fun ExceptionReporter.rotateNonFatals() {
    val createdAt = database.nonFatalDao().getRowIdsBySession(createdAtMillis)
    if (createdAt.size >= retryLimit) {
        val findRemove = createdAt.subList(0, createdAt.size - retryLimit)
        database.nonFatalDao().deleteRows(findRemove)
    }
}
