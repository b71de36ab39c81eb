/*
 * One-argument function that takes a typeface request and resolves it again through the captured
 * FontFamilyResolver. The rebuilt request has the font family cleared but keeps the weight, style,
 * synthesis flags and cache key, and the function returns the value of the result.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.font.TypefaceRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FontWeightResolver extends Lambda implements Function1 {
    public final FontFamilyResolver $resolver;

    public FontWeightResolver(FontFamilyResolver resolver) {
        super(1);
        this.$resolver = resolver;
    }

    @Override
    public final Object invoke(Object obj) {
        TypefaceRequest request = (TypefaceRequest) obj;
        Intrinsics.checkNotNullParameter(request, "it");
        FontFamilyResolver resolver = this.$resolver;
        FontWeight fontWeight = request.fontWeight;
        int fontStyle = request.fontStyle;
        int fontSynthesis = request.fontSynthesis;
        Object cacheKey = request.cacheKey;
        Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
        // Passing null as the first argument is the only difference from the incoming request. The
        // rebuilt request goes to resolve, and getValue's result is returned.
        return resolver.resolve(new TypefaceRequest(null, fontWeight, fontStyle, fontSynthesis, cacheKey)).getValue();
    }
}
