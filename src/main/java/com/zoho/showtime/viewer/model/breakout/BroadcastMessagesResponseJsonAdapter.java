/*
 * Moshi adapter for the envelope object that holds a single required broadcastMessages array. The
 * list adapter is obtained once from Moshi for List<BroadcastMessage>, so each element is parsed
 * by whatever adapter Moshi supplies for BroadcastMessage. fromJson skips every other key, and
 * toJson writes only this one.
 */
package com.zoho.showtime.viewer.model.breakout;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Types;

public final class BroadcastMessagesResponseJsonAdapter extends JsonAdapter<BroadcastMessagesResponse> {
    private final JsonReader.Options options;
    private final JsonAdapter<List<BroadcastMessage>> listOfBroadcastMessageAdapter;

    public BroadcastMessagesResponseJsonAdapter(Moshi moshi) {
        JsonReader.Options readerOptions = JsonReader.Options.of("broadcastMessages");
        this.options = readerOptions;
        // Types.newParameterizedType builds the generic List<BroadcastMessage> type so Moshi can
        // resolve an element adapter despite erasure.
        JsonAdapter<List<BroadcastMessage>> adapter = moshi.adapter(Types.newParameterizedType(List.class, BroadcastMessage.class), EmptySet.INSTANCE, "broadcastMessages");
        this.listOfBroadcastMessageAdapter = adapter;
    }

    @Override
    public BroadcastMessagesResponse fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        List<BroadcastMessage> list = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                // The assignment runs only when the key matches index 0, the only option. A JSON
                // null array throws, while an empty array [] is accepted and yields an empty list.
                if (selectName == 0 && (list = this.listOfBroadcastMessageAdapter.fromJson(jsonReader)) == null) {
                    throw Util.unexpectedNull("broadcastMessages", "broadcastMessages", jsonReader);
                }
            } else {
                // unknown name: skip it and its value
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // A missing key throws missingProperty, so an object such as {"other":1} fails even though
        // its only key was skipped.
        if (list != null) {
            return new BroadcastMessagesResponse(list);
        }
        throw Util.missingProperty("broadcastMessages", "broadcastMessages", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, BroadcastMessagesResponse broadcastMessagesResponse) throws IOException {
        // Null input throws; wrap the adapter with nullSafe() to write JSON null.
        if (broadcastMessagesResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("broadcastMessages");
            this.listOfBroadcastMessageAdapter.toJson(jsonWriter, broadcastMessagesResponse.getBroadcastMessages());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("BroadcastMessagesResponse");
        sb.append(')');
        return sb.toString();
    }
}
