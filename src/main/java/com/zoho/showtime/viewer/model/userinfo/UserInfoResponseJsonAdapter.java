/*
 * Reads and writes a wrapper object whose single required "userInfo" key holds a UserInfo. The
 * inner object is handled by whatever UserInfo adapter Moshi supplies. fromJson skips every other
 * key and fails if userInfo is null or absent, and toJson writes exactly that one key.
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

public final class UserInfoResponseJsonAdapter extends JsonAdapter<UserInfoResponse> {
    private final JsonReader.Options options;
    /**
     * Resolved through Moshi at construction, so the inner object follows the rules of the
     * registered UserInfo adapter.
     */
    private final JsonAdapter<UserInfo> userInfoAdapter;

    public UserInfoResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of(new String[]{"userInfo"});
        this.userInfoAdapter = moshi.adapter(UserInfo.class, EmptySet.INSTANCE, "userInfo");
    }

    @Override
    public UserInfoResponse fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        UserInfo userInfo = null;
        while (jsonReader.hasNext()) {
            int c0 = jsonReader.selectName(this.options);
            // A result of -1 means the key is not in the options table, so its name and value are
            // discarded.
            if (c0 == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (c0 == 0) {
                userInfo = this.userInfoAdapter.fromJson(jsonReader);
                // A JSON null under userInfo fails immediately with the reader's path, instead of
                // falling through to the missing-property error.
                if (userInfo == null) {
                    throw Util.unexpectedNull("userInfo", "userInfo", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // Still null here only if the key never appeared, which is reported as a missing property.
        if (userInfo != null) {
            return new UserInfoResponse(userInfo);
        }
        throw Util.missingProperty("userInfo", "userInfo", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, UserInfoResponse userInfoResponse) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null response is refused; nullable values need a nullSafe wrapper of this adapter.
        Objects.requireNonNull(userInfoResponse,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("userInfo");
        this.userInfoAdapter.toJson(jsonWriter, userInfoResponse.getUserInfo());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UserInfoResponse)";
    }
}
