/*
 * Helpers over ViewSequence. map, filter and mapNotNull wrap the input in lazy sequences that do
 * no work until they are iterated, while toList and firstOrNull iterate right away.
 */
package unnamed;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.TransformingSequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SequenceOps extends SequenceOpsBase
{
    public static final <T> List<T> toList( ViewSequence<? extends T> viewSequence )
    {
        ArrayList arrayList = new ArrayList();
        Iterator<? extends T> it = viewSequence.iterator();
        while( it.hasNext() )
        {
            T next = it.next();
            arrayList.add( next );
        }
        // All elements are read before returning, and the filled list is passed through
        // toReadOnlyList.
        return ListUtils.toReadOnlyList( arrayList );
    }

    public static final <T> T firstOrNull( ViewSequence<? extends T> viewSequence )
    {
        // Any sequence type is accepted; only its first element is read.
        Iterator<? extends T> iterator = viewSequence.iterator();
        if( !iterator.hasNext() )
        {
            // A null result is ambiguous: it comes both from an empty sequence and from a null
            // first element.
            return null;
        }
        return ( T ) iterator.next();
    }

    public static final <T, R> ViewSequence<R> mapNotNull( ViewSequence<? extends T> viewSequence, UnaryFunction<? super T, ? extends R> transform )
    {
        TransformingSequence transformed = new TransformingSequence( viewSequence, transform );
        NullCheckLambda isNull = NullCheckLambda.INSTANCE;
        // Transformed values are kept only when NullCheckLambda returns false for them, because
        // false is passed as the result to keep.
        return new FilteringSequence( transformed, false, isNull );
    }

    public static final <T> ViewSequence<T> filter( ViewSequence<? extends T> viewSequence, UnaryFunction<? super T, Boolean> predicate )
    {
        // Passing true keeps the elements for which the predicate returns true.
        return new FilteringSequence( viewSequence, true, predicate );
    }

    public static final <T, R> ViewSequence<R> map( ViewSequence<? extends T> viewSequence, UnaryFunction<? super T, ? extends R> transform )
    {
        return new TransformingSequence( viewSequence, transform );
    }
}
