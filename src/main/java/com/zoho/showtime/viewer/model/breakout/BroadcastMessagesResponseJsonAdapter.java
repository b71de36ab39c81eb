package com.zoho.showtime.viewer.model.breakout;

import java.io.IOException;
import java.util.List;

import unnamed.ag1;
import unnamed.fm3;
import unnamed.kq2;
import unnamed.qo6;
import unnamed.rn2;
import unnamed.rp2;
import unnamed.tj6;

/**
 * Reads and writes the single required "broadcastMessages" array, whose elements are
 * BroadcastMessage.
 */
public final class BroadcastMessagesResponseJsonAdapter extends rn2<BroadcastMessagesResponse> {
    private final rp2.a options;
    private final rn2<List<BroadcastMessage>> listOfBroadcastMessageAdapter;

    public BroadcastMessagesResponseJsonAdapter(fm3 moshi) {
        rp2.a readerOptions = rp2.a.a("broadcastMessages");
        this.options = readerOptions;
        rn2<List<BroadcastMessage>> adapter = moshi.c(tj6.e(List.class, BroadcastMessage.class), ag1.o, "broadcastMessages");
        this.listOfBroadcastMessageAdapter = adapter;
    }

    @Override
    public BroadcastMessagesResponse fromJson(rp2 jsonReader) throws IOException {
        jsonReader.h();
        List<BroadcastMessage> list = null;
        while (jsonReader.C()) {
            int selectName = jsonReader.c0(this.options);
            if (selectName != -1) {
                // The assignment inside the condition stores the list first, then a null value
                // fails at once. An empty array is not null and is accepted. A repeated key
                // replaces the earlier list.
                if (selectName == 0 && (list = this.listOfBroadcastMessageAdapter.fromJson(jsonReader)) == null) {
                    throw qo6.n("broadcastMessages", "broadcastMessages", jsonReader);
                }
            } else {
                // unknown name: skip it and its value
                jsonReader.h0();
                jsonReader.i0();
            }
        }
        jsonReader.l();
        // If list is still null here, the key never appeared in the object.
        if (list != null) {
            return new BroadcastMessagesResponse(list);
        }
        throw qo6.g("broadcastMessages", "broadcastMessages", jsonReader);
    }

    @Override
    public void toJson(kq2 jsonWriter, BroadcastMessagesResponse broadcastMessagesResponse) throws IOException {
        if (broadcastMessagesResponse != null) {
            jsonWriter.h();
            jsonWriter.F("broadcastMessages");
            this.listOfBroadcastMessageAdapter.toJson(jsonWriter, broadcastMessagesResponse.getBroadcastMessages());
            jsonWriter.o();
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
