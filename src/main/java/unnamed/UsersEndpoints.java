/*
 * Serializable value that holds a list of user ids as Long; equality, hashing and text are all
 * built from that list alone. The nested serializer reads and writes a single field, "users", at
 * index 0. Decoding records the fields it has seen in a bit mask and hands that mask to the
 * constructor, which completes only when the users bit is set.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@jd5
public final class UsersEndpoints implements SerializableEntity {
    public static final Companion Companion = new Companion();
    public final List<Long> users;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UsersEndpoints)) {
            return false;
        }
        return Intrinsics.areEqual(this.users, ((UsersEndpoints) other).users);
    }

    public int hashCode() {
        return this.users.hashCode();
    }

    public String toString() {
        return "UsersEndpoints(users=" + this.users + ')';
    }

    public static final class Companion {
        /**
         * Hands out the one shared serializer instance.
         */
        public final dr2<UsersEndpoints> serializer() {
            return UsersEndpointsSerializer.INSTANCE;
        }
    }

    /**
     * seenFields is the decoder's bit mask, and bit 0 stands for users: a mask of 1 keeps the
     * list. Without bit 0, wa.y gets the mask, the required mask 1 and the descriptor, and if it
     * returns, throw null raises a NullPointerException, so no half-built value escapes.
     */
    public UsersEndpoints(int seenFields, List users) {
        if (1 == (seenFields & 1)) {
            this.users = users;
        } else {
            UsersEndpointsSerializer serializer = UsersEndpointsSerializer.INSTANCE;
            wa.y(seenFields, 1, UsersEndpointsSerializer.descriptor);
            throw null;
        }
    }

    public static final class UsersEndpointsSerializer implements b32 {
        public static final UsersEndpointsSerializer INSTANCE = new UsersEndpointsSerializer();
        public static final qa4 descriptor;

        @Override
        public final void b() {
        }

        static {
            // Runs once when the class loads, after INSTANCE has been assigned, because the
            // descriptor is built with INSTANCE.
            qa4 generatedSerialDescriptor = new qa4("UsersEndpoints", INSTANCE, 1);
            generatedSerialDescriptor.m("users", false);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final yc5 a() {
            return descriptor;
        }

        @Override
        public final dr2<?>[] d() {
            return new dr2[]{new hm(j63.a, 0)};
        }

        @Override
        public final Object c(xy0 decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            qa4 desc = descriptor;
            vm0 input = decoder.e(desc);
            input.F();
            boolean reading = true;
            Object users = null;
            int seenFields = 0;
            while (reading) {
                // Index loop: -1 ends the read, 0 is users, and any other index throws km6
                // carrying that index.
                int decodeIndex = input.m(desc);
                if (decodeIndex != -1) {
                    if (decodeIndex == 0) {
                        users = input.u(desc, 0, new hm(j63.a, 0), users);
                        // Records that users was seen; after one users entry the mask is 1, and a
                        // repeated entry leaves it at 1.
                        seenFields |= 1;
                    } else {
                        throw new km6(decodeIndex);
                    }
                } else {
                    reading = false;
                }
            }
            input.d(desc);
            // If users never appeared, seenFields is still 0 and this constructor call throws
            // rather than returning a value with no list.
            return new UsersEndpoints(seenFields, (List) users);
        }

        @Override
        public final void e(fg1 encoder, Object obj) {
            UsersEndpoints value = (UsersEndpoints) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            qa4 desc = descriptor;
            xm0 output = ls.a(encoder, desc, "output", desc, "serialDesc");
            // Encoding writes element 0 unconditionally, with a new hm(j63.a, 0) just as decoding
            // uses.
            output.W(desc, 0, new hm(j63.a, 0), value.users);
            output.d(desc);
        }
    }
}
