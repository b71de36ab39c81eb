package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultReleaser {
    public final BasePendingResult result;

	public PendingResultReleaser(BasePendingResult result) {
		this.result = result;
	}

	// Releases the held result once this object is garbage collected.
	@Override
	public final void finalize() throws Throwable {
		// Runs on the finalizer thread whenever the collector chooses, possibly never.
		// super.finalize runs afterwards.
		BasePendingResult.k(result.h);
		super.finalize();
	}
}
