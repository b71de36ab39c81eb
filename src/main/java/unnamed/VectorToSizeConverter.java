/*
 * Reverses SizeToVectorConverter: packs an AnimationVector2D's v1 and v2 back into one long and
 * wraps it as a TransformOrigin, so animated values become origins again.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VectorToSizeConverter extends Lambda implements Function1
{

    public static final VectorToSizeConverter INSTANCE = new VectorToSizeConverter();

    @Override
    public final Object invoke(Object obj)
    {
        AnimationVector2D vector = (AnimationVector2D) obj;
        Intrinsics.checkNotNullParameter(vector, "it");
        long packed = ComposeHelpers.packFloats(vector.v1, vector.v2);
        return new TransformOrigin(packed);
    }

    public VectorToSizeConverter()
    {
        super(1);
    }
}
