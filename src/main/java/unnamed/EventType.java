/*
 * Wraps one room event, held as an optional moderator, task or WebRTC event, and resolves its name
 * and its enum type. Both name lookup and resolveEnum check the three parts in the fixed order
 * mod, task, WebRTC. The nested serializer reads and writes the three fields as optional, nullable
 * elements. While decoding, it records which elements arrived in a bit mask, and the mask
 * constructor turns each missing element into a null field. The Companion exposes that serializer.
 */
package unnamed;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;

@Serializable
public final class EventType {
   public static final Companion Companion = new Companion();
   /**
    * Any of the three fields may be null; a decoded instance has null for every element that was
    * absent from the input.
    */
   public final ModEvent modEvent;
   public final TaskEvent taskEvent;
   public final WebRtcEvent webRtcEvent;

   /**
    * Deserialization constructor. In seenFields, bit 1 stands for modEvent, bit 2 for taskEvent
    * and bit 4 for webRtcEvent. A clear bit leaves that field null even when an argument was
    * passed; for example, seenFields 5 keeps modEvent and webRtcEvent and nulls taskEvent.
    */
   public EventType(int seenFields, ModEvent modEvent, TaskEvent taskEvent, WebRtcEvent webRtcEvent) {
      // The required-field mask is 0, so no field is required and this branch is not taken for any
      // value of seenFields.
      if ((seenFields & 0) != 0) {
         EventTypeSerializer serializer = EventTypeSerializer.INSTANCE;
         PluginExceptionsKt.throwMissingFieldException(seenFields, 0, EventTypeSerializer.descriptor);
         throw null;
      }

      if ((seenFields & 1) == 0) {
         this.modEvent = null;
      } else {
         this.modEvent = modEvent;
      }

      if ((seenFields & 2) == 0) {
         this.taskEvent = null;
      } else {
         this.taskEvent = taskEvent;
      }

      if ((seenFields & 4) == 0) {
         this.webRtcEvent = null;
      } else {
         this.webRtcEvent = webRtcEvent;
      }

   }

   /**
    * Bit 2 of defaultsMask replaces taskEvent with null and bit 4 replaces webRtcEvent; modEvent
    * is always null through this path. The no-argument constructor passes 7, which leaves all
    * three fields null.
    */
   public EventType(TaskEvent taskEvent, WebRtcEvent webRtcEvent, int defaultsMask) {
      TaskEvent task = (defaultsMask & 2) != 0 ? null : taskEvent;
      WebRtcEvent webRtc = (defaultsMask & 4) != 0 ? null : webRtcEvent;
      this.modEvent = null;
      this.taskEvent = task;
      this.webRtcEvent = webRtc;
   }

   public EventType(TaskEvent taskEvent, WebRtcEvent webRtcEvent) {
      this(taskEvent, webRtcEvent, 0);
   }

   public EventType() {
      this(null, null, 7);
   }

   /**
    * Returns the name of the first usable part, in the order mod, task, WebRTC. A mod event whose
    * name is null falls through to the task event. A task event that is present but has a null
    * name returns null without looking at the WebRTC event.
    */
   public final String getEventName() {
      ModEvent mod = this.modEvent;
      String name;
      if (mod != null) {
         name = mod.event;
         if (name != null) {
            return name;
         }
      }

      TaskEvent task = this.taskEvent;
      if (task != null) {
         name = task.event;
      } else {
         WebRtcEvent webRtc = this.webRtcEvent;
         if (webRtc != null) {
            name = webRtc.event;
         } else {
            name = null;
         }
      }

      return name;
   }

   /** The event that this type names, as the response checks read it (resolveEnum). */
   public final RoomEvent getType() {
      return resolveEnum();
   }

   /**
    * Matches names case-insensitively against enum constant names: mod names against
    * SessionCommand, task names against SessionEvent, and WebRTC names against SignalingType.
    * Unlike getEventName, a task name that matches nothing still lets the WebRTC event be tried.
    * Returns null when no part matches.
    */
   public final RoomEvent resolveEnum() {
      RoomEvent result = null;
      ModEvent mod = this.modEvent;
      if (mod != null) {
         String name = mod.event;
         if (name != null) {
            for (SessionCommand command : SessionCommand.values()) {
               // The first matching constant in declaration order wins.
               if (StringsKt.equals(command.name(), name, true)) {
                  result = command;
                  break;
               }
            }
         }
      }

      if (result == null) {
         TaskEvent task = this.taskEvent;
         if (task != null) {
            String name = task.event;
            if (name != null) {
               for (SessionEvent type : SessionEvent.values()) {
                  if (StringsKt.equals(type.name(), name, true)) {
                     result = type;
                     break;
                  }
               }
            }
         }
      }

      if (result == null) {
         WebRtcEvent webRtc = this.webRtcEvent;
         if (webRtc != null) {
            String name = webRtc.event;
            if (name != null) {
               for (SignalingType type : SignalingType.values()) {
                  if (StringsKt.equals(type.name(), name, true)) {
                     result = type;
                     break;
                  }
               }
            }
         }
      }

      return result;
   }

   /**
    * Compares all three parts in a null-aware way, so two instances with the same null fields are
    * equal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EventType)) {
         return false;
      } else {
         EventType eventType = (EventType)other;
         if (!Intrinsics.areEqual(this.modEvent, eventType.modEvent)) {
            return false;
         } else if (!Intrinsics.areEqual(this.taskEvent, eventType.taskEvent)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.webRtcEvent, eventType.webRtcEvent);
         }
      }
   }

   /**
    * Combines the three hashes as a base-31 polynomial, counting a null field as 0, which keeps
    * hashing consistent with equals.
    */
   public int hashCode() {
      ModEvent mod = this.modEvent;
      int zero = 0;
      int modHash;
      if (mod == null) {
         modHash = 0;
      } else {
         modHash = mod.hashCode();
      }

      TaskEvent task = this.taskEvent;
      int taskHash;
      if (task == null) {
         taskHash = 0;
      } else {
         taskHash = task.hashCode();
      }

      WebRtcEvent webRtc = this.webRtcEvent;
      int webRtcHash = zero;
      if (webRtc != null) {
         webRtcHash = webRtc.hashCode();
      }

      return (modHash * 31 + taskHash) * 31 + webRtcHash;
   }

   public String toString() {
      ModEvent mod = this.modEvent;
      TaskEvent task = this.taskEvent;
      WebRtcEvent webRtc = this.webRtcEvent;
      StringBuilder builder = new StringBuilder();
      builder.append("EventType(modEvent=");
      builder.append(mod);
      builder.append(", taskEvent=");
      builder.append(task);
      builder.append(", webRtcEvent=");
      builder.append(webRtc);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Serializer for EventType. Element indices 0, 1 and 2 are modEvent, taskEvent and webrtcEvent,
    * and all three are optional and nullable.
    */
   public static final class EventTypeSerializer implements GeneratedSerializer {
      public static final EventTypeSerializer INSTANCE;
      public static final PluginGeneratedSerialDescriptor descriptor;

      static {
         EventTypeSerializer serializer = new EventTypeSerializer();
         INSTANCE = serializer;
         // The serial name and the three optional elements define the wire format, so renaming any
         // of them changes what is read and written.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.request.EventType", serializer, 3);
         serialDescriptor.addElement("modEvent", true);
         serialDescriptor.addElement("taskEvent", true);
         // On the wire the name is webrtcEvent, with a lowercase "rtc", while the field is named
         // webRtcEvent.
         serialDescriptor.addElement("webrtcEvent", true);
         descriptor = serialDescriptor;
      }

      /**
       * The order of these serializers must match the element indices in the descriptor.
       */
      public KSerializer<?>[] childSerializers() {
         return new KSerializer[]{BuiltinSerializersKt.getNullable(ModEvent.ModEventSerializer.INSTANCE), BuiltinSerializersKt.getNullable(TaskEvent.TaskEventSerializer.INSTANCE), BuiltinSerializersKt.getNullable(WebRtcEvent.WebRtcEventSerializer.INSTANCE)};
      }

      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public KSerializer<?>[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      public final Object deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
         CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
         // The result of decodeSequentially is not used, so elements are always read one at a time
         // through the index loop below.
         reader.decodeSequentially();
         boolean reading = true;
         Object modEvent = null;
         int seenFields = 0;
         Object taskEvent = null;
         Object webRtcEvent = null;

         while(reading) {
            // A value of -1 ends the structure; indices 0 to 2 map to the three fields, and any
            // other index throws UnknownFieldException.
            int index = reader.decodeElementIndex(serialDescriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        throw new UnknownFieldException(index);
                     }

                     // The value decoded so far is passed in as the previous value, so a repeated
                     // element is decoded on top of it.
                     webRtcEvent = reader.decodeNullableSerializableElement(serialDescriptor, 2, WebRtcEvent.WebRtcEventSerializer.INSTANCE, webRtcEvent);
                     index = 4;
                  } else {
                     taskEvent = reader.decodeNullableSerializableElement(serialDescriptor, 1, TaskEvent.TaskEventSerializer.INSTANCE, taskEvent);
                     index = 2;
                  }
               } else {
                  modEvent = reader.decodeNullableSerializableElement(serialDescriptor, 0, ModEvent.ModEventSerializer.INSTANCE, modEvent);
                  index = 1;
               }

               // At this point index holds the element's presence bit (0 becomes 1, 1 becomes 2, 2
               // becomes 4). For example, reading taskEvent and webrtcEvent gives seenFields 6.
               seenFields |= index;
            } else {
               reading = false;
            }
         }

         reader.endStructure(serialDescriptor);
         return new EventType(seenFields, (ModEvent)modEvent, (TaskEvent)taskEvent, (WebRtcEvent)webRtcEvent);
      }

      public final void serialize(Encoder encoder, Object value) {
         EventType eventType = (EventType)value;
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(eventType, "value");
         PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDescriptor);
         boolean shouldEncode;
         // An element is written when the format asks for defaults or when the field is non-null,
         // so null fields are left out unless defaults are encoded.
         if (output.shouldEncodeElementDefault(serialDescriptor, 0) || eventType.modEvent != null) {
            shouldEncode = true;
         } else {
            shouldEncode = false;
         }

         if (shouldEncode) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, ModEvent.ModEventSerializer.INSTANCE, eventType.modEvent);
         }

         if (output.shouldEncodeElementDefault(serialDescriptor, 1) || eventType.taskEvent != null) {
            shouldEncode = true;
         } else {
            shouldEncode = false;
         }

         if (shouldEncode) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, TaskEvent.TaskEventSerializer.INSTANCE, eventType.taskEvent);
         }

         // Applies the same rule as the two fields above, spread over two flags: encodeWebRtc ends
         // up false only when defaults are not encoded and webRtcEvent is null.
         shouldEncode = output.shouldEncodeElementDefault(serialDescriptor, 2);
         boolean encodeWebRtc = true;
         if (!shouldEncode) {
            if (eventType.webRtcEvent != null) {
               shouldEncode = encodeWebRtc;
            } else {
               shouldEncode = false;
            }

            if (!shouldEncode) {
               encodeWebRtc = false;
            }
         }

         if (encodeWebRtc) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, WebRtcEvent.WebRtcEventSerializer.INSTANCE, eventType.webRtcEvent);
         }

         output.endStructure(serialDescriptor);
      }
   }

   public static final class Companion {
      public final KSerializer<EventType> serializer() {
         return EventTypeSerializer.INSTANCE;
      }
   }
}
