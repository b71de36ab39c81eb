/*
 * IOException that carries an int status code next to the usual message and cause. Every
 * constructor requires the code, and DEFAULT_CODE is defined as zero.
 */
package unnamed;

import java.io.IOException;

public class StatusIoException extends IOException {
   public static final int DEFAULT_CODE = 0;
   public final int code;

   public StatusIoException(int code) {
      this.code = code;
   }

   public StatusIoException(String message, int code) {
      super(message);
      this.code = code;
   }

   public StatusIoException(String message, Throwable cause, int code) {
      super(message, cause);
      this.code = code;
   }

   public StatusIoException(Throwable cause, int code) {
      super(cause);
      this.code = code;
   }
}
