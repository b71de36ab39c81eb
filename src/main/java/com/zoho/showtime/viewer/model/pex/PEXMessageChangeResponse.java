/*
 * Top-level model of a change message: action, model and operation, plus optional breakout,
 * broadcast, test, audience, media layout and nested data. parseJson binds a JSON string to it
 * with Gson and sends every Data value through DataDeserializer.
 */
package com.zoho.showtime.viewer.model.pex;

import com.zoho.showtime.viewer.model.Audience;
import com.zoho.showtime.viewer.model.breakout.Breakout;
import com.zoho.showtime.viewer.model.breakout.BroadcastMessage;
import com.zoho.showtime.viewer.model.deserializers.DataDeserializer;
import com.zoho.showtime.viewer.model.spotlight.MediaLayout;
import com.zoho.showtime.viewer.model.test.Test;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PEXMessageChangeResponse {
	public String action;
	public String model;
	public String operation;

	public Breakout breakout;
	public Data data;
	public boolean isQuestionNavigated;
    public BroadcastMessage broadcastMessage;
	public Test test;
	public Audience audience;
	public MediaLayout mediaLayout;
	public String talkId;

	/**
	 * Builds a new Gson on each call. The registered adapter applies to the nested data field, so
	 * its session, talk and presenter fix-ups happen during this parse.
	 */
	public static PEXMessageChangeResponse parseJson(String json) {
        	GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(Data.class, new DataDeserializer());
		Gson gson = gsonBuilder.create();
		return gson.fromJson(json, PEXMessageChangeResponse.class);
	}
}
