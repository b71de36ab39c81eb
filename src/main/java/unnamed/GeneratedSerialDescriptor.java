/*
 * Describes a serializable class for kotlinx.serialization. Element names, optional flags and
 * annotations are filled in one at a time through pushElement, while the element descriptors,
 * type-parameter descriptors and hash code are computed lazily from the attached
 * GeneratedSerializer. Lookup by name works only after the last element has been pushed, because
 * the name-to-index map is built at that moment; until then getElementIndex returns -3 for every
 * name. Two descriptors are equal when serial name, type-parameter descriptors, element count and
 * each element's serial name and kind match.
 */
package unnamed;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.CachedNames;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.GeneratedSerializer;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.serialization.KSerializer;

public class GeneratedSerialDescriptor implements SerialDescriptor, CachedNames {
    public final String serialName;
    public final GeneratedSerializer<?> serializableClass;
    public final int elementsCount;
    /**
     * Index of the last pushed element; it starts at -1 so that the first pushElement writes slot
     * 0.
     */
    public int added;
    public final String[] elementNames;
    /**
     * A null entry means no annotations; getElementAnnotations turns it into an empty list.
     */
    public final List<Annotation>[] elementAnnotations;
    public final boolean[] elementOptional;
    // element name -> element index, filled once every element has been added
    public Map<String, Integer> _elementNames;
    /**
     * The lazy values use PUBLICATION mode, so concurrent first reads may each run the supplier,
     * but all of them see one published result.
     */
    public final Lazy childSerializers$delegate;
    public final Lazy typeParameterDescriptors$delegate;
    public final Lazy hashCode$delegate;

    @Override
    public final List<Annotation> getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public SerialKind getKind() {
        return StructureKind.CLASS.INSTANCE;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    /**
     * Sizes every per-element array to elementsCount and marks each name as [UNINITIALIZED] until
     * pushElement replaces it; the suppliers run on first use, not here.
     */
    public GeneratedSerialDescriptor(String serialName, GeneratedSerializer<?> serializableClass, int elementsCount) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        this.serialName = serialName;
        this.serializableClass = serializableClass;
        this.elementsCount = elementsCount;
        this.added = -1;
        String[] names = new String[elementsCount];
        for (int index = 0; index < elementsCount; index++) {
            names[index] = "[UNINITIALIZED]";
        }
        this.elementNames = names;
        int count = this.elementsCount;
        this.elementAnnotations = new List[count];
        this.elementOptional = new boolean[count];
        this._elementNames = MapsKt.emptyMap();
        this.childSerializers$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializersSupplier());
        this.typeParameterDescriptors$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TypeParameterDescriptorsSupplier());
        this.hashCode$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new HashCodeSupplier());
    }

    @Override
    public final int getElementsCount() {
        return this.elementsCount;
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        // The first call forces the child serializers; with no serializer the array is empty, so
        // any index throws.
        return ((KSerializer[]) this.childSerializers$delegate.getValue())[index].getDescriptor();
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.elementOptional[index];
    }

    /**
     * Must be called once per element, in element order; each call advances added and fills that
     * slot. A call after the last slot is filled indexes past the arrays and throws.
     */
    public final void pushElement(String name, boolean optional) {
        Intrinsics.checkNotNullParameter(name, "name");
        String[] names = this.elementNames;
        int index = this.added + 1;
        this.added = index;
        names[index] = name;
        this.elementOptional[index] = optional;
        this.elementAnnotations[index] = null;
        // Filling the last slot builds the name map; for example with 3 elements the third call
        // has index 2 and maps all 3 names. A duplicate name keeps the later index, since put
        // overwrites.
        if (index == this.elementsCount - 1) {
            HashMap<String, Integer> indices = new HashMap<>();
            int length = this.elementNames.length;
            for (int position = 0; position < length; position++) {
                Integer value = position;
                indices.put(this.elementNames[position], value);
            }
            this._elementNames = indices;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Cheap checks run first (type, serial name, type-parameter descriptors, element count);
        // elements are compared only if all of these match.
        if (!(obj instanceof GeneratedSerialDescriptor) || !Intrinsics.areEqual(getSerialName(), ((SerialDescriptor) obj).getSerialName()) || !Arrays.equals(typeParameterDescriptors(), ((GeneratedSerialDescriptor) obj).typeParameterDescriptors()) || getElementsCount() != ((SerialDescriptor) obj).getElementsCount()) {
            return false;
        }
        int elementsCount = getElementsCount();
        for (int i = 0; i < elementsCount; i++) {
            // Elements are compared by their descriptors' serial name and kind only, not by
            // element name or optional flag.
            if (!Intrinsics.areEqual(getElementDescriptor(i).getSerialName(), ((SerialDescriptor) obj).getElementDescriptor(i).getSerialName()) || !Intrinsics.areEqual(getElementDescriptor(i).getKind(), ((SerialDescriptor) obj).getElementDescriptor(i).getKind())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed once by HashCodeSupplier and then served from the cached lazy value.
        return ((Number) this.hashCode$delegate.getValue()).intValue();
    }

    @Override
    public String toString() {
        // Joins indices 0 until elementsCount inside serialName( and ), with -1 meaning no
        // truncation; for example elements x and y with serial name kotlin.Int under Point give
        // Point(x: kotlin.Int, y: kotlin.Int).
        return CollectionsKt.joinToString(RangesKt.until(0, this.elementsCount), ", ", StringFormatterEx.append(new StringBuilder(), this.serialName, '('), ")", -1, "...", new ElementFormatter());
    }

    public final SerialDescriptor[] typeParameterDescriptors() {
        return (SerialDescriptor[]) this.typeParameterDescriptors$delegate.getValue();
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Integer index = this._elementNames.get(name);
        if (index != null) {
            return index.intValue();
        }
        // Returned both for unknown names and for any name requested before the last pushElement,
        // since the map is empty until then.
        return -3;
    }

    @Override
    public final String getElementName(int index) {
        return this.elementNames[index];
    }

    @Override
    public final List<Annotation> getElementAnnotations(int index) {
        return this.elementAnnotations[index] == null ? EmptyList.INSTANCE : this.elementAnnotations[index];
    }

    @Override
    public final Set<String> getSerialNames() {
        // Stays empty until the last element is pushed.
        return this._elementNames.keySet();
    }

    /**
     * Renders one element index as name: serial name of its descriptor, for toString.
     */
    private final class ElementFormatter extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            int i = ((Number) obj).intValue();
            GeneratedSerialDescriptor descriptor = GeneratedSerialDescriptor.this;
            StringBuilder sb = new StringBuilder();
            sb.append(descriptor.getElementName(i));
            sb.append(": ");
            sb.append(descriptor.getElementDescriptor(i).getSerialName());
            return sb.toString();
        }

        public ElementFormatter() {
            super(1);
        }
    }

    /**
     * Falls back to the shared empty array when there is no serializer or its childSerializers
     * returns null.
     */
    private final class ChildSerializersSupplier extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            GeneratedSerializer<?> generatedSerializer = GeneratedSerialDescriptor.this.serializableClass;
            KSerializer<?>[] typeSerializers = generatedSerializer == null ? null : generatedSerializer.childSerializers();
            return typeSerializers == null ? EmptyArrays.emptyArray : typeSerializers;
        }

        public ChildSerializersSupplier() {
            super(0);
        }
    }

    /**
     * Maps each type-parameter serializer to its descriptor, keeping their order.
     */
    private final class TypeParameterDescriptorsSupplier extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            GeneratedSerializer<?> generatedSerializer = GeneratedSerialDescriptor.this.serializableClass;
            ArrayList list;
            if (generatedSerializer != null) {
                KSerializer<?>[] typeSerializers = generatedSerializer.typeParametersSerializers();
                list = new ArrayList<>(typeSerializers.length);
                for (KSerializer<?> typeSerializer : typeSerializers) {
                    list.add(typeSerializer.getDescriptor());
                }
            } else {
                list = null;
            }
            // Receives null when there is no serializer and the type parameter descriptors otherwise.
            return Platform_commonKt.compactArray(list);
        }

        public TypeParameterDescriptorsSupplier() {
            super(0);
        }
    }

    /**
     * Combines this descriptor with its type-parameter descriptors through hashCodeImpl.
     */
    private final class HashCodeSupplier extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            GeneratedSerialDescriptor descriptor = GeneratedSerialDescriptor.this;
            return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, descriptor.typeParameterDescriptors());
        }

        public HashCodeSupplier() {
            super(0);
        }
    }
}
