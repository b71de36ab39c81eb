/*
 * Single-method callback that receives an ErrorCode for each update.
 */
package unnamed;

public interface UpdateListener {
    void onUpdate(ErrorCode errorCode);
}
