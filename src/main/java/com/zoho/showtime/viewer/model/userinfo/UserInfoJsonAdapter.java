/*
 * Converts UserInfo to and from a JSON object using Moshi. The constructor builds a table of the
 * six property names and two String adapters. fromJson walks the object, matches each name by its
 * index in that table and keeps values in locals; it builds UserInfo only after the object is
 * closed and the five required fields are present. toJson writes all six names in a fixed order.
 * id, displayName, firstName, lastName and userEmail must be non-null strings, while
 * profileImageUrl may be null or absent.
 */
package com.zoho.showtime.viewer.model.userinfo;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class UserInfoJsonAdapter extends JsonAdapter<UserInfo> {
    /**
     * The order of names here fixes the index selectName returns in fromJson, from 0 for id to 5
     * for profileImageUrl, so reordering this array means reordering the switch cases too.
     */
    private final JsonReader.Options options;
    /**
     * Serves the five required fields; fromJson checks its result and rejects a null instead of
     * storing it.
     */
    private final JsonAdapter<String> stringAdapter;
    /**
     * Used only for profileImageUrl, the one property whose null is kept rather than rejected.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public UserInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of(new String[]{"id", "displayName", "firstName", "lastName", "userEmail", "profileImageUrl"});
        // The empty annotation set asks for the plain String adapter with no qualifier; the last
        // argument names the property for Moshi's own error reporting.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "profileImageUrl");
    }

    @Override
    public UserInfo fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        // beginObject throws if the next token is not the start of an object, so a top-level array
        // or null fails here.
        jsonReader.beginObject();
        // Each local stays null until its name is read; a repeated name overwrites the earlier
        // value, so the last occurrence wins.
        String id = null;
        String displayName = null;
        String firstName = null;
        String lastName = null;
        String userEmail = null;
        String profileImageUrl = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // A name not in the options table is dropped with its value, so extra keys in the
                // input do not break parsing.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    // An explicit JSON null for a required field throws at once, naming the field
                    // and the reader path, before the missing-property checks below are reached.
                    String fromJson = this.stringAdapter.fromJson(jsonReader);
                    if (fromJson != null) {
                        id = fromJson;
                        break;
                    } else {
                        throw Util.unexpectedNull("id", "id", jsonReader);
                    }
                case 1:
                    String fromJson2 = this.stringAdapter.fromJson(jsonReader);
                    if (fromJson2 != null) {
                        displayName = fromJson2;
                        break;
                    } else {
                        throw Util.unexpectedNull("displayName", "displayName",
                                jsonReader);
                    }
                case 2:
                    String fromJson3 = this.stringAdapter.fromJson(jsonReader);
                    if (fromJson3 != null) {
                        firstName = fromJson3;
                        break;
                    } else {
                        throw Util.unexpectedNull("firstName", "firstName", jsonReader);
                    }
                case 3:
                    String fromJson4 = this.stringAdapter.fromJson(jsonReader);
                    if (fromJson4 != null) {
                        lastName = fromJson4;
                        break;
                    } else {
                        throw Util.unexpectedNull("lastName", "lastName", jsonReader);
                    }
                case 4:
                    String fromJson5 = this.stringAdapter.fromJson(jsonReader);
                    if (fromJson5 != null) {
                        userEmail = fromJson5;
                        break;
                    } else {
                        throw Util.unexpectedNull("userEmail", "userEmail", jsonReader);
                    }
                case 5:
                    // There is no null check, so an explicit null and an absent key both leave
                    // profileImageUrl null.
                    profileImageUrl = this.nullableStringAdapter.fromJson(jsonReader);
                    break;
            }
        }
        // The required checks run only after the closing brace, so each field may appear anywhere
        // in the object.
        jsonReader.endObject();
        // Checks run in a fixed order, so the error names the first gap; missing both firstName
        // and userEmail reports firstName.
        if (id == null) {
            throw Util.missingProperty("id", "id", jsonReader);
        } else if (displayName == null) {
            throw Util.missingProperty("displayName", "displayName", jsonReader);
        } else if (firstName == null) {
            throw Util.missingProperty("firstName", "firstName", jsonReader);
        } else if (lastName == null) {
            throw Util.missingProperty("lastName", "lastName", jsonReader);
        } else if (userEmail != null) {
            return new UserInfo(id, displayName, firstName, lastName, userEmail, profileImageUrl);
        } else {
            throw Util.missingProperty("userEmail", "userEmail", jsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, UserInfo userInfo) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null UserInfo is refused with this message; nullable values must go through a nullSafe
        // wrapper of this adapter.
        Objects.requireNonNull(userInfo,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        // Keys are always written in this order, whatever order they had when read.
        jsonWriter.name("id");
        this.stringAdapter.toJson(jsonWriter, userInfo.getId());
        jsonWriter.name("displayName");
        this.stringAdapter.toJson(jsonWriter, userInfo.getDisplayName());
        jsonWriter.name("firstName");
        this.stringAdapter.toJson(jsonWriter, userInfo.getFirstName());
        jsonWriter.name("lastName");
        this.stringAdapter.toJson(jsonWriter, userInfo.getLastName());
        jsonWriter.name("userEmail");
        this.stringAdapter.toJson(jsonWriter, userInfo.getUserEmail());
        jsonWriter.name("profileImageUrl");
        // A missing image URL is written as JSON null; whether the writer actually emits that pair
        // depends on its serializeNulls setting.
        this.nullableStringAdapter.toJson(jsonWriter, userInfo.getProfileImageUrl());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // The label shown when this adapter is printed, for example in debug output.
        return "GeneratedJsonAdapter(UserInfo)";
    }
}
