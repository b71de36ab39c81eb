/*
 * Two-argument Kotlin lambda that ignores its second argument and calls k3.f with the composer and
 * its stored flags.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FlaggedUpdateLambda extends Lambda implements Function2 {

    public final int changedFlags;

    public FlaggedUpdateLambda(int changedFlags) {
        super(2);
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        hm0 composer = (hm0) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is always set, so stored flags of 4 reach k3.f as 5.
        k3.f(composer, (this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
