/*
 * Compose content lambda that reads two item-list sources through lv2.n, with EmptyList passed in
 * for each, and hands both lists to ItemListComposable.ItemList.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ItemListContent2 extends Lambda implements Function2 {
    public final cr1<List<ListItem>> $firstItems;
    public final cr1<List<ListItem>> $secondItems;

    public ItemListContent2(cr1<? extends List<ListItem>> firstItems, cr1<? extends List<ListItem>> secondItems) {
        super(2);
        $firstItems = (cr1<List<ListItem>>) (cr1) firstItems;
        $secondItems = (cr1<List<ListItem>>) (cr1) secondItems;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue() & 11;

        // The change flags are masked with 11, and a result of 2 while the composer can skip
        // leaves the group untouched. For example, flags 6 give 6 & 11 = 2 and may skip, while
        // flags 1 give 1 and always recompose.
        if (intValue != 2 || !composer.getSkipping()) {
            ItemListComposable.ItemList((List<ListItem>) lv2.n($firstItems, EmptyList.INSTANCE, null, composer, 2).getValue(), (List<ListItem>) lv2.n($secondItems, EmptyList.INSTANCE, null, composer, 2).getValue(), composer, 72);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
