/*
 * Single-method callback for an action that may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface IoAction {

    void perform() throws IOException;
}
