package unnamed

/**
 * The usage statistics (AppticsEngagementManagerImpl): records are bound as they happen, stored
 * together on release, and sent by syncEngagements.
 */
interface EngagementManager {

    suspend fun syncEngagements()

    fun bind(record: JsonRecord)


    fun release()

    suspend fun isEngagementDataAvailable(): Boolean
}
