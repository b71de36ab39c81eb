package com.zoho.showtime.viewer.model.breakout;

import java.io.IOException;

import unnamed.ag1;
import unnamed.fm3;
import unnamed.kq2;
import unnamed.qo6;
import unnamed.rn2;
import unnamed.rp2;

/**
 * Follows the same rules as the Breakout adapter: five required properties, with status and
 * resourceType as int and the rest as String.
 */
public final class BroadcastMessageJsonAdapter extends rn2<BroadcastMessage> {
    private final rp2.a options;
    private final rn2<Integer> intAdapter;
    private final rn2<String> stringAdapter;

    /**
     * The name order fixes the indices tested in fromJson: 0 status, 1 message, 2 talkId, 3 id, 4
     * resourceType. Changing one without the other mixes up the fields.
     */
    public BroadcastMessageJsonAdapter(fm3 moshi) {
        rp2.a readerOptions = rp2.a.a("status", "message", "talkId", "id", "resourceType");
        this.options = readerOptions;
        rn2<Integer> adapter = moshi.c(Integer.TYPE, ag1.o, "status");
        this.intAdapter = adapter;
        rn2<String> stringTypeAdapter = moshi.c(String.class, ag1.o, "message");
        this.stringAdapter = stringTypeAdapter;
    }

    @Override
    public BroadcastMessage fromJson(rp2 jsonReader) throws IOException {
        jsonReader.h();
        // Null means the key has not been seen yet. A repeated key overwrites the earlier value.
        Integer resourceType = null;
        Integer status = null;
        String message = null;
        String talkId = null;
        String id = null;
        while (jsonReader.C()) {
            int selectName = jsonReader.c0(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    status = this.intAdapter.fromJson(jsonReader);
                    // A key present with a null value fails immediately. An absent key is caught
                    // only by the checks after the loop.
                    if (status == null) {
                        throw qo6.n("status", "status", jsonReader);
                    }
                } else if (selectName == 1) {
                    message = this.stringAdapter.fromJson(jsonReader);
                    if (message == null) {
                        throw qo6.n("message", "message", jsonReader);
                    }
                } else if (selectName == 2) {
                    talkId = this.stringAdapter.fromJson(jsonReader);
                    if (talkId == null) {
                        throw qo6.n("talkId", "talkId", jsonReader);
                    }
                } else if (selectName == 3) {
                    id = this.stringAdapter.fromJson(jsonReader);
                    if (id == null) {
                        throw qo6.n("id", "id", jsonReader);
                    }
                } else if (selectName == 4) {
                    resourceType = this.intAdapter.fromJson(jsonReader);
                    if (resourceType == null) {
                        throw qo6.n("resourceType", "resourceType", jsonReader);
                    }
                } else {
                    continue;
                }
            } else {
                // unknown name: skip it and its value
                jsonReader.h0();
                jsonReader.i0();
            }
        }
        // Only the first missing property is reported, in the order status, message, talkId, id,
        // resourceType.
        jsonReader.l();
        // every property is required
        if (status == null) {
            throw qo6.g("status", "status", jsonReader);
        }
        int statusValue = status.intValue();
        if (message == null) {
            throw qo6.g("message", "message", jsonReader);
        } else if (talkId == null) {
            throw qo6.g("talkId", "talkId", jsonReader);
        } else if (id == null) {
            throw qo6.g("id", "id", jsonReader);
        } else if (resourceType != null) {
            return new BroadcastMessage(statusValue, message, talkId, id, resourceType.intValue());
        } else {
            throw qo6.g("resourceType", "resourceType", jsonReader);
        }
    }

    @Override
    public void toJson(kq2 jsonWriter, BroadcastMessage broadcastMessage) throws IOException {
        if (broadcastMessage != null) {
            jsonWriter.h();
            jsonWriter.F("status");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(broadcastMessage.getStatus()));
            jsonWriter.F("message");
            this.stringAdapter.toJson(jsonWriter, broadcastMessage.getMessage());
            jsonWriter.F("talkId");
            this.stringAdapter.toJson(jsonWriter, broadcastMessage.getTalkId());
            jsonWriter.F("id");
            this.stringAdapter.toJson(jsonWriter, broadcastMessage.getId());
            jsonWriter.F("resourceType");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(broadcastMessage.getResourceType()));
            jsonWriter.o();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("BroadcastMessage");
        sb.append(')');
        return sb.toString();
    }
}
