/*
 * A shared two-argument composable lambda that draws the switch-account dialog title from a string
 * resource, or skips its group.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SwitchAccountAction extends Lambda implements Function2 {
    public static final SwitchAccountAction INSTANCE = new SwitchAccountAction();

    public SwitchAccountAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        // The title is skipped only when the flags masked with 11 equal 2 and the composer is
        // skipping; in every other case the string is looked up and drawn with flags 0.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.isSkipping()) {
            DialogTitleText.render(
                    ResourceStrings.stringResource(com.zoho.showtime.viewer.R.string.switch_account_dialog_title, composer),
                    composer,
                    0);
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
