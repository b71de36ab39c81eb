package unnamed

/** Why a connection's state changed: a title and a subtitle for the log and the monitoring. */
interface ConnectionStateCause : NamedItem2 {
    fun title(): String? = getTitle()

    fun subtitle(): String? = getSubtitle()
}
