/*
 * Immutable serializable user record with three optional fields and one required appProperty, plus
 * its kotlinx.serialization serializer. Decoding collects the elements present into a bitmask and
 * hands it to the mask constructor, which nulls absent optional fields and throws when appProperty
 * is missing. Encoding writes the optional fields only when non-null or when the format asks for
 * defaults, and always writes appProperty. Equality, hashing and toString cover all four fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;

/**
 * Companion and Serializer both give access to the same single serializer instance.
 */
@Serializable
public final class User {
    public static final Companion Companion = new Companion();
    /**
     * Required element 3; hashCode calls its hashCode directly, without a null check.
     */
    public final String appProperty;
    public final String userId;
    public final String userToken;
    public final Long user;

    /**
     * Constructor used by deserialization: bit 1 marks userId, 2 user, 4 userToken and 8
     * appProperty as present. For example, mask 9 keeps userId and appProperty and sets user and
     * userToken to null, whatever values are passed.
     */
    public User(int i, String str, Long l, String str2, String str3) {
        // Without bit 8 the required appProperty is missing, and throwMissingFieldException
        // reports it with the descriptor.
        if (8 != (i & 8)) {
            Serializer serializer = Serializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(i, 8, Serializer.descriptor);
            throw null;
        }
        if ((i & 1) == 0) {
            this.userId = null;
        } else {
            this.userId = str;
        }
        if ((i & 2) == 0) {
            this.user = null;
        } else {
            this.user = l;
        }
        if ((i & 4) == 0) {
            this.userToken = null;
        } else {
            this.userToken = str2;
        }
        // Assigned unconditionally, since the bit-8 check above guarantees it was decoded.
        this.appProperty = str3;
    }

    /**
     * Compares all four fields with null-aware equality, in the order of the serial elements.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        User user = (User) obj;
        if (!Intrinsics.areEqual(this.userId, user.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, user.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userToken, user.userToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appProperty, user.appProperty)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 31, nulls counting as 0: ((h(userId)*31 + h(user))*31 +
     * h(userToken))*31 + h(appProperty). With only appProperty set, the result equals
     * appProperty.hashCode().
     */
    @Override
    public final int hashCode() {
        String str = this.userId;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Long l = this.user;
        int hashCode2 = (hashCode + (l == null ? 0 : l.hashCode())) * 31;
        String str2 = this.userToken;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return this.appProperty.hashCode() + ((hashCode2 + i) * 31);
    }

    /**
     * Nulls print as the text null, e.g. User(userId=null, user=null, userToken=null,
     * appProperty=x).
     */
    @Override
    public final String toString() {
        String str = this.userId;
        Long l = this.user;
        String str2 = this.userToken;
        String str3 = this.appProperty;
        StringBuilder sb = new StringBuilder();
        sb.append("User(userId=");
        sb.append(str);
        sb.append(", user=");
        sb.append(l);
        sb.append(", userToken=");
        sb.append(str2);
        sb.append(", appProperty=");
        sb.append(str3);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Generated serializer mapping the four elements to indices 0 to 3 in descriptor order.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final GeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.User", serializer, 4);
            // The second argument marks an element optional; only appProperty, pushed last, is
            // required.
            generatedSerialDescriptor.pushElement("userId", true);
            generatedSerialDescriptor.pushElement("user", true);
            generatedSerialDescriptor.pushElement("userToken", true);
            generatedSerialDescriptor.pushElement("appProperty", false);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Element serializers in index order; the first three accept null, appProperty does
            // not.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The library default applies, since User is not generic.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            // Opens the structure so elements can be read by index until the decoder signals the
            // end.
            CompositeDecoder beginStructure = decoder.beginStructure(generatedSerialDescriptor);
            beginStructure.decodeSequentially();
            Object obj = null;
            boolean z = true;
            Object obj2 = null;
            Object obj3 = null;
            String str = null;
            // Bitmask of the elements seen, passed to the mask constructor for presence checks.
            int i = 0;
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(generatedSerialDescriptor);
                // Index -1 means no more elements and ends the loop.
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    // Each branch passes the previous value, so a repeated element is decoded
                    // again and its bit is set once more.
                    obj = beginStructure.decodeNullableSerializableElement(generatedSerialDescriptor, 0, StringSerializer.INSTANCE, obj);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    obj2 = beginStructure.decodeNullableSerializableElement(generatedSerialDescriptor, 1, LongSerializer.INSTANCE, obj2);
                    i |= 2;
                } else if (decodeElementIndex == 2) {
                    obj3 = beginStructure.decodeNullableSerializableElement(generatedSerialDescriptor, 2, StringSerializer.INSTANCE, obj3);
                    i |= 4;
                } else if (decodeElementIndex == 3) {
                    str = beginStructure.decodeStringElement(generatedSerialDescriptor, 3);
                    i |= 8;
                } else {
                    // Any index beyond 3 is rejected as an unknown field.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // The structure is closed before the User is built from the collected values and mask.
            beginStructure.endStructure(generatedSerialDescriptor);
            return new User(i, (String) obj, (Long) obj2, (String) obj3, str);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            User user = (User) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(user, "value");
            GeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = EncoderFactory.begin(encoder, generatedSerialDescriptor, "output", generatedSerialDescriptor, "serialDesc");
            // Optional elements are written only when non-null or when the format asks to encode
            // defaults; otherwise a null userId is omitted.
            boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(generatedSerialDescriptor, 0);
            int i = 1;
            if (shouldEncodeElementDefault || user.userId != null) {
                beginStructure.encodeNullableSerializableElement(generatedSerialDescriptor, 0, StringSerializer.INSTANCE, user.userId);
            }
            if (beginStructure.shouldEncodeElementDefault(generatedSerialDescriptor, 1) || user.user != null) {
                beginStructure.encodeNullableSerializableElement(generatedSerialDescriptor, 1, LongSerializer.INSTANCE, user.user);
            }
            // The same rule applies to userToken, with the decision held in i: 0 means write, 1
            // means skip.
            if (beginStructure.shouldEncodeElementDefault(generatedSerialDescriptor, 2) || user.userToken != null) {
                i = 0;
            }
            if (i == 0) {
                beginStructure.encodeNullableSerializableElement(generatedSerialDescriptor, 2, StringSerializer.INSTANCE, user.userToken);
            }
            // appProperty is required, so it is always written before the structure is closed.
            beginStructure.encodeStringElement(generatedSerialDescriptor, 3, user.appProperty);
            beginStructure.endStructure(generatedSerialDescriptor);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared serializer instance, the entry point for encoding and decoding User.
         */
        public final KSerializer<User> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
