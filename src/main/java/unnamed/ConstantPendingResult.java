/*
 * BasePendingResult whose failure result is fixed at construction: createFailedResult ignores the
 * Status and returns the stored w05 cast to R.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ConstantPendingResult<R extends w05> extends BasePendingResult<R> {
    public final w05 result;

    public ConstantPendingResult(w05 result) {
        super(null);
        this.result = result;
    }

    @Override
    public final R createFailedResult(Status status) {
        return (R) this.result;
    }
}
