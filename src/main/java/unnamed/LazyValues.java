/*
 * Zero-argument lambda that builds the element descriptors of a ValueTypeDescriptor on demand.
 * onComplete creates count object-kind descriptors, each named from the owner's name and one
 * element name, and none has child descriptors.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class LazyValues extends Lambda<TypeDescriptor[]> implements CompletionCallback<TypeDescriptor[]> {
    public LazyValues(int i, String str, ValueTypeDescriptor valueTypeDescriptor) {
        super(0);
        this.count = i;
        this.name = str;
        this.descriptor = valueTypeDescriptor;
    }

    // Builds one descriptor per element, named "<name>.<element>".
    @Override
    public final Object onComplete() {
        // count must not exceed the length of descriptor.elementNames, or the indexing below
        // throws.
        int i = this.count;
        TypeDescriptor[] descriptors = new TypeDescriptor[i];
        for (int i2 = 0; i2 < i; i2++) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.name);
            sb.append('.');
            sb.append(this.descriptor.elementNames[i2]);
            // For example, count 2 with name Color and elements A and B yields descriptors named
            // Color.A and Color.B.
            descriptors[i2] = DescriptorFactory.create(sb.toString(), StructureType.ObjectType.INSTANCE, new TypeDescriptor[0]);
        }
        return descriptors;
    }

    public final int count;
    public final String name;
    public final ValueTypeDescriptor descriptor;
}
