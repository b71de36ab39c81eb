/*
 * One-argument Kotlin function that appends each received String to the list given at
 * construction, which the caller shares, and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class AddToListLambda extends Lambda implements Function1 {
    public final ArrayList<String> items;

    public AddToListLambda(ArrayList<String> arrayList) {
        super(1);
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        String str2 = (String) obj;
        // A null argument fails here, before the list changes.
        Intrinsics.checkNotNullParameter(str2, "it");
        this.items.add(str2);
        return Unit.INSTANCE;
    }
}
