/*
 * Holds one snapshot of what is running in a session: ids, audience counts, the current resource
 * and times. Every constructor parameter has a default, so fields missing from parsed JSON keep
 * those defaults. The integer code in resourceType selects which other fields matter.
 * isOfSupportedResourceType checks that code against the known constants, and addDiagnosticInfo
 * writes the matching fields into a caller's string map. For screen share it also reads the shared
 * ConfStates value. The timer getter falls back to ViewerSessionManager's server clock when no
 * start time is known.
 */
package com.zoho.showtime.viewer.model

import com.zoho.showtime.viewer.model.spotlight.MediaLayout
import unnamed.AppGlobals
import unnamed.ConfStates
import unnamed.DebugFlags
import unnamed.TalkStatusUtils
import unnamed.ViewerSessionManager
import com.google.gson.annotations.SerializedName

data class RunningTalk(
    val currentSystemTime: Long = 0,

    val id: String? = null,

    val talkId: String? = null,

    val audience: Long = 0,

    val talkKey: String? = null,

    val runningId: Long = 0,

    @SerializedName(value = "session")
    val talk: Long = 0,

    val videoPlayBackStatus: Int = 0,

    val userId: String? = null,

    val broadcastId: String? = null,

    val testStatus: Int = TestStatus.STARTED,

    var mediaLayout: MediaLayout? = null,

    val currentPresenterId: String? = null,

    val totalAudience: Int = 0,

    val slideId: String? = null,

    val animationState: Long = 0,

    val status: Int = 1,

    val resourceType: Int = ResourceTypes.EMPTY,

    val time: Long = 0,

    val startTime: Long = 0,

    val talkResourceId: String? = null

) {
    /**
     * These are integer codes compared against resourceType. Any value not listed here makes
     * isOfSupportedResourceType return false and makes addDiagnosticInfo add no entries.
     */
    interface ResourceTypes {
        companion object {
            const val EMPTY = 0x0
            const val PRESENTATION = 0x1
            const val SCREEN_SHARE = 0x2
            const val PDF = 0x5
            const val VIDEO = 0x6
            const val TEST = 0x14
            const val BREAKOUT = 0x15
        }
    }

    /**
     * These are compared against videoPlayBackStatus only when the resource is a video.
     */
    interface VideoPlayBackStatus {
        companion object {
            const val PLAY = 0x1
            const val PAUSE = 0x2
            const val SEEK = 0x3
        }
    }

    /**
     * testStatus defaults to STARTED, so a test with no status reads as started.
     */
    interface TestStatus {
        companion object {
            const val STARTED = 1
            const val STOPPED = 2
        }
    }

    /**
     * Returns true only for the seven listed codes. For example, resourceType 3 gives false.
     */
    fun isOfSupportedResourceType() = when (resourceType) {
        ResourceTypes.EMPTY, ResourceTypes.PRESENTATION, ResourceTypes.SCREEN_SHARE,
        ResourceTypes.PDF, ResourceTypes.VIDEO, ResourceTypes.TEST, ResourceTypes.BREAKOUT -> {
            true
        }
        else -> false
    }

    /**
     * Entries are put into the caller's map, so keys already there are overwritten. Null ids are
     * written as the text "null" through toString().
     */
    fun addDiagnosticInfo(map: MutableMap<String, String>, confStates: ConfStates) {
        when (resourceType) {
            ResourceTypes.EMPTY -> {
                map["Type"] = "Empty"
            }
            ResourceTypes.PRESENTATION -> {
                map["Type"] = "Presentation"
                map["Slide id"] = slideId.toString()
                map["Animation index"] = animationState.toString()
                map["Talk resource id"] = talkResourceId.toString()
                map["Broadcast id"] = broadcastId.toString()
            }
            ResourceTypes.SCREEN_SHARE -> {
                map["Type"] = "Screen share"
                map["Current Presenter id"] = currentPresenterId.toString()
                // Reads the current ConfStates value once and branches on it. Available and
                // Connecting add the same fields, and only the "Stream state" text differs.
                when (val confState = confStates.state.value) {
                    is ConfStates.ConfState.Available -> {
                        map["Stream state"] = "Available"
                        map["Name"] = confState.confUserJson.userName.toString()
                        map["Stream id"] = confState.label.toString()
                        map["Conf user id"] = confState.confUserJson.sessionMemberId.toString()
                    }
                    is ConfStates.ConfState.Connecting -> {
                        map["Stream state"] = "Connecting"
                        map["Name"] = confState.confUserJson.userName.toString()
                        map["Stream id"] = confState.label.toString()
                        map["Conf user id"] = confState.confUserJson.sessionMemberId.toString()
                    }
                    ConfStates.ConfState.Initial -> {
                        map["Stream state"] = "Empty"
                    }
                    null -> {
                        map["Stream state"] = "null"
                    }
                }
            }
            ResourceTypes.VIDEO -> {
                map["Type"] = "Video"
                map["Talk resource id"] = talkResourceId.toString()
                // For video, animationState is reported as the seek position. A playback status
                // outside the three codes adds only the Type and resource id.
                when (videoPlayBackStatus) {
                    VideoPlayBackStatus.PLAY -> {
                        map["Play back states"] = "Play"
                        map["Seek to"] = animationState.toString()
                    }
                    VideoPlayBackStatus.PAUSE -> {
                        map["Play back states"] = "Pause"
                        map["Seek to"] = animationState.toString()
                    }
                    VideoPlayBackStatus.SEEK -> {
                        map["Play back states"] = "Seek"
                        map["Seek to"] = animationState.toString()
                    }
                }
            }
            ResourceTypes.PDF -> {
                map["Type"] = "PDF"
                map["Talk resource id"] = talkResourceId.toString()
                // For PDF, slideId is reported as the page number.
                map["Page number"] = slideId.toString()
            }
            ResourceTypes.TEST -> {
                map["Talk resource id"] = talkResourceId.toString()
                // "Type" is set only for STARTED or STOPPED. Any other status leaves the map with
                // just the resource id.
                when (testStatus) {
                    TestStatus.STARTED -> {
                        map["Type"] = "Test Started"
                    }
                    TestStatus.STOPPED -> {
                        map["Type"] = "Test Stopped"
                    }
                }
            }
            ResourceTypes.BREAKOUT -> {
                map["Type"] = "Breakout"
                map["Talk resource id"] = talkResourceId.toString()
            }
        }
    }

    /**
     * This is computed on each access, never stored. For example, with startTime 0 it returns the
     * server time at that moment, and with startTime 5000 it returns 5000.
     */
    val timerTime: Long
        get() {
            if (DebugFlags.enabled) {
                // Exceptions from logging are swallowed, so debug logging can never change or
                // block the returned time.
                try {
                    AppGlobals.analytics.logInfo("RunningTalk" + ":" + System.identityHashCode(this), "getTimerTime() called")
                } catch (e: Exception) {
                }
            }
            // Without a known start time, fall back to the current server time
            return if (startTime <= 0) ViewerSessionManager.INSTANCE.getCurrentServerTime() else startTime
        }

    /**
     * This is the larger of time and startTime. For example, time 100 with startTime 150 gives
     * 150.
     */
    val latestTime: Long
        get() = if (time < startTime) startTime else time

    /**
     * The text is looked up through TalkStatusUtils each time it is read.
     */
    val statusString: String
        get() = TalkStatusUtils.getStatusString(status)
}
