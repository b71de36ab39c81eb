/*
 * Callback that receives a name and a boolean value in one call.
 */
package unnamed;

public interface ValueChangeListener2 { void onValueChanged(String name, boolean value); }
