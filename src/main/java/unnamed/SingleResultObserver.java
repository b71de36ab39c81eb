/*
 * Callback contract: a subscription receives a LifecycleOwner, then success or an error, and both
 * results are typed T.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;

public interface SingleResultObserver<T> {
  void onSubscribe(LifecycleOwner d);

  void onSuccess(T t);

  void onError(T e);
}
