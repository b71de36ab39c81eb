/*
 * Compose content wrapper that runs the captured content only while the entry's active state is
 * true, inside a reusable group keyed by that flag. When the flag is false, the group is
 * deactivated rather than composed, and the composer is told whether the flag changed.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda3 extends Lambda implements Function2 {
    public final Function2<Composer, Integer, Unit> $content;
    public final ContentHost.Entry $value;

    public ContentLambda3(ContentHost.Entry value, Function2<? super Composer, ? super Integer, Unit> content) {
        super(2);
        this.$value = value;
        this.$content = (Function2<Composer, Integer, Unit>) content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // When the incoming change flags masked with 11 equal 2 and the composer allows skipping,
        // the whole group is skipped to its end.
        if ((((Number) o1).intValue() & 11) != 2 || !composer.getSkipping()) {
            boolean booleanValue = (Boolean) this.$value.active.getValue();
            Function2<Composer, Integer, Unit> function2 = this.$content;
            composer.startReusableGroup(booleanValue);
            // Recording the flag with changed() lets deactivateToEndGroup know whether it differs
            // from the previous composition.
            boolean changed = composer.changed(booleanValue);
            if (booleanValue) {
                // The content gets 0 as its change flags.
                function2.invoke(composer, 0);
            } else {
                composer.deactivateToEndGroup(changed);
            }
            composer.endReusableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
