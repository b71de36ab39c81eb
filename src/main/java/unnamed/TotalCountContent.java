/*
 * Composable content that shows the total-count string resource for the captured item list, in 16
 * sp text over the theme's background colour. It skips recomposition when the change flags and the
 * composer allow it.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

// 类名 [TotalCountContent]
// 方法名 [invoke]
// 访问修饰符 [final]
public final class TotalCountContent extends Lambda implements Function2 {
    public final List<ListItem> $items;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateHolder composer = (StateHolder) obj;
        // Nothing changed and the group may be skipped: reuse the previous output.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The list size is the format argument, so an empty list shows a count of 0.
            String text = StringResources.stringResource(com.zoho.showtime.viewer.R.string.total_count, new Object[]{this.$items.size()}, composer);
            long fontSize = TextUnits.sp(16);
            TextComposables.text(text, BackgroundModifiers.background(SizeModifiers.fill(ModifierRoot.Companion.INSTANCE), ((ThemeColors) composer.consume(ThemeLocals.LOCAL_COLORS)).backgroundColor()), 0L, fontSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, null, null, composer, 3072, 0, 65524);
        }
        return Unit.INSTANCE;
    }

    public TotalCountContent(List<ListItem> list) {
        super(2);
        this.$items = list;
    }
}
