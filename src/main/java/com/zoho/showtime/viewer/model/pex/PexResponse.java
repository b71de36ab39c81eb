/*
 * Minimal envelope holding a string map bound from the key "d" and an eid string.
 */
package com.zoho.showtime.viewer.model.pex;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class PexResponse {

	@SerializedName("d")
	public Map<String, String> result;
	public String eid;
}
