package unnamed;

public interface LongStore {
	void dispatch(kd4 event);
	
	/**
	 * The return type is a boxed Long, so an implementation may return null.
	 */
	Long loadLong(final String settingsName);
}
