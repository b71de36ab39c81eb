/*
 * Observer that forwards each changed value to a stored Function1. The variant number picks a
 * branch of the switch. Every branch, the default included, runs the same null check on the
 * function and then invokes it with the value. Branch 5 also reads
 * PresentationHomeActivity.Companion into a local that is never used afterwards.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

public final class ObserverCallbackAdapter implements Consumer {
    /**
     * Selects the branch in onChanged. Any int is accepted, and values outside 0 to 5 go to the
     * default branch.
     */
    public final int variant;
    public final Function1 function;

    @Override // unnamed.Consumer
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    Function1 function = this.function;
                    // Throws NullPointerException if the function is null, before anything is
                    // invoked.
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    // The value is passed on unchanged, including a null value, and the function's
                    // result is dropped.
                    function.invoke(obj);
                    return;
                }
            case 1:
                {
                    Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 2:
                {
                    Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 3:
                {
                    Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 4:
                {
                    Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 5:
                {
                    Function1 function = this.function;
                    PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            default:
                {
                    Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
        }
    }

    /**
     * The function comes first and the variant second, the reverse of the field order.
     */
    public ObserverCallbackAdapter(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }
}
