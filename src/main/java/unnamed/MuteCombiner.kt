/*
 * Passes the spotlight value through unless the flag is set, which forces false.
 */
package unnamed

class MuteCombiner(
    private val spotlighted: Boolean,
    private val flag: Boolean
) {
    fun combine() : Boolean {
        return if (flag) false else spotlighted
    }
}
