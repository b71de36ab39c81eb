/*
 * Declares a boolean query and a call that returns a Batch of BatchItem for two longs.
 */
package unnamed;
import com.google.android.gms.common.api.Batch;

public interface TimeProvider {
    boolean a();

    Batch<BatchItem> b(long first, long second);
}
