/*
 * Converts between a JSON object and ZConfMessage.AppProperty, which holds a role string, an
 * integer talkRole, two optional ids and the required talkId and orgId. fromJson reads keys in any
 * order through a switch on selectName, skips unknown ones and rejects null for the required keys.
 * After the object closes, it checks that each required key was present, then unboxes talkRole and
 * constructs the value. toJson writes all six keys back in a fixed order with the same spellings,
 * including the capitalised SessionMemberId.
 */
package com.zoho.showtime.viewer.remote.session.zconf.messages;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

public final class ZConfMessage_AppPropertyJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> nullableStringAdapter;

    public ZConfMessage_AppPropertyJsonAdapter(Moshi moshi) {
        // Index order: role 0, talkRole 1, presenterId 2, SessionMemberId 3, talkId 4, orgId 5.
        // Matching is exact, so a key sent as sessionMemberId would be skipped as unknown.
        this.options = JsonReader.Options.of("role", "talkRole", "presenterId", "SessionMemberId", "talkId", "orgId");
        // stringAdapter and nullableStringAdapter are both requested for String.class. They differ
        // only in how fromJson treats their result: required or optional.
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "role");
        // This adapter is requested for the primitive int type. Its result is kept as an Integer
        // so that null can mark a key that has not been seen yet.
        this.intAdapter = moshi.adapter(int.class, Util.NO_ANNOTATIONS, "talkRole");
        this.nullableStringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "presenterId");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // talkRole stays boxed during parsing so that null can mean "not read yet", which a
        // primitive int could not express.
        Integer talkRole = null;
        String role = null;
        String presenterId = null;
        String sessionMemberId = null;
        String talkId = null;
        String orgId = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // -1 means the name is not in options, so both the name and its whole value are
                // skipped.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    role = this.stringAdapter.fromJson(reader);
                    if (role == null) {
                        throw Util.unexpectedNull("role", "role", reader);
                    }
                    continue;
                case 1:
                    talkRole = this.intAdapter.fromJson(reader);
                    if (talkRole == null) {
                        throw Util.unexpectedNull("talkRole", "talkRole", reader);
                    }
                    continue;
                // presenterId and SessionMemberId accept a JSON null and may be absent. In either
                // case they stay null in the result.
                case 2:
                    presenterId = this.nullableStringAdapter.fromJson(reader);
                    continue;
                case 3:
                    sessionMemberId = this.nullableStringAdapter.fromJson(reader);
                    continue;
                case 4:
                    talkId = this.stringAdapter.fromJson(reader);
                    if (talkId == null) {
                        throw Util.unexpectedNull("talkId", "talkId", reader);
                    }
                    continue;
                case 5:
                    orgId = this.stringAdapter.fromJson(reader);
                    if (orgId == null) {
                        throw Util.unexpectedNull("orgId", "orgId", reader);
                    }
                    continue;
                default:
                    continue;
            }
        }
        reader.endObject();
        // The required keys are checked in this order after endObject, so the first missing key in
        // this list is the one reported.
        if (role == null) {
            throw Util.missingProperty("role", "role", reader);
        }
        if (talkRole == null) {
            throw Util.missingProperty("talkRole", "talkRole", reader);
        }
        // Unboxing happens only after the null check above. For input with "talkRole": 2, the
        // value 2 goes to the constructor as an int.
        int talkRoleValue = talkRole;
        if (talkId == null) {
            throw Util.missingProperty("talkId", "talkId", reader);
        }
        if (orgId == null) {
            throw Util.missingProperty("orgId", "orgId", reader);
        }
        return new ZConfMessage.AppProperty(role, talkRoleValue, presenterId, sessionMemberId, talkId, orgId);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ZConfMessage.AppProperty property = (ZConfMessage.AppProperty) value;
        Objects.requireNonNull(property, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("role");
        this.stringAdapter.toJson(writer, property.role);
        writer.name("talkRole");
        // The primitive field is boxed back to an Integer for the int adapter.
        this.intAdapter.toJson(writer, Integer.valueOf(property.talkRole));
        writer.name("presenterId");
        // The optional ids are passed on even when null. Whether a null key then appears in the
        // output depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, property.presenterId);
        writer.name("SessionMemberId");
        this.nullableStringAdapter.toJson(writer, property.sessionMemberId);
        writer.name("talkId");
        this.stringAdapter.toJson(writer, property.talkId);
        writer.name("orgId");
        this.stringAdapter.toJson(writer, property.orgId);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ZConfMessage.AppProperty)";
    }
}
