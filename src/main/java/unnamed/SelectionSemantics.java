/*
 * Semantics block that tags a node with selection-handle info. It records whether the node is the
 * start or end handle and the offset captured at construction.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionSemantics extends Lambda implements Function1 {
    public final boolean isStart;
    public final long offset;

    public SelectionSemantics(boolean z, long j) {
        super(1);
        this.isStart = z;
        this.offset = j;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsReceiver semanticsReceiver = (SemanticsReceiver) obj;
        Intrinsics.checkNotNullParameter(semanticsReceiver, "$this$semantics");
        // isStart true maps to SelectionStart and false to SelectionEnd; the offset is passed
        // through unchanged.
        semanticsReceiver.set(SemanticsKeys.SELECTION_HANDLE, new SelectionHandleInfo(this.isStart ? HandleType.SelectionStart : HandleType.SelectionEnd, this.offset));
        return Unit.INSTANCE;
    }
}
