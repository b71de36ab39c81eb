/*
 * IOException subclass whose status codes all pass through remapErrorCode, which turns 2000 into
 * 2001 when the second argument is 1. fromIoException sorts an IOException into a status and wraps
 * it, returning a CleartextNotPermittedException for the cleartext case.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class RemappedStatusIoException extends StatusIoException {
   /**
    * The single-status constructors pass 1 as the second argument, so new
    * RemappedStatusIoException(2000) carries 2001; the IOException constructor passes
    * fileUsedForCache instead.
    */
   public RemappedStatusIoException(int status) {
      super(remapErrorCode(status, 1));
   }

   /**
    * Order matters: SocketTimeoutException extends InterruptedIOException, so it is tested first
    * to get 2002 rather than 1004. The cleartext test needs the whole normalized message to match,
    * meaning it starts with "cleartext" and later contains "not permitted". Anything else becomes
    * 2001.
    */
   public static RemappedStatusIoException fromIoException(IOException ioException, DataSpec requestSpec, int fileUsedForCache) {
      String errorMessage = ioException.getMessage();
      int remoteStatusCode;
      if (ioException instanceof SocketTimeoutException) {
         remoteStatusCode = 2002;
      } else if (ioException instanceof InterruptedIOException) {
         remoteStatusCode = 1004;
      } else if (errorMessage != null && StringUtils.normalize(errorMessage).matches("cleartext.*not permitted.*"))
      {
         remoteStatusCode = 2007;
      } else {
         remoteStatusCode = 2001;
      }
      if (remoteStatusCode == 2007) {
         return new CleartextNotPermittedException(ioException, requestSpec);
      } else {
         return new RemappedStatusIoException(ioException, remoteStatusCode, fileUsedForCache);
      }
   }

   public RemappedStatusIoException(String message, int status) {
      super(message, remapErrorCode(status, 1));
   }

   public RemappedStatusIoException(IOException ioException, int status, int fileUsedForCache) {
      super(ioException, remapErrorCode(status, fileUsedForCache));
   }

   public RemappedStatusIoException(String message, IOException ioException, int status) {
      super(message, ioException, remapErrorCode(status, 1));
   }

   public static int remapErrorCode(int status, int tempDownloadRecord) {
      // Status 2000 is reported as 2001 when the second argument is 1
      if (status == 2000 && tempDownloadRecord == 1) {
         return 2001;
      }

      return status;
   }
}
