/*
 * Gson-mapped holder for the talkSettings and plugin JSON arrays that can check whether both
 * arrived.
 */
package com.zoho.showtime.viewer.model.broadcast;

import java.util.List;
import com.google.gson.annotations.SerializedName;


public class BroadcastSettings {
    @SerializedName("talkSettings")
    public List<SessionSettings> sessionSettings;

    @SerializedName("plugin")
    public List<BroadcastPlugin> broadcastPlugins;

    /**
     * False when either list is null or empty; true only when both hold at least one element.
     */
    public boolean isEverythingAvailable() {
        return (sessionSettings != null && sessionSettings.size() > 0) && (broadcastPlugins != null && broadcastPlugins.size() > 0);
    }
}
