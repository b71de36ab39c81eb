/*
 * Singleton lambda that builds a new PublisherComparator around a new ParticipantRoleComparator
 * each time it is invoked; PublisherData's lazy calls it.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyComparatorFactory extends Lambda implements Function0 {
    public static final LazyComparatorFactory INSTANCE = new LazyComparatorFactory();

    public LazyComparatorFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PublisherComparator<>(new ParticipantRoleComparator<>());
    }
}
