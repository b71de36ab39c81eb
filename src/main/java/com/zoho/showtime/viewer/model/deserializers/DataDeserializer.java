/*
 * Custom Gson deserializer for Data that edits the incoming JsonObject in place before ordinary
 * binding. String values under "session" and "talk" are removed and later written into sessionId
 * and talkId. A top-level currentPresenterId is copied into the runningTalk object, so the bound
 * RunningTalk carries it.
 */
package com.zoho.showtime.viewer.model.deserializers;

import com.zoho.showtime.viewer.model.pex.Data;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class DataDeserializer implements JsonDeserializer<Data> {
    @Override
    public Data deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String sessionId = null;
        String talkId = null;
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement jsonElement = jsonObject.get("session");
        if (jsonElement != null && jsonElement instanceof JsonPrimitive) {
            sessionId = jsonElement.getAsString();
            // Removed because Data.session is a Session object, and a plain string under that key
            // would not bind to it.
            jsonObject.remove("session");
        }
        JsonElement jsonElement2 = jsonObject.get("talk");
        if (jsonElement2 != null && jsonElement2 instanceof JsonPrimitive) {
            // The same applies to "talk", which binds to the Talk field. Only a primitive is
            // pulled out; an object value stays and binds normally.
            talkId = jsonElement2.getAsString();
            jsonObject.remove("talk");
        }

        JsonElement presenterId = jsonObject.get("currentPresenterId");
        JsonElement runningTalk = jsonObject.get("runningTalk");
        // Runs only when both keys exist and neither is JSON null. runningTalk is treated as a
        // JSON object here.
        if (presenterId != null && !presenterId.isJsonNull() && runningTalk != null && !runningTalk.isJsonNull()) {
            String presenterIdString = presenterId.getAsString();
            runningTalk.getAsJsonObject()
                    .add("currentPresenterId", presenterIdString == null ? JsonNull.INSTANCE : new JsonPrimitive(presenterIdString));
        }
        // A plain Gson is used rather than the context, so this deserializer is not entered again
        // for the same Data type.
        Data data = new Gson().fromJson(jsonObject, Data.class);
        // The extracted ids are applied after binding and only when found. Otherwise sessionId and
        // talkId keep whatever Gson bound from keys of those names.
        if (sessionId != null) {
            data.sessionId = sessionId;
        }
        if (talkId != null) {
            data.talkId = talkId;
        }
        return data;
    }
}
