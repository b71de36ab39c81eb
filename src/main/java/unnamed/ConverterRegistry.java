/*
 * Keeps registered converter entries and answers which target classes a source class can reach
 * within a requested supertype, holding the lock on the registry during each lookup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConverterRegistry {
    public final ArrayList converters = new ArrayList();

    public static final class ConverterEntry<Z, R> {
        public final Class<Z> sourceType;
        public final Class<R> targetType;
        public final ResourceConverter<Z, R> converter;

        public ConverterEntry(Class<Z> cls, Class<R> cls2, ResourceConverter<Z, R> converter) {
            this.sourceType = cls;
            this.targetType = cls2;
            this.converter = converter;
        }
    }

    /**
     * If cls already is a cls2, the result is just [cls2] and no entry is checked; for example,
     * String with CharSequence gives [CharSequence]. Otherwise each entry that accepts cls and has
     * a target inside cls2 adds that target once, in registration order.
     */
    public final synchronized <Z, R> List<Class<R>> findConverters(Class<Z> cls, Class<R> cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            Iterator it = this.converters.iterator();
            while (it.hasNext()) {
                ConverterEntry converterEntry = (ConverterEntry) it.next();
                if (converterEntry.sourceType.isAssignableFrom(cls) && cls2.isAssignableFrom(converterEntry.targetType) && !arrayList.contains(converterEntry.targetType)) {
                    arrayList.add(converterEntry.targetType);
                }
            }
        }
        return arrayList;
    }
}
