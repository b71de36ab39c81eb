/*
 * Wraps a ByteSink so that IOExceptions from write, flush and close are caught, recorded in
 * hasErrored and handed to onError instead of being thrown. After any failure, writes stop
 * reaching the delegate, while flush and close are still passed on.
 */
package unnamed;
import kotlin.Unit;

import java.io.EOFException;
import java.io.IOException;

public final class ErrorHandlingSink extends DelegatingSink {
    public boolean hasErrored;
    public final UnaryFunction<IOException, Unit> onError;

    public ErrorHandlingSink(ByteSink sink, UnaryFunction<? super IOException, Unit> function1) {
        super(sink);
        this.onError = (UnaryFunction<IOException, Unit>) function1;
    }

    @Override // unnamed.DelegatingSink
    public void write(Buffer2 source, long j) throws EOFException {
        if (this.hasErrored) {
            // Skipping consumes the bytes from the source buffer, so callers see the write as
            // complete even though nothing is sent.
            source.skip(j);
        } else {
            try {
                NullSafety.checkParameter(source, "source");
                this.delegate.write(source, j);
            } catch (IOException e) {
                this.hasErrored = true;
                this.onError.invoke(e);
            }
        }
    }

    @Override // unnamed.DelegatingSink
    public void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.hasErrored = true;
            this.onError.invoke(e);
        }
    }

    @Override // unnamed.DelegatingSink
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            this.hasErrored = true;
            this.onError.invoke(e);
        }
    }
}
