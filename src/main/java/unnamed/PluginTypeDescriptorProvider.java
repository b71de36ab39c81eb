/*
 * Builds an enum serializer for PluginType by hand. It creates a descriptor with one element per
 * constant, taking each element's serial name from a fixed name table and attaching any per-entry
 * annotations. It then puts that descriptor on a new EnumSerializer and returns the serializer.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public final class PluginTypeDescriptorProvider extends Lambda implements CompletionCallback {
    /**
     * Stateless shared instance; each onComplete call builds a new serializer.
     */
    public static final PluginTypeDescriptorProvider INSTANCE = new PluginTypeDescriptorProvider();

    public PluginTypeDescriptorProvider() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        PluginType[] values = PluginType.values();
        // Names are matched to constants by position in declaration order; an index past the end
        // of this table yields null from getOrNull, and the constant's own name() is used instead.
        String[] names = {"VIDEOROOM", "AUDIOBRIDGE", "MIXED", "STREAMINGPLUGIN"};
        Intrinsics.checkParameterIsNotNull(values, "values");
        ValueTypeDescriptor serialDescriptor = new EnumTypeDescriptor("com.zoho.showtime.conference.model.PluginType", values.length);
        int elementIndex = 0;
        for (PluginType enumEntry : values) {
            String elementName = ArrayHelpers.getOrNull(names, elementIndex);
            if (elementName == null) {
                elementName = enumEntry.name();
            }
            serialDescriptor.pushElement(elementName, false);
            // The annotation table has a null slot for every entry, so the inner loop only runs
            // for an entry whose slot holds an array.
            Annotation[] annotations = ArrayHelpers.getOrNull(new Annotation[][]{null, null, null, null}, elementIndex);
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    Intrinsics.checkParameterIsNotNull(annotation, "annotation");
                    // Each element's annotation list is created lazily, with room for one, and
                    // only when the first annotation for that slot arrives.
                    List<Annotation> elementAnnotations = serialDescriptor.elementAnnotations[serialDescriptor.nextIndex];
                    if (elementAnnotations == null) {
                        elementAnnotations = new ArrayList<>(1);
                        serialDescriptor.elementAnnotations[serialDescriptor.nextIndex] = elementAnnotations;
                    }
                    elementAnnotations.add(annotation);
                }
            }
            elementIndex++;
        }
        EnumSerializer enumSerializer = new EnumSerializer<>("com.zoho.showtime.conference.model.PluginType", values);
        // The hand-built descriptor is set after construction, so the serializer reports these
        // element names and annotations.
        enumSerializer.descriptor = serialDescriptor;
        return enumSerializer;
    }
}
