/*
 * Models an integer setting that is absent, left at its default, or set to an explicit Int.
 */
package unnamed

sealed class IntSetting {
    object None : IntSetting()
    object Default : IntSetting()
    class Value(val value: Int) : IntSetting()
}
