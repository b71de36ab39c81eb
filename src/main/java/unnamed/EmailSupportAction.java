/*
 * A shared two-argument composable lambda that draws account details with fixed text and a no-op
 * callback, or skips its group.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EmailSupportAction extends Lambda implements Function2 {
    public static final EmailSupportAction INSTANCE = new EmailSupportAction();

    public EmailSupportAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        // The group is skipped only when the flags masked with 11 equal 2 and the composer is
        // skipping. For example, flags 2 while skipping skips, and flags 3 always draws.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.isSkipping()) {
            CompositionKey key = CompositionStatics.localKey;
            SwitchAccountComposablesKt.accountDetails("Jane Doe", "jane.doe@mail.example", null, NoOpLambda.INSTANCE, composer, 3510);
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
