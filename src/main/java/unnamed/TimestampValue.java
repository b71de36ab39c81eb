/*
 * Compose Interaction that carries only a long timestamp, set at construction.
 */
package unnamed;
import androidx.compose.foundation.interaction.Interaction;

public final class TimestampValue implements Interaction {
    public final long timestamp;

    public TimestampValue(long timestamp) {
        this.timestamp = timestamp;
    }
}
