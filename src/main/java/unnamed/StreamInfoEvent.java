/*
 * Immutable record of a display value, a streaming flag, a source media server, a stream list and
 * publisher data, with a kotlinx.serialization serializer. Decoding reads elements by index into
 * locals and records which of the five were seen in a bit mask. It then passes the values and the
 * mask to the second constructor, which fails unless all five arrived. Encoding writes the fields
 * in the same order. The descriptor, childSerializers, deserialize and serialize must all keep
 * indices 0 to 4 in step: display, streaming, sourceMediaServer, streams, publisherData.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;

import java.util.List;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class StreamInfoEvent {
   public static final Companion Companion = new Companion();
   public final boolean streaming;
   public final String sourceMediaServer;
   public final String publisherData;
   public final String display;
   public final List<Stream> streams;

   /**
    * Constructor for direct use: streaming is always false here, and display, sourceMediaServer
    * and publisherData are rejected if null.
    */
   public StreamInfoEvent(String display, String sourceMediaServer, List<Stream> streams, String publisherData) {
       Intrinsics.checkNotNullParameter(display, "display");
       Intrinsics.checkNotNullParameter(sourceMediaServer, "sourceMediaServer");
       Intrinsics.checkNotNullParameter(publisherData, "publisherData");
       this.display = display;
       this.streaming = false;
       this.sourceMediaServer = sourceMediaServer;
       this.streams = streams;
       this.publisherData = publisherData;
   }

   /**
    * Used by deserialization. Bit 1 marks display, 2 streaming, 4 sourceMediaServer, 8 streams and
    * 16 publisherData, so 31 means all five were read. Example: with publisherData absent seen0 is
    * 15, 15 & 31 is not 31, and a missing-field exception is thrown. Bits above 16 are ignored by
    * the mask.
    */
   public StreamInfoEvent(int seen0, String display, boolean streaming, String sourceMediaServer, List streams, String publisherData) {
       if ((seen0 & 31) != 31) {
           PluginExceptionsKt.throwMissingFieldException(seen0, 31, Serializer.INSTANCE.getDescriptor());
       }

       this.display = display;
       this.streaming = streaming;
       this.sourceMediaServer = sourceMediaServer;
       this.streams = streams;
       this.publisherData = publisherData;
   }

   public final long getDisplayMillis() {
       // Parses display as a base-10 long on every call; a value such as 12a throws
       // NumberFormatException.
       return Long.parseLong(this.display);
   }
   @Override
   public boolean equals(Object obj) {
       // Compares the five fields in declaration order and stops at the first difference; null or
       // any other type gives false.
       if (this == obj) {
           return true;
       }
       if (obj instanceof StreamInfoEvent) {
           if (Intrinsics.areEqual(this.display, ((StreamInfoEvent)obj).display)) {
               if (this.streaming == ((StreamInfoEvent)obj).streaming) {
                   if (Intrinsics.areEqual(this.sourceMediaServer, ((StreamInfoEvent)obj).sourceMediaServer)) {
                       if (Intrinsics.areEqual(this.streams, ((StreamInfoEvent)obj).streams)) {
                           return Intrinsics.areEqual(this.publisherData, ((StreamInfoEvent)obj).publisherData);
                       }
                   }
               }
           }

           return false;
       }

           return false;
   }

   @Override
   public String toString() {
        return "StreamInfoEvent(display=" + this.display + ", streaming=" + this.streaming + ", sourceMediaServer=" + this.sourceMediaServer + ", streams=" + this.streams + ", publisherData=" + this.publisherData + ')';
   }
   @Override
   public int hashCode() {
     // Folds the five field hashes with multiplier 31, with streaming counting as 1 or 0. Example:
     // display "1" (hash 49) with streaming true gives 49*31+1 = 1520 before sourceMediaServer is
     // folded in. It uses the same fields as equals, so equal objects hash alike.
     int displayHash = this.display.hashCode();
     boolean streaming = this.streaming;
     int streamingHash = 0;
     if (streaming) {
        streamingHash = 1;
     }

       return (((displayHash * 31 + streamingHash) * 31 + this.sourceMediaServer.hashCode()) * 31 + this.streams.hashCode()) * 31 + this.publisherData.hashCode();
   }

   public static final class Serializer implements GeneratedSerializer {
       public static final StreamInfoEvent.Serializer INSTANCE = new StreamInfoEvent.Serializer();
       /**
        * Built once in the static block and shared by every serialize and deserialize call.
        */
       public static final PluginGeneratedSerialDescriptor descriptor;

       @Override
       public final SerialDescriptor getDescriptor() {
           return descriptor;
       }
       @Override
       public final KSerializer<?>[] typeParametersSerializers() {
          return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
       }

       static {
           // Five elements, each added as required (the false argument means not optional), in the
           // index order the decoder and encoder use.
           PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.response.StreamInfoEvent", (GeneratedSerializer)INSTANCE, 5);
           generated.addElement("display", false);
           generated.addElement("streaming", false);
           generated.addElement("sourceMediaServer", false);
           generated.addElement("streams", false);
           generated.addElement("publisherData", false);
           descriptor = generated;
       }

       @Override
       public final Object deserialize(Decoder decoder) {
           Intrinsics.checkNotNullParameter(decoder, "decoder");
           PluginGeneratedSerialDescriptor descriptor2 = descriptor;
           CompositeDecoder composite = decoder.beginStructure(descriptor2);
           // Its return value is not used, so decoding always goes through the index loop below.
           composite.decodeSequentially();
           String display = null;
           String sourceMediaServer = null;
           boolean streaming = false;
           List streams = null;
           String publisherData = null;
           boolean reading = true;
           int seen = 0;
           while (reading) {
               // decodeElementIndex gives the next element's index, or -1 when the structure ends;
               // any index outside 0 to 4 raises UnknownFieldException. A repeated element
               // overwrites the earlier value and sets the same bit again.
               int index = composite.decodeElementIndex(descriptor2);
               switch (index) {
                   case 0:
                       display = composite.decodeStringElement(descriptor2, 0);
                       seen |= 1;
                       break;
                   case 1:
                       streaming = composite.decodeBooleanElement(descriptor2, 1);
                       seen |= 2;
                       break;
                   case 2:
                       sourceMediaServer = composite.decodeStringElement(descriptor2, 2);
                       seen |= 4;
                       break;
                   case 3:
                       // The earlier streams value is passed as the previous value, so a repeated
                       // streams element is decoded with the first one available.
                       streams = composite.decodeSerializableElement(descriptor2, 3, new ArrayListSerializer(Stream.StreamSerializer.INSTANCE), streams);
                       seen |= 8;
                       break;
                   case 4:
                       publisherData = composite.decodeStringElement(descriptor2, 4);
                       seen |= 16;
                       break;
                   case -1:
                       reading = false;
                       break;
                   default:
                       throw new UnknownFieldException(index);
               }
           }
           // The structure is closed before the instance is built; missing fields are only
           // detected afterwards, in the constructor.
           composite.endStructure(descriptor2);
           return new StreamInfoEvent(seen, display, streaming, sourceMediaServer, streams, publisherData);
       }

       @Override
       public final void serialize(Encoder encoder, Object object) {
           // The cast comes first, so a wrong argument type fails with ClassCastException before
           // anything is written.
           StreamInfoEvent value = (StreamInfoEvent) object;
           Intrinsics.checkNotNullParameter(encoder, "encoder");
           Intrinsics.checkNotNullParameter(value, "value");
           PluginGeneratedSerialDescriptor serialDesc = descriptor;
           CompositeEncoder output = encoder.beginStructure(serialDesc);
           // Every element is always written in index order 0 to 4, including streaming when it is
           // false.
           output.encodeStringElement(serialDesc, 0, value.display);
           output.encodeBooleanElement(serialDesc, 1, value.streaming);
           output.encodeStringElement(serialDesc, 2, value.sourceMediaServer);
           output.encodeSerializableElement(serialDesc, 3, (SerializationStrategy)(new ArrayListSerializer(Stream.StreamSerializer.INSTANCE)), (Object)value.streams);
           output.encodeStringElement(serialDesc, 4, value.publisherData);
           output.endStructure(serialDesc);
       }

       @Override
       public final KSerializer<?>[] childSerializers() {
           // The order must match the element indices: string, boolean, string, list of Stream,
           // string.
           return new KSerializer[]{(KSerializer) StringSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer) new ArrayListSerializer(Stream.StreamSerializer.INSTANCE), (KSerializer)StringSerializer.INSTANCE};
       }
   }

   public static final class Companion {
       public final KSerializer<StreamInfoEvent> serializer() {
           return (KSerializer)StreamInfoEvent.Serializer.INSTANCE;
       }
   }
}
