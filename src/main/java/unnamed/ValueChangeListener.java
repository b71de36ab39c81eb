/*
 * A callback with one method that receives a new float value.
 */
package unnamed;

public interface ValueChangeListener {
    void onValueChanged(float f);
}
