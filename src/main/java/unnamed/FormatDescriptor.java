/*
 * Exposes an index, a FontWeight format and a status code, plus an empty nested Listener
 * interface.
 */
package unnamed;
import androidx.compose.ui.text.font.FontWeight;

public interface FormatDescriptor {

    public interface Listener {
    }

    int getIndex();

    FontWeight getFormat();

    int getStatus();
}
