package unnamed

/** A panel that slides over a screen (as a drawer does) and that back closes first. */
interface DrawerPanel {
    fun isOpen(): Boolean

    fun close()

    companion object {
        /** No panel: never open. */
        @JvmField
        val NONE: DrawerPanel = object : DrawerPanel {
            override fun isOpen() = false

            override fun close() {}
        }
    }
}
