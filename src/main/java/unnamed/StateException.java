/*
 * IllegalStateException that carries a message and a cause and adds no behaviour of its own.
 */
package unnamed;

public final class StateException extends IllegalStateException {
   public static final int SERIAL_VERSION;

   static {
      SERIAL_VERSION = 0;
   }

   public StateException(String msg, Throwable throwable) {
      super(msg, throwable);
   }
}
