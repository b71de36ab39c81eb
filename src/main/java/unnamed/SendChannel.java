/*
 * Send side of a channel. Elements enter through trySend or the suspending sendSuspend, close ends
 * sending with an optional cause, and isClosedForSend reports that state. invokeOnClose registers
 * a handler that receives a Throwable.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface SendChannel<E> {
  boolean close(Throwable cause);

  Object trySend(E element);

  boolean isClosedForSend();

  final class DefaultImpls {
    // Default-argument variant of close: always closes without a cause
    public static boolean close(SendChannel sendChannel, Throwable th, int mask, Object obj) {
      return sendChannel.close(null);
    }
  }

  void invokeOnClose(Function1<? super Throwable, Unit> handler);

  Object sendSuspend(E element, Continuation<? super Unit> continuation);
}
