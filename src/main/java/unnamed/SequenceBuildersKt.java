/*
 * Builds lazy sequences. asSequence wraps an iterator so it can be walked only once.
 * generateSequence starts from a seed and derives each following element with the given function,
 * and returns the empty sequence when the seed is null.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;

import java.util.Iterator;

public class SequenceBuildersKt extends SequencesJvm {
    public static final <T> ViewSequence<T> asSequence(final Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        ViewSequence<T> viewSequence = new ViewSequence<T>() {
            @Override
            public final Iterator<T> iterator() {
                return (Iterator<T>) iterator;
            }
        };
        // Wrapping makes a second call to iterator() fail, because the single underlying iterator
        // cannot restart.
        return viewSequence instanceof ConstrainedOnceSequence ? viewSequence : new ConstrainedOnceSequence<>(viewSequence);
    }

    public static final <T> ViewSequence<T> generateSequence(final T t, Function1<? super T, ? extends T> function1) {
        // Supplies the seed as the first element
        final class SeedProvider extends Lambda<T> implements CompletionCallback<T> {
            public SeedProvider() {
                super(0);
            }

            @Override
            public final T onComplete() {
                return t;
            }
        }
        return t == null ? EmptyIterable.EMPTY : new ComputedSequence<>(new SeedProvider(), function1);
    }
}
