/*
 * A two-argument function that calls UpdateVectorHelper.show with the captured state, flag and
 * changed bits, plus the composer it is given. The second argument is unboxed and then ignored.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UpdateBlock extends Lambda implements Function2 {

    public UpdateBlock(UpdateState state, boolean visible, int changed) {
        super(2);
        this.state = state;
        this.force = visible;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        hm0 composer = (hm0) composerArg;
        ((Number) changedArg).intValue();
        // The lowest bit is always set: a changed value of 6 is passed as 7, and 7 stays 7.
        UpdateVectorHelper.show(this.state, this.force, composer, this.changed | 1);
        return Unit.INSTANCE;
    }

    public final int changed;
    public final boolean force;
    public final UpdateState state;
}
