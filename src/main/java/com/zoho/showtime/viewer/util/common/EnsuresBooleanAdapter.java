/*
 * Moshi adapter for values qualified with EnsuresBoolean. It reads either a JSON boolean or a
 * string spelling true or false in any letter case.
 */
package com.zoho.showtime.viewer.util.common;

import java.io.IOException;

import com.squareup.moshi.FromJson;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import kotlin.NotImplementedError;
import com.squareup.moshi.ToJson;

public final class EnsuresBooleanAdapter {
    // Accepts a JSON boolean or a "true"/"false" string
    @FromJson
    @EnsuresBoolean
    public final boolean fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        JsonReader.Token peek = jsonReader.peek();
        // Strings are lowercased first, so "TRUE" and "False" pass; any other text, such as "yes"
        // or "1", throws JsonDataException.
        if (peek == JsonReader.Token.STRING) {
            String nextString = jsonReader.nextString();
            Intrinsics.checkNotNullExpressionValue(nextString, "reader.nextString()");
            String lowerCase = nextString.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            if (Intrinsics.areEqual((Object) lowerCase, (Object) "true")) {
                return true;
            }
            if (Intrinsics.areEqual((Object) lowerCase, (Object) "false")) {
                return false;
            }
            throw new JsonDataException();
        } else if (peek == JsonReader.Token.BOOLEAN) {
            return jsonReader.nextBoolean();
        } else {
            throw new JsonDataException();
        }
    }

    @ToJson
    public final boolean toJson(@EnsuresBoolean boolean value) {
        throw new NotImplementedError("An operation is not implemented.");
    }
}
