package unnamed;

/**
 * Callback for a single result: first a subscription handle, then a success or an error.
 */
public interface SingleResultObserver<T> {
  void onSubscribe(LifecycleHolder d);

  void onSuccess(T t);

  /**
   * The error value has the result type T, not Throwable.
   */
  void onError(T e);
}
