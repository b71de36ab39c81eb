/*
 * Singleton ContextFactory with two methods. combine appends a horizontal-alignment modifier to a
 * given chain. create returns a layout-weight modifier whose weight is fixed at 1.0.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ModifierFactory implements ContextFactory {
    public static final ModifierFactory INSTANCE = new ModifierFactory();

    @Override
    public final Modifier2 combine(Modifier2 modifier2) {
        // Static field read through a typed null reference.
        AlignmentSpec.Horizontal horizontal = ((AlignmentDefaults.Values) null).horizontal;
        Intrinsics.checkNotNullParameter(modifier2, "<this>");
        // The alignment modifier is added after the receiver's existing chain.
        return modifier2.then(new HorizontalAlignModifier(horizontal));
    }

    @Override
    public final Modifier2 create(boolean z) {
        // The weight is the constant 1.0, so this check always passes.
        if (!(1.0f > 0.0d)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
        }
        return new LayoutWeightImpl(z);
    }
}
