/*
 * A kotlinx.serialization model of a response with eight elements, of which eventType and status
 * are required. The nested Serializer decodes elements in any order and records each one present
 * as a bit in a mask. The mask-taking constructor rejects input that lacks either required bit and
 * leaves absent optional fields null. Serialization always writes the required elements, and
 * writes optional ones only when non-null or when the encoder asks for defaults. The Companion
 * parses JSON text through shared JSON settings, and decodeResponseString applies the same
 * settings to a JSON payload nested as a string.
 */
package unnamed;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ConferenceResponse {
    /**
     * Entry point for parsing JSON text and for obtaining the serializer.
     */
    public static final Companion Companion = new Companion();
    public final String clientMappingId;
    public final String transactionId;
    public final String eventType;
    public final EventType mediaEvent;
    public final EventType messageEvent;
    public final String responseString;
    public final Status2 status;
    public final ErrorResponse2 error;

    /**
     * i is the presence mask built by deserialize: bit n set means element n, in descriptor order,
     * was read. A field whose bit is clear becomes null whatever value was passed for it.
     */
    public ConferenceResponse(int i, String str, String str2, String str3, EventType eventType, EventType eventType2, String str4, Status2 status2, ErrorResponse2 errorResponse2) {
        // eventType and status are required
        if (68 != (i & 68)) {
            Serializer serializer = Serializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(i, 68, Serializer.descriptor);
            throw null;
        }
        if ((i & 1) == 0) {
            this.clientMappingId = null;
        } else {
            this.clientMappingId = str;
        }
        if ((i & 2) == 0) {
            this.transactionId = null;
        } else {
            this.transactionId = str2;
        }
        // Required elements are assigned without a mask check, since the guard above has already
        // ensured both bits are set.
        this.eventType = str3;
        if ((i & 8) == 0) {
            this.mediaEvent = null;
        } else {
            this.mediaEvent = eventType;
        }
        if ((i & 16) == 0) {
            this.messageEvent = null;
        } else {
            this.messageEvent = eventType2;
        }
        if ((i & 32) == 0) {
            this.responseString = null;
        } else {
            this.responseString = str4;
        }
        this.status = status2;
        if ((i & 128) == 0) {
            this.error = null;
        } else {
            this.error = errorResponse2;
        }
    }

    /**
     * Decodes the nested JSON string into ResponseData with the same shared JSON configuration
     * that fromJson uses. Returns null when responseString was absent or null.
     */
    public final ResponseData decodeResponseString() {
        String str = this.responseString;
        if (str != null) {
            Class<ResponseData> valueOf = ResponseData.class;
            Json json = JsonSettingsKt.JSON;
            return (ResponseData) JsonDecoding.decode(valueOf, json.getSerializersModule(), json, str);
        }
        return null;
    }

    @Override
    public final int hashCode() {
        String str = this.clientMappingId;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.transactionId;
        int hashCode2 = (HashCombiner.combine(this.eventType, (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31, 31) + (this.mediaEvent == null ? 0 : this.mediaEvent.hashCode())) * 31;
        EventType eventType = this.messageEvent;
        int hashCode3 = (hashCode2 + (eventType == null ? 0 : eventType.hashCode())) * 31;
        String str3 = this.responseString;
        int hashCode4 = (this.status.hashCode() + ((hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31)) * 31;
        ErrorResponse2 errorResponse2 = this.error;
        if (errorResponse2 != null) {
            i = errorResponse2.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        String str = this.clientMappingId;
        String str2 = this.transactionId;
        String str3 = this.eventType;
        EventType eventType = this.mediaEvent;
        EventType eventType2 = this.messageEvent;
        String str4 = this.responseString;
        Status2 status2 = this.status;
        ErrorResponse2 errorResponse2 = this.error;
        StringBuilder a = StringTemplates.concat("Response(clientMappingId=", str, ", transactionId=", str2, ", eventType=");
        a.append(str3);
        a.append(", mediaEvent=");
        a.append(eventType);
        a.append(", messageEvent=");
        a.append(eventType2);
        a.append(", responseString=");
        a.append(str4);
        a.append(", status=");
        a.append(status2);
        a.append(", error=");
        a.append(errorResponse2);
        a.append(")");
        return a.toString();
    }

    /**
     * Prefers the media event's name. When the media event is absent or its name is null, falls
     * back to the message event's name, which may also be null.
     */
    public final String getMessage() {
        String eventName;
        EventType eventType = this.mediaEvent;
        if (eventType != null && (eventName = eventType.getEventName()) != null) {
            return eventName;
        }
        EventType eventType2 = this.messageEvent;
        if (eventType2 != null) {
            return eventType2.getEventName();
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConferenceResponse)) {
            return false;
        }
        ConferenceResponse conferenceResponse = (ConferenceResponse) obj;
        if (!Intrinsics.areEqual(this.clientMappingId, conferenceResponse.clientMappingId) || !Intrinsics.areEqual(this.transactionId, conferenceResponse.transactionId) || !Intrinsics.areEqual(this.eventType, conferenceResponse.eventType) || !Intrinsics.areEqual(this.mediaEvent, conferenceResponse.mediaEvent) || !Intrinsics.areEqual(this.messageEvent, conferenceResponse.messageEvent) || !Intrinsics.areEqual(this.responseString, conferenceResponse.responseString) || this.status != conferenceResponse.status || !Intrinsics.areEqual(this.error, conferenceResponse.error)) {
            return false;
        }
        return true;
    }

    /**
     * Element indices used in deserialize, serialize and childSerializers all follow the
     * descriptor's order below.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The second argument of addElement marks an element optional; only eventType and
            // status are required, matching the mask 68 checked in the constructor.
            PluginGeneratedSerialDescriptor qa = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.Response", INSTANCE, 8);
            qa.addElement("clientMappingId", true);
            qa.addElement("transactionId", true);
            qa.addElement("eventType", false);
            qa.addElement("mediaEvent", true);
            qa.addElement("messageEvent", true);
            qa.addElement("responseString", true);
            qa.addElement("status", false);
            qa.addElement("error", true);
            descriptor = qa;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(generatedSerialDescriptor);
            compositeDecoder.decodeSequentially();
            Object mediaEvent = null;
            int presentMask = 0;
            boolean reading = true;
            Object status = null;
            Object clientMappingId = null;
            Object transactionId = null;
            Object messageEvent = null;
            Object responseString = null;
            Object error = null;
            String eventType = null;
            // Reads elements until the decoder returns -1. Each branch decodes its element and
            // sets the matching mask bit, and a repeated key receives the previously held value.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(generatedSerialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        clientMappingId = compositeDecoder.decodeNullableSerializableElement(generatedSerialDescriptor, 0, StringSerializer.INSTANCE, clientMappingId);
                        presentMask |= 1;
                        break;
                    case 1:
                        transactionId = compositeDecoder.decodeNullableSerializableElement(generatedSerialDescriptor, 1, StringSerializer.INSTANCE, transactionId);
                        presentMask |= 2;
                        break;
                    case 2:
                        eventType = compositeDecoder.decodeStringElement(generatedSerialDescriptor, 2);
                        presentMask |= 4;
                        break;
                    case 3:
                        mediaEvent = compositeDecoder.decodeNullableSerializableElement(generatedSerialDescriptor, 3, EventType.EventTypeSerializer.INSTANCE, mediaEvent);
                        presentMask |= 8;
                        break;
                    case 4:
                        messageEvent = compositeDecoder.decodeNullableSerializableElement(generatedSerialDescriptor, 4, EventType.EventTypeSerializer.INSTANCE, messageEvent);
                        presentMask |= 16;
                        break;
                    case 5:
                        responseString = compositeDecoder.decodeNullableSerializableElement(generatedSerialDescriptor, 5, StringSerializer.INSTANCE, responseString);
                        presentMask |= 32;
                        break;
                    case 6:
                        status = compositeDecoder.decodeSerializableElement(generatedSerialDescriptor, 6, Status2.Companion.serializer(), status);
                        presentMask |= 64;
                        break;
                    case 7:
                        error = compositeDecoder.decodeNullableSerializableElement(generatedSerialDescriptor, 7, ErrorResponse2.ErrorSerializer.INSTANCE, error);
                        presentMask |= 128;
                        break;
                    // An index outside 0..7 raises UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(generatedSerialDescriptor);
            // Presence checks are left to the constructor, which throws if eventType or status
            // never appeared; values for absent elements are still null here.
            return new ConferenceResponse(presentMask, (String) clientMappingId, (String) transactionId, eventType, (EventType) mediaEvent, (EventType) messageEvent, (String) responseString, (Status2) status, (ErrorResponse2) error);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            ConferenceResponse conferenceResponse = (ConferenceResponse) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(conferenceResponse, "value");
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(generatedSerialDescriptor);
            // optional elements are written when not null or when defaults must be encoded
            boolean encodeDefaults = compositeEncoder.shouldEncodeElementDefault(generatedSerialDescriptor, 0);
            if (encodeDefaults || conferenceResponse.clientMappingId != null) {
                compositeEncoder.encodeNullableSerializableElement(generatedSerialDescriptor, 0, StringSerializer.INSTANCE, conferenceResponse.clientMappingId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(generatedSerialDescriptor, 1) || conferenceResponse.transactionId != null) {
                compositeEncoder.encodeNullableSerializableElement(generatedSerialDescriptor, 1, StringSerializer.INSTANCE, conferenceResponse.transactionId);
            }
            // eventType and status are written unconditionally because they are required elements.
            compositeEncoder.encodeStringElement(generatedSerialDescriptor, 2, conferenceResponse.eventType);
            if (compositeEncoder.shouldEncodeElementDefault(generatedSerialDescriptor, 3) || conferenceResponse.mediaEvent != null) {
                compositeEncoder.encodeNullableSerializableElement(generatedSerialDescriptor, 3, EventType.EventTypeSerializer.INSTANCE, conferenceResponse.mediaEvent);
            }
            if (compositeEncoder.shouldEncodeElementDefault(generatedSerialDescriptor, 4) || conferenceResponse.messageEvent != null) {
                compositeEncoder.encodeNullableSerializableElement(generatedSerialDescriptor, 4, EventType.EventTypeSerializer.INSTANCE, conferenceResponse.messageEvent);
            }
            if (compositeEncoder.shouldEncodeElementDefault(generatedSerialDescriptor, 5) || conferenceResponse.responseString != null) {
                compositeEncoder.encodeNullableSerializableElement(generatedSerialDescriptor, 5, StringSerializer.INSTANCE, conferenceResponse.responseString);
            }
            compositeEncoder.encodeSerializableElement(generatedSerialDescriptor, 6, Status2.Companion.serializer(), conferenceResponse.status);
            if (compositeEncoder.shouldEncodeElementDefault(generatedSerialDescriptor, 7) || conferenceResponse.error != null) {
                compositeEncoder.encodeNullableSerializableElement(generatedSerialDescriptor, 7, ErrorResponse2.ErrorSerializer.INSTANCE, conferenceResponse.error);
            }
            compositeEncoder.endStructure(generatedSerialDescriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Order matches the descriptor indices; optional elements are wrapped as nullable,
            // while eventType and status use plain serializers.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(EventType.EventTypeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(EventType.EventTypeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), Status2.Companion.serializer(), BuiltinSerializersKt.getNullable(ErrorResponse2.ErrorSerializer.INSTANCE)};
        }
    }

    /** Companion.fromJson in the form the Kotlin callers use. */
    public static ConferenceResponse parse(String json) {
        // Delegates to Companion.fromJson, so the same null check and decoding apply.
        return Companion.fromJson(json);
    }

    public static final class Companion {
        /**
         * Rejects a null argument, then decodes the whole string as a ConferenceResponse with the
         * shared JSON settings' serializers module; a missing required field ends in the
         * constructor's exception.
         */
        public final ConferenceResponse fromJson(String str) {
            Intrinsics.checkNotNullParameter(str, "json");
            Class<ConferenceResponse> valueOf = ConferenceResponse.class;
            Json json = JsonSettingsKt.JSON;
            return (ConferenceResponse) JsonDecoding.decode(valueOf, json.getSerializersModule(), json, str);
        }

        /** fromJson under the name most Java callers use. */
        public final ConferenceResponse parse(String json) {
            return fromJson(json);
        }

        /**
         * Returns the Serializer singleton.
         */
        public final KSerializer<ConferenceResponse> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
