/*
 * A function object that takes no arguments and returns true every time.
 */
package unnamed

private object ConstantTrueLambda : () -> Boolean {
    override fun invoke() = true
}
