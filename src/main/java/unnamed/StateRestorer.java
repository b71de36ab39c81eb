package unnamed;

import java.util.Map;

/**
 * Rebuilds a ViewModelHolder for the store from a restored map; the argument must be a Map.
 */
public final class StateRestorer extends LambdaBase implements q12 {
    public final o55 store;

    public StateRestorer(o55 owner) {
        super(1);
        this.store = owner;
    }

    @Override
    public final Object l(Object obj) {
        Map map = (Map) obj;
        nk2.f(map, "restored");
        return new ViewModelHolder(this.store, map);
    }
}
