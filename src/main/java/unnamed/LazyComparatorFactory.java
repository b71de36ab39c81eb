package unnamed;

public final class LazyComparatorFactory extends it2 implements o12 {
    public static final LazyComparatorFactory INSTANCE = new LazyComparatorFactory();

    public LazyComparatorFactory() {
        super(0);
    }

    /**
     * Each call builds a new PublisherComparator wrapped around a new ParticipantRoleComparator.
     */
    @Override
    public final Object B() {
        return new PublisherComparator<>(new ParticipantRoleComparator<>());
    }
}
