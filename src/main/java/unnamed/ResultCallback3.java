/*
 * Deprecated callback with separate success and failure notifications, neither of which carries
 * data.
 */
package unnamed;

@Deprecated
public interface ResultCallback3 {
    void onSuccess();

    void onFailure();
}
