/*
 * Shared helper that returns a Typeface derived from the given one with weight i and italic flag z
 * through Typeface.create, rejecting a null argument or a null result.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;

public final class TypefaceFactory {
    public static final TypefaceFactory INSTANCE = new TypefaceFactory();

    public final Typeface createStyledTypeface(Typeface typeface, int i, boolean z) {
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        Typeface create = Typeface.create(typeface, i, z);
        Intrinsics.checkNotNullExpressionValue(create, "create(typeface, finalFontWeight, finalFontStyle)");
        return create;
    }
}
