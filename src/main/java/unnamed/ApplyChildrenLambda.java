/*
 * Holds an array of child nodes. When invoked with an applier, a slot writer and a scheduler, it
 * checks those arguments, then calls down on the applier once for each child and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.SlotWriter;

public final class ApplyChildrenLambda extends Lambda implements Function3 {
    public final Object[] $children;

    public ApplyChildrenLambda(Object[] objArr) {
        super(3);
        this.$children = objArr;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Applier applier = (Applier) obj;
        ParameterChecks.checkParameters(applier, "applier", (SlotWriter) obj2, "<anonymous parameter 1>", (TaskScheduler) obj3, "<anonymous parameter 2>");
        // The children are visited in array order. Each down call starts from the node the
        // previous one reached, so the applier descends through them as a nested chain.
        for (Object obj4 : this.$children) {
            applier.down(obj4);
        }
        return Unit.INSTANCE;
    }
}
