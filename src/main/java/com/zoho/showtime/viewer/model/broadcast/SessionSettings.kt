/*
 * Holds a session's broadcast settings, read from JSON by the Moshi adapter generated from
 * @JsonClass or by Gson. Several JSON keys are renamed to "is"-prefixed properties through both
 * @Json and @SerializedName, so both parsers map the same key. Two derived checks sit on top of
 * the raw fields: screen-share permission and presentation availability. The second also reads the
 * shared TalkDetails singleton.
 */
package com.zoho.showtime.viewer.model.broadcast

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zoho.showtime.viewer.model.TalkDetails

/**
 * When a key is absent from the JSON, the Moshi-generated adapter falls back to these constructor
 * defaults, so most flags default to false.
 */
@JsonClass(generateAdapter = true)
data class SessionSettings(
    val id: String,
    val talkId: String,
    val avOption: Int = AV_OPTION_OPENTOK,
    val plugin: String? = null,
    val enablePresentation: Boolean = false,
    @JvmField
    val shortenKey: String? = null,
    @Json(name = "enablePoll")
    @SerializedName("enablePoll")
    val isPollEnabled: Boolean = false,
    @Json(name = "enableAudienceEngagement")
    @SerializedName("enableAudienceEngagement")
    val isAudienceEngagementEnabled: Boolean = false,
    @Json(name = "registrationRequired")
    @SerializedName("registrationRequired")
    @JvmField
    val isRegistrationRequired: Boolean = false,
    @Json(name = "enableChat")
    @SerializedName("enableChat")
    val isChatEnabled: Boolean = false,
    val disableCommonChat: Boolean = false,
    val disableQuestioning: Boolean = false,
    val disableAttendeeChatWithTrainers: Boolean = false,
    @Json(name = "enableQuestion")
    @SerializedName("enableQuestion")
    val isQuestionEnabled: Boolean = false,
    val enablePassword: Boolean = false,
    val password: String? = null,
    @Json(name = "withInOrg")
    @SerializedName("withInOrg")
    val isWithInOrg: Boolean = false,
    val enableClientLogin: Boolean = false,
    val hidePresentedSlides: Boolean = false,
    @Json(name = "showEvaluationOnSessionExit")
    @SerializedName("showEvaluationOnSessionExit")
    val isShowEvaluationOnSessionExit: Boolean = false,
    @Json(name = "evaluationAvailable")
    @SerializedName("evaluationAvailable")
    val isEvaluationAvailable: Boolean = false,
    val enableUnmuteAll: Boolean = false,
    val muteAll: Boolean = false,
    val enableCameraToAll: Boolean = false,
    val showAttendeeListToAttendees: Boolean = false,
    @Json(name = "ssAllowedUsersType")
    @SerializedName("ssAllowedUsersType")
    val screenShareAllowedUsersType: Int = SCREEN_SHARE_ALLOW_TYPE_DEFAULT,
    val waitingRoomEnabled: Boolean = false,
    @JvmField
    val recurringType: String = NON_RECURRING,
) {
    // True only when ssAllowedUsersType is 2; the default 0, or any other value, gives false.
    val enableScreenShareToAll: Boolean
        get() = screenShareAllowedUsersType == SCREEN_SHARE_ALLOW_TYPE_PARTICIPANTS

    // Returns false as soon as enablePresentation is off, without reading TalkDetails. Otherwise
    // the result depends on the running talk's resourceType. A null runningTalk yields false,
    // because null equals neither 1 nor 2.
    fun isPresentationAvailable(): Boolean {
        if (!enablePresentation) return false
        // Only running talks with resource type 1 or 2 count as presentable
        return TalkDetails.INSTANCE.runningTalk?.resourceType == 1 ||
            TalkDetails.INSTANCE.runningTalk?.resourceType == 2
    }

    // These constants are compared against avOption, screenShareAllowedUsersType and
    // recurringType. The recurrence codes are strings so that they match recurringType's String
    // type.
    companion object {
        const val SCREEN_SHARE_ALLOW_TYPE_DEFAULT = 0
        const val SCREEN_SHARE_ALLOW_TYPE_PARTICIPANTS = 2
        const val AV_OPTION_OPENTOK = 1
        const val AV_OPTION_ZCONF = 2
        const val NON_RECURRING = "0"
        const val RECURRING_DAILY = "1"
        const val RECURRING_WEEKLY = "2"
        const val RECURRING_MONTHLY = "3"
    }
}
