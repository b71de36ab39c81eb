/*
 * A mutable pair of Float coordinates with value equality, subtraction and a helper that divides a
 * point into a FloatPoint.
 */
package unnamed

class ScaledPoint(var x: Float = 0F, var y: Float = 0F) {


    fun setXY(x: Number, y: Number) {
        this.x = x.toFloat()
        this.y = y.toFloat()
    }

    companion object {
        /**
         * Returns a FloatPoint, not a ScaledPoint, with each coordinate divided by divisor; a zero
         * divisor gives infinite or NaN values, because Float division does not throw.
         */
        fun divide(point: ScaledPoint, divisor: Float) =
            FloatPoint(0F, 0F).apply { set(point.x / divisor, point.y / divisor) }
    }

    override fun toString() = "ScaledPoint(x=$x, y=$y)"

    operator fun minus(scaledPoint: ScaledPoint) =
        ScaledPoint(x - scaledPoint.x, y - scaledPoint.y)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScaledPoint) return false
        if (x != other.x) return false
        if (y != other.y) return false
        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        return result
    }
}
