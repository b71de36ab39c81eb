/*
 * Renders one entry of $items through S, which receives the item scope, the index, the composer
 * and change bits. When the bit tests and composer.t() allow, it skips through composer.A().
 * Otherwise it shows the entry's name, formatted into the name_with_you string when isSelf is set.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.R;

import java.util.List;

public final class ListItemContent extends Lambda implements i22 {
    public final List $items;

    public ListItemContent(List list) {
        super(4);
        this.$items = list;
    }

    @Override
    public final Object S(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int dirty;
        jv2 itemScope = (jv2) scopeArg;
        int intValue = ((Number) indexArg).intValue();
        hm0 composer = (hm0) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$items");
        // Bits 14 describe the scope argument and bits 112 the index. When the caller left them
        // unset, composer.O or composer.i records 4 or 32 for a changed value and 2 or 16 for an
        // unchanged one.
        if ((changed & 14) == 0) {
            dirty = (composer.O(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.i(intValue) ? 32 : 16;
        }
        if ((dirty & 731) == 146 && composer.t()) {
            composer.A();
        } else {
            Object item = this.$items.get(intValue);
            int itemChanged = dirty & 14;
            ListItem listItem = (ListItem) item;
            // Each composer.e opens a group that a later composer.K closes; the inner pair
            // surrounds only the label choice.
            composer.e(-722655903);
            int itemDirty;
            // itemChanged keeps only bits 14 of dirty, so the 112 test below always passes and
            // listItem is always compared through composer.O.
            if ((itemChanged & 14) == 0) {
                itemDirty = (composer.O(itemScope) ? 4 : 2) | itemChanged;
            } else {
                itemDirty = itemChanged;
            }
            if ((itemChanged & 112) == 0) {
                itemDirty |= composer.O(listItem) ? 32 : 16;
            }
            if ((itemDirty & 731) == 146 && composer.t()) {
                composer.A();
            } else {
                composer.e(-794597154);
                String label;
                if (listItem.isSelf) {
                    String format = l21.o(R.string.name_with_you, composer);
                    label = d47.a(new Object[]{listItem.name}, 1, format, "format(format, *args)");
                } else {
                    label = listItem.name;
                }
                composer.K();
                long fontSize = lx1.K(16);
                li2.a companion = li2.b;
                long value = v27.a();
                y96.c(label, itemScope.a(rx1.I(400.0f, new li2(value), 1)), 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        null, null, composer, 3072, 0, 65524);
            }
            composer.K();
        }
        return Unit.INSTANCE;
    }
}
