package unnamed

private suspend fun ExceptionManagerImpl.rotateNonFatals() {
    val createdAt = database.nonFatalDao().getNonFatalsSince(createdAtMillis)
    if (createdAt.size >= retryLimit) {
        // Keeps only the last retryLimit entries, e.g. 12 entries with limit 10 deletes the first
        // 2.
        val findRemove = createdAt.subList(0, createdAt.size - retryLimit)
        database.nonFatalDao().deleteNonFatals(findRemove)
    }
}
