package unnamed;

public interface Callback {
  /**
   * Receives a single a06 result; nothing is returned to the caller.
   */
  void onResult(a06 result);
}
