package unnamed;

import io.reactivex.rxjava3.core.CompletableObserver;

/** A completable source (RxJava's CompletableSource): onResult subscribes the observer to it. */
public interface TaskResultListener {
    /**
     * @param result the observer that subscribes to this source.
     */
    void onResult(CompletableObserver result);
}
