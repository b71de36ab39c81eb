/*
 * Converts between a JSON object and ZConfMessage.Message.Msg: a required action string plus an
 * optional talkId, talk settings, audio level data and track. Only action is validated. Each other
 * field keeps null when its key is absent or when its adapter returns null. The nested objects are
 * parsed by the adapters Moshi supplies for SessionSettings, AudioLevelData and
 * ZConfMessage.Track. toJson writes all five keys back in a fixed order.
 */
package com.zoho.showtime.viewer.remote.session.zconf.messages;

import com.zoho.showtime.viewer.model.broadcast.SessionSettings;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class ZConfMessage_Message_MsgJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<SessionSettings> sessionSettingsAdapter;
    public final JsonAdapter<AudioLevelData> audioLevelDataAdapter;
    public final JsonAdapter<ZConfMessage.Track> trackAdapter;

    public ZConfMessage_Message_MsgJsonAdapter(Moshi moshi) {
        // Index order: action 0, talkId 1, talkSettings 2, audioLevelData 3, track 4.
        this.options = JsonReader.Options.of("action", "talkId", "talkSettings", "audioLevelData", "track");
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "action");
        // This is the same String type as stringAdapter. It is kept separate because talkId is
        // optional and gets no null check.
        this.nullableStringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "talkId");
        // Each nested adapter reads its own whole object, so any field rules for those types live
        // in those adapters.
        this.sessionSettingsAdapter = moshi.adapter(SessionSettings.class, Util.NO_ANNOTATIONS, "talkSettings");
        this.audioLevelDataAdapter = moshi.adapter(AudioLevelData.class, Util.NO_ANNOTATIONS, "audioLevelData");
        this.trackAdapter = moshi.adapter(ZConfMessage.Track.class, Util.NO_ANNOTATIONS, "track");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String action = null;
        String talkId = null;
        SessionSettings talkSettings = null;
        AudioLevelData audioLevelData = null;
        ZConfMessage.Track track = null;
        while (reader.hasNext()) {
            // For example, key track gives index 4, which fails every earlier test and reaches the
            // trackAdapter read.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    continue;
                                }
                                // There is no null check here, so a JSON null or a missing track
                                // leaves this field null in the built Msg.
                                track = this.trackAdapter.fromJson(reader);
                                continue;
                            }
                            audioLevelData = this.audioLevelDataAdapter.fromJson(reader);
                            continue;
                        }
                        talkSettings = this.sessionSettingsAdapter.fromJson(reader);
                        continue;
                    }
                    talkId = this.nullableStringAdapter.fromJson(reader);
                    continue;
                }
                // action is the only required key, and a null value for it fails immediately.
                action = this.stringAdapter.fromJson(reader);
                if (action == null) {
                    throw Util.unexpectedNull("action", "action", reader);
                }
                continue;
            }
            // Unknown keys are skipped together with their values, nested objects included.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // Only action is checked after the object closes. {"action":"x"} alone is enough to build
        // a Msg, with the other four fields null.
        if (action == null) {
            throw Util.missingProperty("action", "action", reader);
        }
        ZConfMessage.Message.Msg msg;
        msg = new ZConfMessage.Message.Msg(action, talkId, talkSettings, audioLevelData, track);
        return msg;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ZConfMessage.Message.Msg msg = (ZConfMessage.Message.Msg) value;
        Objects.requireNonNull(msg, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("action");
        this.stringAdapter.toJson(writer, msg.action);
        writer.name("talkId");
        this.nullableStringAdapter.toJson(writer, msg.talkId);
        // The optional fields are handed to their adapters as they are, null included.
        writer.name("talkSettings");
        this.sessionSettingsAdapter.toJson(writer, msg.talkSettings);
        writer.name("audioLevelData");
        this.audioLevelDataAdapter.toJson(writer, msg.audioLevelData);
        writer.name("track");
        this.trackAdapter.toJson(writer, msg.track);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ZConfMessage.Message.Msg)";
    }
}
