package unnamed

import org.json.JSONObject

/**
 * A statistic of an update prompt (StatsTypes names what happened: shown, update, ignore, remind
 * me later, not supported dismissed), handed to the engagement manager with the usage statistics;
 * it is sent among their app updates.
 */
class UpdateStats(
    @JvmField val stats: String,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val updateId: String
) : JsonRecord {
    @JvmField
    var connectionState = -1

    @JvmField
    var networkType = -1

    override fun getIndex(): Int = 5

    override fun size(): Int = toJson().toString().length

    override fun toJson(): JSONObject = JSONObject()
        .put("updateid", updateId)
        .put("action", stats)
        .put("starttime", startTime)
        .put("endtime", endTime)
        .put("networkstatus", connectionState)
        .put("edge", networkType)
}

/** The names of the update prompt's statistics codes. */
object StatsTypes {
    @JvmStatic
    fun toName(stats: Int): String = when (stats) {
        1 -> "impression"
        2 -> "update"
        3 -> "ignore"
        4 -> "remindlater"
        5 -> "nonsupportedcancel"
        else -> stats.toString()
    }
}
