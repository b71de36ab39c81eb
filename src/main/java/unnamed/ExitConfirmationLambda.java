/*
 * A two-argument composable callback, taking a composer and change flags, that draws the exit
 * confirmation button labelled exit_presentation_confirmation_yes and wired to the stored
 * callback.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ExitConfirmationLambda extends Lambda implements Function2 {
    public final CompletionCallback<Unit> $onExitConfirmed;
    public final int $onExitCancelled;

    public ExitConfirmationLambda(CompletionCallback<Unit> completionCallback, int i) {
        super(2);
        this.$onExitConfirmed = completionCallback;
        this.$onExitCancelled = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        StateHolder stateHolder2 = (StateHolder) o;
        // When the flag bits under mask 11 equal exactly 2 and the composer is skipping, the group
        // is skipped and nothing is drawn; for example flags 2 can skip, while flags 3 always
        // draw.
        if ((((Number) o1).intValue() & 11) == 2 && stateHolder2.isSkipping()) {
            stateHolder2.skipToGroupEnd();
        } else {
            ProvidableLocal defaultLocal = ComposeLocals.DEFAULT;
            // Only the bits of the stored int under mask 112 are passed on as flags.
            ExitDialogs.confirmButton(com.zoho.showtime.viewer.R.string.exit_presentation_confirmation_yes, this.$onExitConfirmed, stateHolder2, this.$onExitCancelled & 112);
        }
        return Unit.INSTANCE;
    }
}
