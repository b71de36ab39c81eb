/*
 * Request body that streams a file into a DataSink. It reports the file's current length and a
 * content type fixed at construction.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.autofill.ContentType;
import com.google.android.exoplayer2.upstream.DataSink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.logging.Logger;

public final class FileRequestBody extends RequestPayload {

  public final ContentType contentType;
  public final File file;

  public FileRequestBody(ContentType contentType, File file) {
    this.contentType = contentType;
    this.file = file;
  }

  @Override
  public final void writeTo(DataSink sink) throws IOException {
    File file = this.file;
    Logger logger = IoLogging.logger;
    Intrinsics.checkNotNullParameter(file, "<this>");
    // Opening the stream happens before the try, so a missing file throws FileNotFoundException
    // with nothing left to close.
    StreamSource source = new StreamSource(new FileInputStream(file), IoTimeout.NONE);
    try {
      sink.writeAll(source);
    } catch (Throwable e) {
      try {
        // The original throwable is rethrown after the source is closed with it; closeFinally gets
        // null only on the success path.
        throw e;
      } finally {
        Closeables.closeFinally(source, e);
      }
    }
    Closeables.closeFinally(source, null);
  }

  @Override
  public final long contentLength() {
    // Read on each call; File.length gives 0 for a missing file, and the value can differ from the
    // bytes written if the file changes between calls.
    return file.length();
  }

  @Override
  public final ContentType contentType() {
    return contentType;
  }
}
