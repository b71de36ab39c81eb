package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * A request refused because the platform doesn't permit cleartext (http) traffic; status 2007.
 */
public final class CleartextNotPermittedException extends RemappedStatusIoException {
    public final DataSpec dataSpec;

    public CleartextNotPermittedException(IOException cause, DataSpec dataSpec) {
        super("Cleartext HTTP traffic not permitted", cause, 2007);
        this.dataSpec = dataSpec;
    }
}
