/*
 * Two-argument function that combines the stored rv2 receiver with the oy5 argument into a yv2. It
 * calls the stored block with that yv2 and a new vp0 holding the same long, and returns the
 * block's result as od3.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScopedBlockAction extends Lambda implements Function2 {
    public final rv2 receiver;
    public final Function2<xv2, vp0, od3> block;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        oy5 scope = (oy5) obj;
        // The long is copied out of the vp0 argument before scope is checked for null.
        long constraints = ((vp0) obj2).a;
        Intrinsics.checkNotNullParameter(scope, "$this$null");
        yv2 measureScope = new yv2(this.receiver, scope);
        return (od3) this.block.invoke(measureScope, new vp0(constraints));
    }

    public ScopedBlockAction(rv2 receiver, Function2<? super xv2, ? super vp0, ? extends od3> block) {
        super(2);
        this.receiver = receiver;
        this.block = (Function2<xv2, vp0, od3>) block;
    }
}
