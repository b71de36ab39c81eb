/*
 * Builds the lazy-list content for a section list. It reads the state's items and registers one
 * entry per item with animateContent, giving it a key lookup, a content-type lookup and a
 * composable item body. The item body captures the list, the click handler and the selected index,
 * so each item is drawn with access to both.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SectionListContent extends Lambda implements Function1 {
    public final SectionListState $this_SectionListContent;
    public final Function1<TalkListAction, Unit> $onItemClick;
    public final int $selectedIndex;

    public SectionListContent(SectionListState sectionListState, Function1<? super TalkListAction, Unit> function1, int i) {
        super(1);
        this.$this_SectionListContent = sectionListState;
        this.$onItemClick = (Function1<TalkListAction, Unit>) function1;
        this.$selectedIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentSwitcher contentSwitcher = (ContentSwitcher) obj;
        // The list scope receiver must not be null; a null receiver throws before any items are
        // registered.
        Intrinsics.checkNotNullParameter(contentSwitcher, "$this$LazyColumn");
        List<ClientLoginData> list = this.$this_SectionListContent.items;
        SectionKeyProvider sectionKeyProvider = SectionKeyProvider.INSTANCE;
        Function1<TalkListAction, Unit> function1 = this.$onItemClick;
        int i = this.$selectedIndex;
        // The item count and list are taken when this lambda runs, so a later change to the
        // state's items needs another run to show.
        int size = list.size();
        ItemLookupFunction itemLookupFunction = new ItemLookupFunction(list);
        ItemContentTypeFunction itemContentTypeFunction = new ItemContentTypeFunction(list);
        ItemContentFunction itemContentFunction = new ItemContentFunction(list, function1, i);
        // The composable wrapper is created with a fixed key and tracking on. It receives the item
        // body through update before animateContent gets it.
        ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(-632812321, true);
        composableLambda.update(itemContentFunction);
        contentSwitcher.animateContent(size, itemLookupFunction, itemContentTypeFunction, (Function4) composableLambda);
        return Unit.INSTANCE;
    }
}
