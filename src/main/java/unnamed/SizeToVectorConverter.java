/*
 * Turns a TransformOrigin into a two-value animation vector by unpacking its x and y from the
 * packed long, so origins can be animated.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SizeToVectorConverter extends Lambda implements Function1
{

    public static final SizeToVectorConverter INSTANCE = new SizeToVectorConverter();

    @Override
    public final Object invoke(Object obj)
    {
        long l = ((TransformOrigin) obj).packedValue;
        return new AnimationVector2D(TransformOrigin.getX(l), TransformOrigin.getY(l));
    }

    public SizeToVectorConverter()
    {
        super(1);
    }
}
