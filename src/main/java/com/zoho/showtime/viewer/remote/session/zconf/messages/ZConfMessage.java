/*
 * Immutable Moshi-serializable types for a conference message. ZConfMessage carries five strings,
 * among them appProperty and message. The nested AppProperty, Message and Track types are not
 * fields of ZConfMessage, so each is decoded through its own generated adapter. Message wraps a
 * Msg, which can carry session settings, an AudioLevelData reading and a Track. Every type
 * compares all of its fields in equals and builds hashCode from the same fields.
 */
package com.zoho.showtime.viewer.remote.session.zconf.messages;

import com.zoho.showtime.viewer.model.broadcast.SessionSettings;

import unnamed.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import unnamed.StringBuilderFactory;
import unnamed.StringBuilderUtils;
import unnamed.StringFormatterEx;

@JsonClass(generateAdapter = true)
public final class ZConfMessage {
    public final String appProperty;
    public final String id;
    public final String message;
    public final String time;
    public final String user;

    @JsonClass(generateAdapter = true)
    public static final class AppProperty {
        public final String orgId;
        public final String presenterId;
        public final String role;
        /**
         * Moshi maps the JSON key SessionMemberId, with a capital S, to this field. Fields without
         * a Json annotation use their own names.
         */
        @Json(name = "SessionMemberId")
        public final String sessionMemberId;
        public final String talkId;
        public final int talkRole;

        /**
         * The arguments are positional: role, talkRole, presenterId, sessionMemberId, talkId,
         * orgId. None of them is null-checked here.
         */
        public AppProperty(String str, int i, String str2, String str3, String str4, String str5) {
            this.role = str;
            this.talkRole = i;
            this.presenterId = str2;
            this.sessionMemberId = str3;
            this.talkId = str4;
            this.orgId = str5;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in a fixed order with multiplier 31. role and talkRole come first,
            // then presenterId and sessionMemberId, each adding 0 when null. talkId is then mixed
            // in through HashCombiner.combine, and orgId's hash is added last. role and orgId are
            // dereferenced directly, so they must be non-null.
            int hashCode = ((this.role.hashCode() * 31) + this.talkRole) * 31;
            String str = this.presenterId;
            int i = 0;
            int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.sessionMemberId;
            if (str2 != null) {
                i = str2.hashCode();
            }
            int a = HashCombiner.combine(this.talkId, (hashCode2 + i) * 31, 31);
            return this.orgId.hashCode() + a;
        }

        @Override
        public final String toString() {
            StringBuilder sb = StringBuilderFactory.create("AppProperty(role=");
            sb.append(this.role);
            sb.append(", talkRole=");
            sb.append(this.talkRole);
            sb.append(", presenterId=");
            sb.append(this.presenterId);
            sb.append(", sessionMemberId=");
            sb.append(this.sessionMemberId);
            sb.append(", talkId=");
            sb.append(this.talkId);
            sb.append(", orgId=");
            return StringFormatterEx.appendAndClose(sb, this.orgId, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AppProperty)) {
                return false;
            }
            AppProperty appProperty2 = (AppProperty) obj;
            // areEqual is null-safe, so two null presenterIds count as equal. talkRole is compared
            // as a plain int.
            return Intrinsics.areEqual(this.role, appProperty2.role) && this.talkRole == appProperty2.talkRole && Intrinsics.areEqual(this.presenterId, appProperty2.presenterId) && Intrinsics.areEqual(this.sessionMemberId, appProperty2.sessionMemberId) && Intrinsics.areEqual(this.talkId, appProperty2.talkId) && Intrinsics.areEqual(this.orgId, appProperty2.orgId);
        }
    }

    @JsonClass(generateAdapter = true)
    public static final class Message {
        public final Msg msg;
        public final String type;

        @JsonClass(generateAdapter = true)
        public static final class Msg {
            public final AudioLevelData audioLevelData;
            public final String action;
            public final String talkId;
            public final SessionSettings talkSettings;

            /** The talk settings, as the room messages' handler reads them. */
            public SessionSettings getSessionSettings() {
                return talkSettings;
            }

            public final Track track;

            /**
             * The arguments are positional: action, talkId, settings, audio-level data, track.
             * Only action is later dereferenced without a null check, in hashCode.
             */
            public Msg(String str, String str2, SessionSettings sessionSettings, AudioLevelData audioLevelData2, Track track2) {
                this.action = str;
                this.talkId = str2;
                this.talkSettings = sessionSettings;
                this.audioLevelData = audioLevelData2;
                this.track = track2;
            }

            @Override
            public final String toString() {
                StringBuilder sb = StringBuilderFactory.create("Msg(action=");
                sb.append(this.action);
                sb.append(", talkId=");
                sb.append(this.talkId);
                sb.append(", talkSettings=");
                sb.append(this.talkSettings);
                sb.append(", audioLevelData=");
                sb.append(this.audioLevelData);
                sb.append(", track=");
                sb.append(this.track);
                sb.append(')');
                return sb.toString();
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Msg)) {
                    return false;
                }
                Msg msg = (Msg) obj;
                // A field-by-field, null-safe comparison. The nested AudioLevelData and Track use
                // their own equals, so two Msg values match only if those match too.
                return Intrinsics.areEqual(this.action, msg.action) && Intrinsics.areEqual(this.talkId, msg.talkId) && Intrinsics.areEqual(this.talkSettings, msg.talkSettings) && Intrinsics.areEqual(this.audioLevelData, msg.audioLevelData) && Intrinsics.areEqual(this.track, msg.track);
            }

            @Override
            public final int hashCode() {
                // Example: with talkId, talkSettings, audioLevelData and track all null, each
                // later step adds 0, so the result is action.hashCode() times 31 to the fourth
                // power, with int overflow.
                int hashCode = this.action.hashCode() * 31;
                String str = this.talkId;
                int i = 0;
                int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
                SessionSettings sessionSettings = this.talkSettings;
                int hashCode3 = (hashCode2 + (sessionSettings == null ? 0 : sessionSettings.hashCode())) * 31;
                AudioLevelData audioLevelData2 = this.audioLevelData;
                int hashCode4 = (hashCode3 + (audioLevelData2 == null ? 0 : audioLevelData2.hashCode())) * 31;
                Track track2 = this.track;
                if (track2 != null) {
                    i = track2.hashCode();
                }
                return hashCode4 + i;
            }
        }

        /**
         * type and msg are not null-checked here, but hashCode dereferences both.
         */
        public Message(String str, Msg msg2) {
            this.type = str;
            this.msg = msg2;
        }

        @Override
        public final String toString() {
            StringBuilder sb = StringBuilderFactory.create("Message(type=");
            sb.append(this.type);
            sb.append(", msg=");
            sb.append(this.msg);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Message)) {
                return false;
            }
            Message message = (Message) obj;
            return Intrinsics.areEqual(this.type, message.type) && Intrinsics.areEqual(this.msg, message.msg);
        }

        @Override
        public final int hashCode() {
            // Calls msg.hashCode(), so a Message hash covers the whole nested Msg, including its
            // AudioLevelData and Track.
            return (this.type.hashCode() * 31) + this.msg.hashCode();
        }
    }

    @JsonClass(generateAdapter = true)
    public static final class Track {
        public final String confUserId;
        public final int handleType;
        public final int source;

        /**
         * The only constructor among these types that enforces non-null: a null confUserId throws
         * before any field is set.
         */
        public Track(String str, int i, int i2) {
            Intrinsics.checkNotNullParameter(str, "confUserId");
            this.confUserId = str;
            this.handleType = i;
            this.source = i2;
        }

        @Override
        public final String toString() {
            StringBuilder sb = StringBuilderFactory.create("Track(confUserId=");
            sb.append(this.confUserId);
            sb.append(", handleType=");
            sb.append(this.handleType);
            sb.append(", source=");
            return StringBuilderUtils.appendIntAndChar(sb, this.source, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Track)) {
                return false;
            }
            Track track = (Track) obj;
            return Intrinsics.areEqual(this.confUserId, track.confUserId) && this.handleType == track.handleType && this.source == track.source;
        }

        @Override
        public final int hashCode() {
            // Example: confUserId "a" (hash 97), handleType 1 and source 2 give (97*31+1)*31+2 =
            // 93250.
            return (((this.confUserId.hashCode() * 31) + this.handleType) * 31) + this.source;
        }
    }

    /**
     * The arguments are positional strings, in this order: appProperty, message, time, user, id.
     */
    public ZConfMessage(String str, String str2, String str3, String str4, String str5) {
        this.appProperty = str;
        this.message = str2;
        this.time = str3;
        this.user = str4;
        this.id = str5;
    }

    @Override
    public final int hashCode() {
        // appProperty and id are dereferenced directly and must be non-null. message, time and
        // user are mixed in through HashCombiner.combine, one after another in that order, before
        // id's hash is added.
        int i = this.appProperty.hashCode() * 31;
        int a = HashCombiner.combine(this.message, i, 31);
        int a1 = HashCombiner.combine(this.time, a, 31);
        int a2 = HashCombiner.combine(this.user, a1, 31);
        return this.id.hashCode() + a2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("ZConfMessage(appProperty=");
        sb.append(this.appProperty);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(", id=");
        return StringFormatterEx.appendAndClose(sb, this.id, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZConfMessage)) {
            return false;
        }
        ZConfMessage zConfMessage = (ZConfMessage) obj;
        // Compares all five strings by value with the null-safe areEqual, over the same fields
        // hashCode uses, so equal messages hash alike.
        return Intrinsics.areEqual(this.appProperty, zConfMessage.appProperty) && Intrinsics.areEqual(this.message, zConfMessage.message) && Intrinsics.areEqual(this.time, zConfMessage.time) && Intrinsics.areEqual(this.user, zConfMessage.user) && Intrinsics.areEqual(this.id, zConfMessage.id);
    }
}
