/*
 * Adapts a Kotlin Function1 to ThrowingFunction. The constructor fixes caseId, and apply uses it
 * to pick the type that the function's result is cast to before returning it. Cases 1, 5 and 6 all
 * cast to ObservedState. Any id outside 0 to 8 casts to File.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.modules.home.presentation.view.RunningTalkResourceState;
import com.zoho.showtime.viewer.modules.home.presentation.view.VideoMaterialView;

import java.io.File;

public final class TransformFunction implements ThrowingFunction {
    public final int caseId;
    public final Function1 function;

    public TransformFunction(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // Each branch first checks that the wrapped function is non-null, then casts its result; a
        // result of the wrong type throws ClassCastException. For example, with caseId 8, a
        // function returning a String passes through, while one returning an Integer throws; a
        // null result passes any of the casts.
        switch (this.caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Pair) this.function.invoke(obj);
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ObservedState) this.function.invoke(obj);
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (AudioStream) this.function.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (VideoMaterialView.VideoData) this.function.invoke(obj);
            case 4:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (u05) this.function.invoke(obj);
            case 5:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ObservedState) this.function.invoke(obj);
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ObservedState) this.function.invoke(obj);
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (RunningTalkResourceState) this.function.invoke(obj);
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (String) this.function.invoke(obj);
            default:
                // Reads FileSource.INSTANCE before the call, which initializes that class before
                // the cast to File.
                FileSource fileSource = FileSource.INSTANCE;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (File) this.function.invoke(obj);
        }
    }
}
