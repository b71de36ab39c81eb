/*
 * Multimap whose value collections are lists taken from a supplier.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ListMultimap<K, V> extends m0<K, V> {
    public transient ValueSupplier<? extends List<V>> listSupplier;

    public ListMultimap(Map<K, Collection<V>> map, ValueSupplier<? extends List<V>> supplier) {
        super(map);
        this.listSupplier = supplier;
    }

    @Override
    public final Collection g() {
        // Returns whatever List listSupplier yields. The field is transient, so default Java
        // serialization skips it.
        return (List) this.listSupplier.get();
    }
}
