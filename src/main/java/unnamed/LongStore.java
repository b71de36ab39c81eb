/*
 * Declares dispatching a Preference and loading a possibly null Long by settings name.
 */
package unnamed;
import androidx.work.impl.model.Preference;

public interface LongStore {
	void dispatch(Preference event);
	
	Long loadLong(final String settingsName);
}
