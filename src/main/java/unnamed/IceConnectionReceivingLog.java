/*
 * Captures the ICE receiving flag and returns the onIceConnectionReceivingChange log line on
 * invoke, where the boolean prints as true or false.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IceConnectionReceivingLog extends Lambda implements Function0 {
    public final boolean receiving;

    public IceConnectionReceivingLog(boolean receiving) {
        super(0);
        this.receiving = receiving;
    }

    @Override
    public final Object invoke() {
        return "onIceConnectionReceivingChange:: receiving=" + this.receiving;
    }
}
