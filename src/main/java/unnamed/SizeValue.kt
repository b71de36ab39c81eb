/*
 * A sealed set of singleton keys, each of which fixes through its type parameter the value type it
 * carries: Float for sizes, angles and ratios, ColorProvider for brush and colour, and a StopItem
 * list for stops.
 */
package unnamed

sealed class SizeValue<T>() {
    object Padding:SizeValue<Float> ()
    object Margin:SizeValue<Float> ()
    object Radius:SizeValue<Float> ()

    object Left  :SizeValue<Float> ()
    object Height:SizeValue<Float> ()
    object Weight :SizeValue<Float> ()
    object Jitter : SizeValue<Float> ()
    object Ratio : SizeValue<Float> ()
    object Elevation : SizeValue<Float> ()
    object Opacity :SizeValue<Float> ()
    object Degrees :SizeValue<Float> ()
    object Bias :SizeValue<Float> ()
    object Offset :SizeValue<Float> ()
    object BrushValue : SizeValue<ColorProvider>()
    object ColorValue :SizeValue<ColorProvider>()

    object StopList : SizeValue<List<StopItem>>()


}
