/*
 * Serializer for a polymorphic base class. Its descriptor is built lazily on first access from a
 * snapshot-state holder and wraps the base descriptor with the base class as context. The
 * two-argument constructor runs the one-argument one and then replaces the default empty
 * annotation list.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import io.jsonwebtoken.io.AbstractSerializer;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.ContextDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlin.reflect.KClass;

public final class PolymorphicSerializer<T> extends AbstractSerializer<T> {

    public final KClass<T> baseClass;
    /**
     * Not final: the second constructor overwrites the empty default after the primary constructor
     * has run.
     */
    public List<? extends Annotation> annotations;
    public final ValueHolder descriptor;

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + baseClass + ')';
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The first call runs PolymorphicLazy; later calls return the held value.
        return (SerialDescriptor) descriptor.getValue();
    }

    public PolymorphicSerializer(KClass<T> baseClass) {
        this.baseClass = baseClass;
        this.annotations = EmptyList.INSTANCE;

        // Builds the descriptor lazily on first access
        final class PolymorphicLazy extends Lambda implements CompletionCallback {

            @Override
            public final Object onComplete() {
                // Passes this serializer to the builder, so the descriptor can depend on its state
                // at the moment of first access.
                SerialDescriptor base = DescriptorsKt.buildDescriptor("kotlinx.serialization.Polymorphic", UiState.Loading.INSTANCE, new SerialDescriptor[0], new PolymorphicDescriptorBuilder(PolymorphicSerializer.this));
                KClass<T> context = PolymorphicSerializer.this.baseClass;

                Intrinsics.checkNotNullParameter(context, "context");
                // The result pairs the base descriptor with the base class, so descriptors for
                // different base classes carry different contexts.
                return new ContextDescriptor(base, context);
            }

            PolymorphicLazy() {
                super(0);
            }
        }

        this.descriptor = ComposeHelpers.createSnapshotState(2, new PolymorphicLazy());
    }

    public PolymorphicSerializer(KClass<T> baseClass, final Annotation[] annotationArray) {
        this(baseClass);
        this.annotations = AnnotationsKt.asList(annotationArray);
    }

    @Override
    public final KClass<T> getBaseClass() {
        return baseClass;
    }
}
