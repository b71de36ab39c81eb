/*
 * Models a stream entry read with kotlinx.serialization: nineteen instance fields, accessors that
 * pick the first non-null of related fields, and value-style equals, hashCode and toString.
 * Decoding runs through StreamSerializer.deserialize, which reads elements in any order, records
 * each one seen as a bit in a mask, and passes that mask to the constructor taking an int. That
 * constructor rejects input lacking mid or type and sets every absent optional field to null.
 * Encoding always writes mid and type, and writes other fields when non-null or when the format
 * asks for defaults.
 */
package unnamed;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Stream {
    /**
     * Entry point for callers that need the serializer, reached as Stream.Companion.serializer().
     */
    public static final Companion Companion = new Companion();

    /**
     * Element index 0, mask bit 1; each field's bit is 1 shifted left by its index. Not final, and
     * equals and hashCode read it, so changing it while the Stream sits in a hash-based collection
     * changes its hash.
     */
    public Long mountPointId;

    /**
     * Element index 1, mask bit 2; also mutable and part of equals and hashCode.
     */
    public Long pluginId;

    /**
     * JSON key new_stream, element index 2, mask bit 4.
     */
    public final Boolean newStream;

    /**
     * Element index 3, mask bit 8; getDisplay reads it first.
     */
    public final Long display;

    /**
     * JSON key feed_display, element index 4, mask bit 16; getDisplay's fallback, which must be
     * non-null whenever display is null.
     */
    public final Long feedDisplay;

    /**
     * Element index 5, mask bit 32; first choice of getId.
     */
    public final Long id;

    /**
     * Element index 6, mask bit 64; second choice of getId and mutable.
     */
    public Long feed;

    /**
     * JSON key feed_id, element index 7, mask bit 128; getId's last choice, so it must be set when
     * id and feed are both null.
     */
    public final Long feedId;

    /**
     * JSON key mid, element index 8, mask bit 256; required during decoding and encoded as a plain
     * non-null string.
     */
    public String mId;

    /**
     * JSON key feed_mid, element index 9, mask bit 512.
     */
    public String feedMId;

    /**
     * Element index 10, mask bit 1024; required in the same way as mid.
     */
    public final String type;

    /**
     * JSON key disabled_latest, element index 11, mask bit 2048.
     */
    public final Boolean disabledLatest;

    /**
     * Element index 12, mask bit 4096; mutable.
     */
    public Boolean disabled;

    /**
     * Element index 13, mask bit 8192; mutable.
     */
    public Boolean active;

    /**
     * JSON key feed_description, element index 14, mask bit 16384; holds JSON text that
     * resolveMedia parses when description is null.
     */
    public final String feedDescription;

    /**
     * Element index 15, mask bit 32768; JSON text that resolveMedia tries first.
     */
    public final String description;

    /**
     * Element index 16, mask bit 65536; mutable.
     */
    public Boolean publisherAudio;

    /**
     * Element index 17, mask bit 131072; mutable.
     */
    public Boolean publisherVideo;

    /**
     * JSON key mindex, element index 18, mask bit 262144; decoded with IntSerializer.
     */
    public final Integer mIndex;

    // Falls back to the feed display when no display is set.
    public final long getDisplay() {
        // If display and feedDisplay are both null, checkNotNull throws a NullPointerException;
        // for example display=null, feedDisplay=7 returns 7.
        Long display = this.display;
        if (display == null) {
            display = this.feedDisplay;
            Intrinsics.checkNotNull(display);
        }
        return display.longValue();
    }

    // Falls back to feed, then feedId when no id is set.
    public final long getId() {
        // Example: id=null, feed=12, feedId=5 returns 12; feedId is read only when the first two
        // are null, and then checkNotNull throws if it is null too.
        Long id = this.id;
        if (id != null) {
            return id.longValue();
        }
        Long feed = this.feed;
        if (feed != null) {
            return feed.longValue();
        }
        Long feedId = this.feedId;
        Intrinsics.checkNotNull(feedId);
        return feedId.longValue();
    }

    public final void setMId(String str) {
        // Passing null throws before the field changes, so this setter cannot clear the required
        // mid value.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.mId = str;
    }

    // Parses description first and falls back to feedDescription.
    public final TrackPayload resolveMedia() {
        TrackPayload trackPayload;
        // Both branches parse with the shared JsonSettingsKt.JSON instance and its settings;
        // malformed text makes decodeFromString throw instead of falling through to the other
        // field.
        String description = this.description;
        if (description != null) {
            Json module = JsonSettingsKt.JSON;
            trackPayload = module.decodeFromString(TrackPayload.Companion.serializer(), description);
            if (trackPayload != null) {
                return trackPayload;
            }
        }
        // Reached when description is null or its parse produced null.
        String feedDescription = this.feedDescription;
        if (feedDescription != null) {
            Json module = JsonSettingsKt.JSON;
            trackPayload = module.decodeFromString(TrackPayload.Companion.serializer(), feedDescription);
        } else {
            trackPayload = null;
        }
        // With no usable payload from either string, this throws a NullPointerException rather
        // than returning null.
        Intrinsics.checkNotNull(trackPayload);
        return trackPayload;
    }

    @Override
    public final String toString() {
        // Fields are copied to locals and written as Stream(name=value, ...) in declaration order.
        Long mountPointId = this.mountPointId;
        Long pluginId = this.pluginId;
        Boolean newStream = this.newStream;
        Long display = this.display;
        Long feedDisplay = this.feedDisplay;
        Long id = this.id;
        Long feed = this.feed;
        Long feedId = this.feedId;
        String mId = this.mId;
        String feedMId = this.feedMId;
        String type = this.type;
        Boolean disabledLatest = this.disabledLatest;
        Boolean disabled = this.disabled;
        Boolean active = this.active;
        String feedDescription = this.feedDescription;
        String description = this.description;
        Boolean publisherAudio = this.publisherAudio;
        Boolean publisherVideo = this.publisherVideo;
        Integer mIndex = this.mIndex;
        StringBuilder sb = new StringBuilder();
        sb.append("Stream(mountPointId=");
        sb.append(mountPointId);
        sb.append(", pluginId=");
        sb.append(pluginId);
        sb.append(", newStream=");
        sb.append(newStream);
        sb.append(", display=");
        sb.append(display);
        sb.append(", feedDisplay=");
        sb.append(feedDisplay);
        sb.append(", id=");
        sb.append(id);
        sb.append(", feed=");
        sb.append(feed);
        sb.append(", feedId=");
        sb.append(feedId);
        sb.append(", mId=");
        StringAppender.append(sb, mId, ", feedMId=", feedMId, ", type=");
        sb.append(type);
        sb.append(", disabledLatest=");
        sb.append(disabledLatest);
        sb.append(", disabled=");
        sb.append(disabled);
        sb.append(", active=");
        sb.append(active);
        sb.append(", feedDescription=");
        StringAppender.append(sb, feedDescription, ", description=", description, ", publisherAudio=");
        sb.append(publisherAudio);
        sb.append(", publisherVideo=");
        sb.append(publisherVideo);
        sb.append(", mIndex=");
        sb.append(mIndex);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Builds a 31-based polynomial over all nineteen fields in declaration order, with 0 for a
        // null field: each step multiplies the running total by 31 before adding the next hash, so
        // two fields a, b would give hash(a)*31 + hash(b). int overflow wraps around.
        Long mountPointId = this.mountPointId;
        int result = (mountPointId == null ? 0 : mountPointId.hashCode()) * 31;
        Long pluginId = this.pluginId;
        result = (result + (pluginId == null ? 0 : pluginId.hashCode())) * 31;
        Boolean newStream = this.newStream;
        result = (result + (newStream == null ? 0 : newStream.hashCode())) * 31;
        Long display = this.display;
        result = (result + (display == null ? 0 : display.hashCode())) * 31;
        Long feedDisplay = this.feedDisplay;
        result = (result + (feedDisplay == null ? 0 : feedDisplay.hashCode())) * 31;
        Long id = this.id;
        result = (result + (id == null ? 0 : id.hashCode())) * 31;
        Long feed = this.feed;
        result = (result + (feed == null ? 0 : feed.hashCode())) * 31;
        Long feedId = this.feedId;
        // mId and type go through HashCombiner.combine with the running total and 31 instead of
        // the inline null test used for the other fields.
        result = (HashCombiner.combine(this.mId, (result + (feedId == null ? 0 : feedId.hashCode())) * 31, 31) + (this.feedMId == null ? 0 : this.feedMId.hashCode())) * 31;
        String type = this.type;
        result = HashCombiner.combine(type, result, 31);
        Boolean disabledLatest = this.disabledLatest;
        result = (result + (disabledLatest == null ? 0 : disabledLatest.hashCode())) * 31;
        Boolean disabled = this.disabled;
        result = (result + (disabled == null ? 0 : disabled.hashCode())) * 31;
        Boolean active = this.active;
        result = (result + (active == null ? 0 : active.hashCode())) * 31;
        String feedDescription = this.feedDescription;
        result = (result + (feedDescription == null ? 0 : feedDescription.hashCode())) * 31;
        String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        Boolean publisherAudio = this.publisherAudio;
        result = (result + (publisherAudio == null ? 0 : publisherAudio.hashCode())) * 31;
        Boolean publisherVideo = this.publisherVideo;
        result = (result + (publisherVideo == null ? 0 : publisherVideo.hashCode())) * 31;
        Integer mIndex = this.mIndex;
        return result + (mIndex == null ? 0 : mIndex.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuit first; the class is final, so instanceof only filters out other
        // types and null.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Stream)) {
            return false;
        }
        Stream stream = (Stream) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so all
        // nineteen fields must match by value, the same set hashCode reads.
        return Intrinsics.areEqual(this.mountPointId, stream.mountPointId) && Intrinsics.areEqual(this.pluginId, stream.pluginId) && Intrinsics.areEqual(this.newStream, stream.newStream) && Intrinsics.areEqual(this.display, stream.display) && Intrinsics.areEqual(this.feedDisplay, stream.feedDisplay) && Intrinsics.areEqual(this.id, stream.id) && Intrinsics.areEqual(this.feed, stream.feed) && Intrinsics.areEqual(this.feedId, stream.feedId) && Intrinsics.areEqual(this.mId, stream.mId) && Intrinsics.areEqual(this.feedMId, stream.feedMId) && Intrinsics.areEqual(this.type, stream.type) && Intrinsics.areEqual(this.disabledLatest, stream.disabledLatest) && Intrinsics.areEqual(this.disabled, stream.disabled) && Intrinsics.areEqual(this.active, stream.active) && Intrinsics.areEqual(this.feedDescription, stream.feedDescription) && Intrinsics.areEqual(this.description, stream.description) && Intrinsics.areEqual(this.publisherAudio, stream.publisherAudio) && Intrinsics.areEqual(this.publisherVideo, stream.publisherVideo) && Intrinsics.areEqual(this.mIndex, stream.mIndex);
    }

    /**
     * Builds a Stream from decoded values plus a presence mask i in which bit 1 << k is set when
     * element k was read. Each optional field takes its argument only when its bit is set and
     * becomes null otherwise, so an argument passed without its bit is dropped. Example: mask 1280
     * | 32 keeps id and nulls every other optional field.
     */
    public Stream(int i, Long mountPointId, Long pluginId, Boolean newStream, Long display,
                  Long feedDisplay, Long id, Long feed, Long feedId,
                  String mId, String feedMId, String type,
                  Boolean disabledLatest, Boolean disabled, Boolean active, String feedDescription,
                  String description, Boolean publisherAudio, Boolean publisherVideo, Integer mIndex) {
        // mid and type are required
        if (1280 != (i & 1280)) {
            // 1280 is 256 + 1024, the bits of mid (index 8) and type (index 10). Example: mask 256
            // gives 1280 & 256 = 256, not 1280, so the exception is raised, and it uses the mask
            // and descriptor to report the missing element.
            StreamSerializer streamSerializer = StreamSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(i, 1280, StreamSerializer.descriptor);
            // Not reached, because the call above throws.
            throw null;
        }
        if ((i & 1) == 0) {
            this.mountPointId = null;
        } else {
            this.mountPointId = mountPointId;
        }
        if ((i & 2) == 0) {
            this.pluginId = null;
        } else {
            this.pluginId = pluginId;
        }
        if ((i & 4) == 0) {
            this.newStream = null;
        } else {
            this.newStream = newStream;
        }
        if ((i & 8) == 0) {
            this.display = null;
        } else {
            this.display = display;
        }
        if ((i & 16) == 0) {
            this.feedDisplay = null;
        } else {
            this.feedDisplay = feedDisplay;
        }
        if ((i & 32) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((i & 64) == 0) {
            this.feed = null;
        } else {
            this.feed = feed;
        }
        if ((i & 128) == 0) {
            this.feedId = null;
        } else {
            this.feedId = feedId;
        }
        // mId and type need no bit test, as the check at the top has already shown both were read.
        this.mId = mId;
        if ((i & 512) == 0) {
            this.feedMId = null;
        } else {
            this.feedMId = feedMId;
        }
        this.type = type;
        if ((i & 2048) == 0) {
            this.disabledLatest = null;
        } else {
            this.disabledLatest = disabledLatest;
        }
        if ((i & 4096) == 0) {
            this.disabled = null;
        } else {
            this.disabled = disabled;
        }
        if ((i & 8192) == 0) {
            this.active = null;
        } else {
            this.active = active;
        }
        if ((i & 16384) == 0) {
            this.feedDescription = null;
        } else {
            this.feedDescription = feedDescription;
        }
        if ((32768 & i) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((65536 & i) == 0) {
            this.publisherAudio = null;
        } else {
            this.publisherAudio = publisherAudio;
        }
        if ((131072 & i) == 0) {
            this.publisherVideo = null;
        } else {
            this.publisherVideo = publisherVideo;
        }
        // 262144 is 1 << 18, the last element; any higher bits in i are ignored.
        if ((i & 262144) == 0) {
            this.mIndex = null;
        } else {
            this.mIndex = mIndex;
        }
    }

    /**
     * Serializer for Stream shared through INSTANCE. Its descriptor lists the nineteen element
     * names in field order, and those element indexes drive both the mask bits and the
     * childSerializers array.
     */
    public static final class StreamSerializer implements GeneratedSerializer {

        public static final StreamSerializer INSTANCE = new StreamSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count of 19 must stay in step with the addElement calls below and the
            // size of childSerializers.
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.Stream", INSTANCE, 19);
            // The boolean marks the element optional; only mid and type pass false, which is what
            // the constructor's 1280 check enforces.
            generatedSerialDescriptor.addElement("mountPointId", true);
            generatedSerialDescriptor.addElement("pluginId", true);
            // Some keys are snake_case, such as new_stream for newStream, while others keep the
            // field name, so JSON keys and field names cannot be assumed equal.
            generatedSerialDescriptor.addElement("new_stream", true);
            generatedSerialDescriptor.addElement("display", true);
            generatedSerialDescriptor.addElement("feed_display", true);
            generatedSerialDescriptor.addElement("id", true);
            generatedSerialDescriptor.addElement("feed", true);
            generatedSerialDescriptor.addElement("feed_id", true);
            generatedSerialDescriptor.addElement("mid", false);
            generatedSerialDescriptor.addElement("feed_mid", true);
            generatedSerialDescriptor.addElement("type", false);
            generatedSerialDescriptor.addElement("disabled_latest", true);
            generatedSerialDescriptor.addElement("disabled", true);
            generatedSerialDescriptor.addElement("active", true);
            generatedSerialDescriptor.addElement("feed_description", true);
            generatedSerialDescriptor.addElement("description", true);
            generatedSerialDescriptor.addElement("publisherAudio", true);
            generatedSerialDescriptor.addElement("publisherVideo", true);
            generatedSerialDescriptor.addElement("mindex", true);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // Stream has no type parameters, so an empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Slot k serves element k; mid and type use StringSerializer without getNullable, so a
            // JSON null for either is rejected, while every other element accepts null.
            KSerializer[] serializers = new KSerializer[19];
            serializers[0] = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
            serializers[1] = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
            serializers[2] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
            serializers[3] = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
            serializers[4] = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
            serializers[5] = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
            serializers[6] = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
            serializers[7] = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
            serializers[8] = StringSerializer.INSTANCE;
            serializers[9] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            serializers[10] = StringSerializer.INSTANCE;
            serializers[11] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
            serializers[12] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
            serializers[13] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
            serializers[14] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            serializers[15] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            serializers[16] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
            serializers[17] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
            serializers[18] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            return serializers;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            Stream stream = (Stream) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // Both arguments are null-checked before any output is written.
            Intrinsics.checkNotNullParameter(stream, "value");
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            CompositeEncoder output = EncoderHelper.beginStructure(encoder, generatedSerialDescriptor, "output", generatedSerialDescriptor, "serialDesc");

            // An optional element is written when non-null or when the format asks for defaults,
            // which for Json follows its encodeDefaults setting; mountPointId=null with defaults
            // off omits the key.
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 0) || stream.mountPointId != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 0, LongSerializer.INSTANCE, stream.mountPointId);
            }
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 1) || stream.pluginId != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 1, LongSerializer.INSTANCE, stream.pluginId);
            }
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 2) || stream.newStream != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 2, BooleanSerializer.INSTANCE, stream.newStream);
            }
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 3) || stream.display != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 3, LongSerializer.INSTANCE, stream.display);
            }
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 4) || stream.feedDisplay != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 4, LongSerializer.INSTANCE, stream.feedDisplay);
            }
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 5) || stream.id != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 5, LongSerializer.INSTANCE, stream.id);
            }
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 6) || stream.feed != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 6, LongSerializer.INSTANCE, stream.feed);
            }
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 7) || stream.feedId != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 7, LongSerializer.INSTANCE, stream.feedId);
            }
            // mid, like type below, is written unconditionally, with no default or null test.
            output.encodeStringElement(generatedSerialDescriptor, 8, stream.mId);
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 9) || stream.feedMId != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 9, StringSerializer.INSTANCE, stream.feedMId);
            }
            output.encodeStringElement(generatedSerialDescriptor, 10, stream.type);
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 11) || stream.disabledLatest != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 11, BooleanSerializer.INSTANCE, stream.disabledLatest);
            }
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 12) || stream.disabled != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 12, BooleanSerializer.INSTANCE, stream.disabled);
            }
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 13) || stream.active != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 13, BooleanSerializer.INSTANCE, stream.active);
            }
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 14) || stream.feedDescription != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 14, StringSerializer.INSTANCE, stream.feedDescription);
            }
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 15) || stream.description != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 15, StringSerializer.INSTANCE, stream.description);
            }
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 16) || stream.publisherAudio != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 16, BooleanSerializer.INSTANCE, stream.publisherAudio);
            }
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 17) || stream.publisherVideo != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 17, BooleanSerializer.INSTANCE, stream.publisherVideo);
            }
            if (output.shouldEncodeElementDefault(generatedSerialDescriptor, 18) || stream.mIndex != null) {
                output.encodeNullableSerializableElement(generatedSerialDescriptor, 18, IntSerializer.INSTANCE, stream.mIndex);
            }
            // Closes the object opened at the start; every element write must come before this
            // call.
            output.endStructure(generatedSerialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = descriptor;
            // Elements arrive one at a time in whatever order the input holds them.
            CompositeDecoder input = decoder.beginStructure(generatedSerialDescriptor);
            input.decodeSequentially();
            // Each slot starts as null, so an element missing from the input leaves its slot null
            // and its mask bit clear.
            Object mountPointId = null;
            Object pluginId = null;
            Object newStream = null;
            Object display = null;
            Object feedDisplay = null;
            Object id = null;
            Object feed = null;
            Object feedId = null;
            String mId = null;
            Object feedMId = null;
            String type = null;
            Object disabledLatest = null;
            Object disabled = null;
            Object active = null;
            Object feedDescription = null;
            Object description = null;
            Object publisherAudio = null;
            Object publisherVideo = null;
            Object mIndex = null;
            // Collects 1 << index for each element read; the constructor uses it to check mid and
            // type and to pick which optional arguments to keep.
            int mask = 0;
            boolean reading = true;
            while (reading) {
                // An index of -1 signals the end of the object and stops the loop.
                int index = input.decodeElementIndex(generatedSerialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // A key seen twice overwrites the earlier value, since the slot is
                        // reassigned and the bit is already set.
                        mountPointId = input.decodeNullableSerializableElement(generatedSerialDescriptor, 0, LongSerializer.INSTANCE, null);
                        mask |= 1;
                        break;
                    case 1:
                        pluginId = input.decodeNullableSerializableElement(generatedSerialDescriptor, 1, LongSerializer.INSTANCE, null);
                        mask |= 2;
                        break;
                    case 2:
                        newStream = input.decodeNullableSerializableElement(generatedSerialDescriptor, 2, BooleanSerializer.INSTANCE, null);
                        mask |= 4;
                        break;
                    case 3:
                        display = input.decodeNullableSerializableElement(generatedSerialDescriptor, 3, LongSerializer.INSTANCE, null);
                        mask |= 8;
                        break;
                    case 4:
                        feedDisplay = input.decodeNullableSerializableElement(generatedSerialDescriptor, 4, LongSerializer.INSTANCE, null);
                        mask |= 16;
                        break;
                    case 5:
                        id = input.decodeNullableSerializableElement(generatedSerialDescriptor, 5, LongSerializer.INSTANCE, null);
                        mask |= 32;
                        break;
                    case 6:
                        feed = input.decodeNullableSerializableElement(generatedSerialDescriptor, 6, LongSerializer.INSTANCE, null);
                        mask |= 64;
                        break;
                    case 7:
                        feedId = input.decodeNullableSerializableElement(generatedSerialDescriptor, 7, LongSerializer.INSTANCE, null);
                        mask |= 128;
                        break;
                    case 8:
                        // mid is read as a non-null string; its bit 256 is one of the two the
                        // constructor requires.
                        mId = input.decodeStringElement(generatedSerialDescriptor, 8);
                        mask |= 256;
                        break;
                    case 9:
                        feedMId = input.decodeNullableSerializableElement(generatedSerialDescriptor, 9, StringSerializer.INSTANCE, null);
                        mask |= 512;
                        break;
                    case 10:
                        type = input.decodeStringElement(generatedSerialDescriptor, 10);
                        mask |= 1024;
                        break;
                    case 11:
                        disabledLatest = input.decodeNullableSerializableElement(generatedSerialDescriptor, 11, BooleanSerializer.INSTANCE, null);
                        mask |= 2048;
                        break;
                    case 12:
                        disabled = input.decodeNullableSerializableElement(generatedSerialDescriptor, 12, BooleanSerializer.INSTANCE, null);
                        mask |= 4096;
                        break;
                    case 13:
                        active = input.decodeNullableSerializableElement(generatedSerialDescriptor, 13, BooleanSerializer.INSTANCE, null);
                        mask |= 8192;
                        break;
                    case 14:
                        feedDescription = input.decodeNullableSerializableElement(generatedSerialDescriptor, 14, StringSerializer.INSTANCE, null);
                        mask |= 16384;
                        break;
                    case 15:
                        description = input.decodeNullableSerializableElement(generatedSerialDescriptor, 15, StringSerializer.INSTANCE, null);
                        mask |= 32768;
                        break;
                    case 16:
                        publisherAudio = input.decodeNullableSerializableElement(generatedSerialDescriptor, 16, BooleanSerializer.INSTANCE, null);
                        mask |= 65536;
                        break;
                    case 17:
                        publisherVideo = input.decodeNullableSerializableElement(generatedSerialDescriptor, 17, BooleanSerializer.INSTANCE, null);
                        mask |= 131072;
                        break;
                    case 18:
                        mIndex = input.decodeNullableSerializableElement(generatedSerialDescriptor, 18, IntSerializer.INSTANCE, null);
                        mask |= 262144;
                        break;
                    default:
                        // Any index other than -1 and 0 through 18 raises UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the Stream is built, so a missing mid or type is only
            // reported after the whole object has been read.
            input.endStructure(generatedSerialDescriptor);
            // The casts restore each slot's type; a mask without both bits of 1280 makes this
            // constructor throw.
            return new Stream(mask, (Long) mountPointId, (Long) pluginId, (Boolean) newStream, (Long) display, (Long) feedDisplay, (Long) id, (Long) feed, (Long) feedId, mId, (String) feedMId, type, (Boolean) disabledLatest, (Boolean) disabled, (Boolean) active, (String) feedDescription, (String) description, (Boolean) publisherAudio, (Boolean) publisherVideo, (Integer) mIndex);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared StreamSerializer.INSTANCE, so every caller gets the same descriptor.
         */
        public final KSerializer<Stream> serializer() {
            return StreamSerializer.INSTANCE;
        }
    }
}
