package unnamed

/**
 * The choices of the analytics settings screen (1 to 7) and the consent codes that StateStore keeps
 * for them: 1 usage and crash reports with the user id, 2 both without it, 3 usage with the user
 * id, 4 usage without it, 5 crash reports with the user id, 6 crash reports without it, 7 nothing.
 */
object SettingsValues {
    private val STORED = intArrayOf(1, 4, 2, 5, 3, 6, -1)

    @JvmStatic
    fun allValues(): IntArray = intArrayOf(1, 2, 3, 4, 5, 6, 7)

    @JvmStatic
    fun toStored(value: Int): Int = STORED[value - 1]
}
