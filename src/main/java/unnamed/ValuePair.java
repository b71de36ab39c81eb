package unnamed;

public final class ValuePair {

    public final DependencyProvider2 first;

    public final DependencyProvider2 second;

    /**
     * Stores both references as given; null is not rejected.
     */
    public ValuePair(DependencyProvider2 first, DependencyProvider2 second) {
        this.first = first;
        this.second = second;
    }
}
