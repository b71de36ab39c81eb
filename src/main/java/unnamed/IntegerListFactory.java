/*
 * Keeps a list of rs2<Integer> and builds a new ui2 from field a on each a() call.
 */
package unnamed;

import java.util.List;

public final class IntegerListFactory extends ov<Integer, Integer>
{
    public IntegerListFactory(final List<rs2<Integer>> list) {
        super(list);
    }
    
    @Override
    public final fw<Integer, Integer> a() {
        return new ui2(this.a);
    }
}
