/*
 * Maps an index to the String at that position in a captured list. The list is stored by
 * reference, so later changes to it show through.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemLookupLambda extends Lambda
    implements Function1
{

    public final List items;

    @Override
    public final Object invoke(Object obj)
    {
        // Any Number is accepted; intValue truncates it before the list lookup.
        String item = (String)items.get(((Number)obj).intValue());
        Intrinsics.checkNotNullParameter(item, "it");
        return item;
    }

    public ItemLookupLambda(List list)
    {
        super(1);
        items = list;
    }
}
