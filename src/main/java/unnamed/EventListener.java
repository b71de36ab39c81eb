/*
 * Callback that receives a NamedEnum event together with an activity string.
 */
package unnamed;

public interface EventListener {
	void onEvent(NamedEnum event, String activity);
}
