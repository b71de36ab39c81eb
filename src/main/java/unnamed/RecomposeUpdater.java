/*
 * Function of a composer and a change mask that re-invokes the stored composable content with the
 * stored flags.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RecomposeUpdater extends Lambda implements Function2 {
    public final Function2<Composer, Integer, Unit> content;
    public final int changedFlags;

    public RecomposeUpdater(Function2<? super Composer, ? super Integer, Unit> content, int changedFlags) {
        super(2);
        this.content = (Function2<Composer, Integer, Unit>) content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Number) changed).intValue();
        // The lowest bit is always set on the stored flags before the call, so 6 becomes 7 and 7
        // stays 7.
        RecomposeHelper.invokeContent(this.content, currentComposer, changedFlags | 1);
        return Unit.INSTANCE;
    }
}
