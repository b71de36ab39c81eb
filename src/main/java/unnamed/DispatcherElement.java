/*
 * Modifier2 element with no configuration of its own beyond an empty scope block. Folding passes
 * the accumulator and this element to the function, any defers to NetworkUtil.any, and then chains
 * through PathCombiner.combine. It carries a Key2 element that behaves the same way.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatcherElement extends InfoBuilder implements Modifier2.Element2 {
    /**
     * Created per DispatcherElement, so no two instances share a key object.
     */
    public final Key2 key = new Key2();

    @Override
    public final Object foldIn(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final boolean any(Function1 function1) {
        return NetworkUtil.any(this, function1);
    }

    public final class Key2 implements Modifier2.Element2 {
        @Override
        public final boolean any(Function1 function1) {
            return NetworkUtil.any(this, function1);
        }

        @Override
        public final Object foldIn(Object obj, Function2 function2) {
            return function2.invoke(obj, this);
        }

        @Override
        public final Modifier2 then(Modifier2 modifier2) {
            return PathCombiner.combine(this, modifier2);
        }
    }

    public DispatcherElement() {
        super(EmptyScopeBlock.INSTANCE);
    }

    @Override
    public final Modifier2 then(Modifier2 modifier2) {
        return PathCombiner.combine(this, modifier2);
    }
}
