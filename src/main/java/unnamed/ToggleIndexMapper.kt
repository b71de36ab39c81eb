package unnamed

/** The settings screen's case for a choice of SettingsValues (1 to 7 give 0 to 6; none gives 7). */
object ToggleIndexMapper {
    @JvmStatic
    fun toIndex(value: Int): Int = value - 1
}
