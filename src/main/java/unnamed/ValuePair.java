/*
 * Immutable holder for two providers; neither is invoked here.
 */
package unnamed;
import javax.inject.Provider;

public final class ValuePair {

    public final Provider first;

    public final Provider second;

    public ValuePair(Provider first, Provider second) {
        this.first = first;
        this.second = second;
    }
}
