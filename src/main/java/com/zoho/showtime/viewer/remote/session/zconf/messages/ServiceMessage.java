/*
 * Two immutable payload types for service messages. ServiceMessage pairs a flag with a message
 * string, and the nested Data pairs an optional MediaLayout with an action string. Each type has
 * its own generated Moshi adapter, and ServiceMessage holds no Data field, so the two are decoded
 * separately. Both use field-by-field equality, with hashCode built from the same fields.
 */
package com.zoho.showtime.viewer.remote.session.zconf.messages;

import com.zoho.showtime.viewer.model.spotlight.MediaLayout;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;
import unnamed.StringBuilderFactory;
import unnamed.StringFormatterEx;

@JsonClass(generateAdapter = true)
public final class ServiceMessage {
    public final boolean isMessage;
    public final String message;

    @JsonClass(generateAdapter = true)
    public static final class Data {
        public final String action;
        /**
         * May be null: equals compares it with areEqual, hashCode gives it 0, and the adapter
         * accepts it absent or null.
         */
        public final MediaLayout mediaLayout;

        static {
            int a = MediaLayout.$stable;
        }

        public Data(MediaLayout mediaLayout2, String str) {
            this.mediaLayout = mediaLayout2;
            this.action = str;
        }

        @Override
        public final String toString() {
            StringBuilder sb = StringBuilderFactory.create("Data(mediaLayout=");
            sb.append(this.mediaLayout);
            sb.append(", action=");
            return StringFormatterEx.appendAndClose(sb, this.action, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data data = (Data) obj;
            return Intrinsics.areEqual(this.mediaLayout, data.mediaLayout) && Intrinsics.areEqual(this.action, data.action);
        }

        @Override
        public final int hashCode() {
            MediaLayout mediaLayout2 = this.mediaLayout;
            // action is dereferenced directly, so hashCode needs a non-null action. The adapter
            // guarantees this for every value it parses.
            return ((mediaLayout2 == null ? 0 : mediaLayout2.hashCode()) * 31) + this.action.hashCode();
        }
    }

    public ServiceMessage(boolean z, String str) {
        this.isMessage = z;
        this.message = str;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("ServiceMessage(isMessage=");
        sb.append(this.isMessage);
        sb.append(", message=");
        return StringFormatterEx.appendAndClose(sb, this.message, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceMessage)) {
            return false;
        }
        ServiceMessage serviceMessage = (ServiceMessage) obj;
        // Both fields are compared. areEqual is null-safe, though hashCode below is not for
        // message.
        return this.isMessage == serviceMessage.isMessage && Intrinsics.areEqual(this.message, serviceMessage.message);
    }

    @Override
    public final int hashCode() {
        // Example: isMessage true and message "a" give 1*31 + 97 = 128. message must be non-null
        // for this call.
        return ((this.isMessage ? 1 : 0) * 31) + this.message.hashCode();
    }
}
