/*
 * A subclass of x36 whose a() invokes the stored callback each time it is called and then returns
 * -1.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpiringCallback extends x36 {
    public final Function0<Unit> callback;

    public ExpiringCallback(String str, boolean z, Function0<Unit> completionCallback) {
        // The name string and the flag go unchanged to the x36 constructor.
        super(str, z);
        this.callback = completionCallback;
    }

    @Override
    public long a() {
        this.callback.invoke();
        return -1;
    }
}
