/*
 * Deprecated interface that joins ComponentRegistrar with OptionsApplier and declares no members
 * of its own.
 */
package unnamed;
import com.google.firebase.components.ComponentRegistrar;

@Deprecated
public interface LegacyCallbacks extends ComponentRegistrar, OptionsApplier {
}
