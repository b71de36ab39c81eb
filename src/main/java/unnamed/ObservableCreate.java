/*
 * Adapts an emitter-style source to an observer. Each subscription wraps the observer in a
 * CreateEmitter, hands that emitter to the observer as its disposable, and then lets the source
 * push values through it. The emitter forwards values while it is not disposed and disposes itself
 * in finally after a terminal event.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableCreate<T> extends Observable<T> {
    public final EmitterSource<T> source;

    /**
     * The held reference is the emitter's own disposable state, which is read and disposed through
     * DisposableHelper.
     */
    public static final class CreateEmitter<T> extends AtomicReference<Disposable2> implements Emitter2<T>, Disposable2 {
        public final Observer2<? super T> downstream;

        public final boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable2) get());
        }

        public final void onComplete() {
            if (!isDisposed()) {
                try {
                    this.downstream.onComplete();
                } finally {
                    DisposableHelper.dispose(this);
                }
            }
        }

        @Override
        public final void onNext(T t) {
            // A null value becomes a NullPointerException that is sent as onError; if the emitter
            // is already disposed, it goes to RxJavaPlugins.onError instead.
            if (t == null) {
                NullPointerException nullPointerException = new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
                if (!tryError(nullPointerException)) {
                    RxJavaPlugins.onError(nullPointerException);
                    return;
                }
                return;
            }
            if (!isDisposed()) {
                this.downstream.onNext(t);
            }
        }

        public CreateEmitter(Observer2<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public final String toString() {
            return String.format("%s{%s}", new Object[]{CreateEmitter.class.getSimpleName(), super.toString()});
        }

        /**
         * Returns false without calling downstream once disposed. Otherwise it delivers the error
         * and disposes in finally, even if onError throws.
         */
        public final boolean tryError(Throwable th) {
            if (isDisposed()) {
                return false;
            }
            try {
                this.downstream.onError(th);
                return true;
            } finally {
                DisposableHelper.dispose(this);
            }
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }
    }

    public ObservableCreate(EmitterSource<T> emitterSource) {
        this.source = emitterSource;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        CreateEmitter emitter = new CreateEmitter(observer);
        // onSubscribe comes before source.subscribe so that the observer holds the disposable
        // before any value is emitted.
        observer.onSubscribe(emitter);
        try {
            this.source.subscribe(emitter);
        } catch (Throwable th) {
            // Fatal throwables are rethrown. Others become onError, or go to RxJavaPlugins when
            // the emitter is already disposed.
            Utils.rethrowFatal(th);
            if (!emitter.tryError(th)) {
                RxJavaPlugins.onError(th);
            }
        }
    }
}
