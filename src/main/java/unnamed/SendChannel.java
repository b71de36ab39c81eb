package unnamed;

public interface SendChannel<E> {
  boolean close(Throwable cause);

  /**
   * Non-suspending counterpart of sendSuspend; the outcome comes back as a plain Object.
   */
  Object trySend(E element);

  boolean isClosedForSend();

  final class DefaultImpls {
    // Default-argument variant of close: always closes without a cause
    public static boolean close(SendChannel sendChannel, Throwable th, int mask, Object obj) {
      return sendChannel.close(null);
    }
  }

  void invokeOnClose(q12<? super Throwable, em6> handler);

  Object sendSuspend(E element, ur0<? super em6> continuation);
}
