/*
 * Passes on a value only if its key differs from the key of the value just before it, so runs of
 * equal values collapse to one. The key selector is the identity function, which means the values
 * themselves are compared. In normal mode, onNext filters and forwards each value. In fused mode,
 * onNext only passes the signal downstream, and the consumer then pulls values through poll, which
 * filters the queue itself. For example, the input 1, 1, 2, 1 produces 1, 2, 1.
 */
package unnamed;

import java.util.Objects;

public final class DistinctUntilChangedObservable<T, K> extends AbstractObservable<T, T> {
    public final ThrowingFunction<? super T, K> keySelector;

    /**
     * Holds the last key seen. Nothing is read from lastKey until hasLastKey is set, so the first
     * value always passes.
     */
    public static final class DistinctUntilChangedObserver<T, K> extends FuseableObserver<T, T> {
        public final ThrowingFunction<? super T, K> keySelector;
        public final TypePair<? super K, ? super K> comparer;
        public K lastKey;
        public boolean hasLastKey;

        public DistinctUntilChangedObserver(Observer2<? super T> actual, ThrowingFunction<? super T, K> keySelector, TypePair<? super K, ? super K> comparer) {
            super(actual);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public final void onNext(T value) {
            if (done) {
                return;
            }

            // When fusion is active, the value is forwarded unchanged, and filtering happens when
            // downstream calls poll.
            if (fusionMode != 0) {
                downstream.onNext(value);
                return;
            }

            K key;
            try {
                key = keySelector.apply(value);

                boolean success;
                if (hasLastKey) {
                    Objects.requireNonNull((ObjectHelper.BiObjectPredicate) comparer);
                    // Two null keys count as equal. A null lastKey with a non-null key counts as
                    // different.
                    success = lastKey == key || (lastKey != null && lastKey.equals(key));

                    // lastKey is updated even when the keys match. That keeps the comparison
                    // always against the immediately previous value.
                    lastKey = key;

                    if (success) {
                        return;
                    }
                } else {
                    hasLastKey = true;
                    lastKey = key;
                }
            } catch (Throwable error) {
                // An exception from the key selector goes to fail, and the value is not forwarded.
                fail(error);
                return;
            }

            downstream.onNext(value);
        }

        @Override
        public final int requestFusion(int mode) {
            return enableFusion(mode);
        }

        @Override
        public final T poll() throws Exception {
            // Keeps draining the queue until it finds a value whose key differs, or the queue is
            // empty, in which case it returns null. An exception from the key selector propagates
            // to the caller.
            for (; ; ) {
                T nextValue = queue.poll();
                if (nextValue == null) {
                    return null;
                }

                K key = keySelector.apply(nextValue);

                if (!hasLastKey) {
                    hasLastKey = true;
                    lastKey = key;
                    return nextValue;
                }

                Objects.requireNonNull((ObjectHelper.BiObjectPredicate) comparer);
                if (!(lastKey == key || (lastKey != null && lastKey.equals(key)))) {
                    lastKey = key;
                    return nextValue;
                }

                // This value is a duplicate and is dropped. The loop then tries the next queued
                // value.
                lastKey = key;
            }
        }
    }

    public DistinctUntilChangedObservable(ObservableSource source) {
        super(source);
        // Identity key selector: each value acts as its own key.
        this.keySelector = (ThrowingFunction<? super T, K>) Consumers.IDENTITY;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new DistinctUntilChangedObserver<>(observer, keySelector, ObjectHelper.EQUALS));
    }

}
