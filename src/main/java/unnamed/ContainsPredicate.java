/*
 * Predicate that tells whether its argument is in the captured collection, using that collection's
 * contains method and its equality rules.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;

public final class ContainsPredicate extends Lambda implements Function1 {
    public final Collection $elements;

    public ContainsPredicate(final Collection $elements) {
        super(1);
        this.$elements = $elements;
    }

    @Override
    public final Object invoke(final Object o) {
        return this.$elements.contains(o);
    }
}
