package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Container for status information
 */
public interface StatusResult2 {

    /**
     * Get the Status object for the operation.
     */
    Status getStatus();
}
