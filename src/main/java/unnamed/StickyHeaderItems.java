/*
 * Composable body for a sticky list header: it either skips its group when the composer allows, or
 * provides ContentLocals.local with the current ContentDefaults value and composes a
 * TotalCountContent built from items inside that provider.
 */
package unnamed;
import androidx.compose.runtime.ProvidedValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class StickyHeaderItems extends Lambda implements Function3 {
      public final List<ListItem> items;

      @Override
      public final Object invoke(Object receiver, Object composerObj, Object changed) {
            ModifierProvider scope = (ModifierProvider) receiver;
            StateHolder composer = (StateHolder) composerObj;
            int intValue = ((Number) changed).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$stickyHeader");
            // Nothing changed and the composer may skip: jump over this group.
            if ((intValue & 0x51) == 16 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
            } else {
                  // The provided value is read from the composer on each run, so the wrapped
                  // content sees the current default; items is the list this lambda was built
                  // with.
                  StateUtilsKt.CompositionLocalProvider(new ProvidedValue[]{ContentLocals.local.provides(ContentDefaults.current(composer, 0))}, (Function2) ComposableCache.composableLambda(composer, 28714377, new TotalCountContent(items)), composer, 56);
            }
            return Unit.INSTANCE;
      }

      public StickyHeaderItems(List<ListItem> items) {
            super(3);
            this.items = items;
      }
}
