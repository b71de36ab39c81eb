/*
 * Turns a stream of API responses into a stream of MemberStatusEvent values, so an upstream error
 * reaches downstream as an event rather than as an error. Each subscriber gets its own
 * ResponseObserver, which wraps either a response or a throwable in an event and leaves the other
 * side null.
 */
package unnamed;
import androidx.databinding.BaseObservable;

import java.util.Objects;

public final class ResponseObservable<T> extends BaseObservable<MemberStatusEvent> {
  public final BaseObservable<ApiResponse2<T>> source;

  public ResponseObservable(BaseObservable<ApiResponse2<T>> source) {
    this.source = source;
  }

  @Override public final void subscribeActual(Observer2<? super MemberStatusEvent> observer) {
    source.subscribe(new ResponseObserver<>(observer));
  }

  public static final class ResponseObserver<R>
      implements Observer2<ApiResponse2<R>> {
    public final Observer2<? super MemberStatusEvent> downstream;

    public ResponseObserver(Observer2<? super MemberStatusEvent> downstream) {
      this.downstream = downstream;
    }

    @Override public final void onSubscribe(Disposable2 disposable) {
      downstream.onSubscribe(disposable);
    }

    /**
     * A null response throws NullPointerException out of onNext instead of being delivered.
     */
    @Override public final void onNext(ApiResponse2<R> response) {
      downstream.onNext(new MemberStatusEvent(Objects.requireNonNull(response, "response == null")
       , null));
    }

    @Override public final void onError(Throwable throwable) {
      // The error becomes one event followed by onComplete. If delivering that event throws, the
      // throwable goes to onError instead; if onError throws too, that failure is rethrown when
      // fatal and otherwise reported to ErrorHooks together with the first one.
      try {
        downstream.onNext(new MemberStatusEvent(null, Objects.requireNonNull(throwable, "error == " +
            "null")));
      } catch (Throwable inner) {
        try {
          downstream.onError(inner);
        } catch (Throwable t2) {
          Utils.rethrowFatal(t2);
          ErrorHooks.onError(new CombinedException(inner, t2));
        }
        return;
      }
      downstream.onComplete();
    }

    @Override public final void onComplete() {
      downstream.onComplete();
    }
  }
}
