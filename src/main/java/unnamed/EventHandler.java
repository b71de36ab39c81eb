/*
 * Interaction source that reports whether it accepts an interaction and processes one through a
 * suspending call taking a Continuation.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.InteractionSource;
import kotlin.coroutines.Continuation;

public interface EventHandler extends InteractionSource {
    boolean accepts(Interaction interaction);

    Object process(Interaction interaction, Continuation<? super Unit> continuation);
}
