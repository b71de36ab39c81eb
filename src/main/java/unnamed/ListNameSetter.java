/*
 * A semantics lambda that writes the fixed list name "PeopleList" into the receiver under
 * SemanticsUtilsKt.listNameKey.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ListNameSetter extends Lambda implements Function1 {
    public final String $listName;

    /**
     * The name is fixed here; no constructor argument changes it.
     */
    public ListNameSetter() {
        super(1);
        this.$listName = "PeopleList";
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
        String str = this.$listName;
        KProperty<Object>[] kPropertyArr = SemanticsUtilsKt.properties;
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        // The delegate's setValue takes the receiver, the KProperty at index 8 of
        // SemanticsUtilsKt.properties, and the string to store.
        SemanticsUtilsKt.listNameKey.setValue(semanticsPropertyReceiver, SemanticsUtilsKt.properties[8], str);
        return Unit.INSTANCE;
    }
}
