/*
 * Normalizes a session-details payload whose "talks" may be a single object or an array, then
 * binds it with a plain Gson into SessionDetailsResponse.
 */
package com.zoho.showtime.viewer.model.deserializers;

import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class SessionDetailsDeserializer implements JsonDeserializer<SessionDetailsResponse> {
	@Override
	public SessionDetailsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		JsonObject jsonObject = json.getAsJsonObject();
		JsonElement jsonElement = jsonObject.get("talks");
		boolean isTalkObject = true;

		// Anything that is not a JSON object is passed through untouched: a missing key, null, an
		// array or a primitive.
		if (jsonElement == null || !(jsonElement instanceof JsonObject)) {
			isTalkObject = false;
		}
		// A single talk object is wrapped into an array
		if (isTalkObject) {
			JsonArray jsonArray = new JsonArray(1);
			jsonArray.add(jsonElement);
			// Replaces the key in the input tree itself, so talks: {...} becomes talks: [{...}].
			jsonObject.add("talks", jsonArray);
		}
		Gson gson = new Gson();
		return gson
			.fromJson(jsonObject, SessionDetailsResponse.class);
	}
}
