/*
 * Converts SessionSettings to and from JSON with Moshi, mapping 28 JSON keys onto constructor
 * parameters, some under different property names such as enablePoll to isPollEnabled. Reading
 * walks the object once, matches each key by its index in options, hands each value to one of four
 * shared type adapters, and records in a bit mask which defaulted parameters appeared. When every
 * defaulted parameter was seen, the primary constructor is called directly. Otherwise the Kotlin
 * synthetic defaults constructor is found by reflection, cached, and given the mask so that absent
 * fields take their declared defaults. Writing emits every key in the same fixed order.
 */
package com.zoho.showtime.viewer.model.broadcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<SessionSettings>() {

	/**
	 * The order of these names fixes the index that selectName returns, and each index matches a
	 * when branch, a constructor parameter position and a mask bit, so inserting a name means
	 * renumbering all three together.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "talkId",
			"avOption", "plugin", "enablePresentation", "shortenKey", "enablePoll",
			"enableAudienceEngagement", "registrationRequired", "enableChat", "disableCommonChat",
			"disableQuestioning", "disableAttendeeChatWithTrainers", "enableQuestion", "enablePassword",
			"password", "withInOrg", "enableClientLogin", "hidePresentedSlides", "showEvaluationOnSessionExit",
			"evaluationAvailable", "enableUnmuteAll", "muteAll", "enableCameraToAll", "showAttendeeListToAttendees",
			"ssAllowedUsersType", "waitingRoomEnabled", "recurringType")

	/**
	 * Shared by id, talkId and recurringType, each of which rejects a JSON null when reading.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"id")

	/**
	 * Shared by avOption and ssAllowedUsersType.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
			"avOption")

	/**
	 * Shared by plugin, shortenKey and password, the only fields where a JSON null is accepted and
	 * stored.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "plugin")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
			emptySet(), "enablePresentation")

	@Volatile
	private var constructorRef: Constructor<SessionSettings>? = null

	/**
	 * Defaulted locals start as placeholders that reach the result only when their mask bit is
	 * cleared; otherwise the constructor's own default replaces them.
	 */
	override fun fromJson(reader: JsonReader): SessionSettings {
		var id: String? = null
		var talkId: String? = null
		var avOption: Int = 0
		var plugin: String? = null
		var enablePresentation: Boolean = false
		var shortenKey: String? = null
		var enablePoll: Boolean = false
		var enableAudienceEngagement: Boolean = false
		var registrationRequired: Boolean = false
		var enableChat: Boolean = false
		var disableCommonChat: Boolean = false
		var disableQuestioning: Boolean = false
		var disableAttendeeChatWithTrainers: Boolean = false
		var enableQuestion: Boolean = false
		var enablePassword: Boolean = false
		var password: String? = null
		var withInOrg: Boolean = false
		var enableClientLogin: Boolean = false
		var hidePresentedSlides: Boolean = false
		var showEvaluationOnSessionExit: Boolean = false
		var evaluationAvailable: Boolean = false
		var enableUnmuteAll: Boolean = false
		var muteAll: Boolean = false
		var enableCameraToAll: Boolean = false
		var showAttendeeListToAttendees: Boolean = false
		var ssAllowedUsersType: Int = 0
		var waitingRoomEnabled: Boolean = false
		var recurringType: String? = null
		// Each cleared bit marks a parameter with a default value that was present in the JSON.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName gives the key's index in options, or -1 for an unlisted key; a repeated
			// key overwrites the earlier value and leaves its bit cleared.
			when (reader.selectName(options)) {
				0 -> {
					// id and talkId have no default, so they take no mask bit; a JSON null throws
					// here, while an absent key is only caught after the object ends.
					id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
				}
				1 -> {
					talkId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("talkId",
							"talkId", reader)
				}
				2 -> {
					avOption = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avOption",
							"avOption", reader)
					// avOption is constructor parameter 2, so 0xfffffffb clears bit 2; each later
					// branch clears the bit of its own parameter index, up to bit 27 for
					// recurringType.
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					// A JSON null is kept as null and still counts as present, clearing bit 3.
					plugin = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}
				4 -> {
					enablePresentation = booleanAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("enablePresentation", "enablePresentation", reader)
					mask0 = mask0 and 0xffffffef.toInt()
				}
				5 -> {
					shortenKey = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffdf.toInt()
				}
				6 -> {
					// The first name in unexpectedNull is the Kotlin property (isPollEnabled) and
					// the second is the JSON key, since several properties are read from keys with
					// different names.
					enablePoll = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPollEnabled",
							"enablePoll", reader)
					mask0 = mask0 and 0xffffffbf.toInt()
				}
				7 -> {
					enableAudienceEngagement = booleanAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("isAudienceEngagementEnabled", "enableAudienceEngagement",
									reader)
					mask0 = mask0 and 0xffffff7f.toInt()
				}
				8 -> {
					registrationRequired = booleanAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("isRegistrationRequired", "registrationRequired", reader)
					mask0 = mask0 and 0xfffffeff.toInt()
				}
				9 -> {
					enableChat = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChatEnabled",
							"enableChat", reader)
					mask0 = mask0 and 0xfffffdff.toInt()
				}
				10 -> {
					disableCommonChat = booleanAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("disableCommonChat", "disableCommonChat", reader)
					mask0 = mask0 and 0xfffffbff.toInt()
				}
				11 -> {
					disableQuestioning = booleanAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("disableQuestioning", "disableQuestioning", reader)
					mask0 = mask0 and 0xfffff7ff.toInt()
				}
				12 -> {
					disableAttendeeChatWithTrainers = booleanAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("disableAttendeeChatWithTrainers",
									"disableAttendeeChatWithTrainers", reader)
					mask0 = mask0 and 0xffffefff.toInt()
				}
				13 -> {
					enableQuestion = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isQuestionEnabled",
							"enableQuestion", reader)
					mask0 = mask0 and 0xffffdfff.toInt()
				}
				14 -> {
					enablePassword = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enablePassword",
							"enablePassword", reader)
					mask0 = mask0 and 0xffffbfff.toInt()
				}
				15 -> {
					password = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffff7fff.toInt()
				}
				16 -> {
					withInOrg = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isWithInOrg",
							"withInOrg", reader)
					mask0 = mask0 and 0xfffeffff.toInt()
				}
				17 -> {
					enableClientLogin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableClientLogin",
							"enableClientLogin", reader)
					mask0 = mask0 and 0xfffdffff.toInt()
				}
				18 -> {
					hidePresentedSlides = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hidePresentedSlides",
							"hidePresentedSlides", reader)
					mask0 = mask0 and 0xfffbffff.toInt()
				}
				19 -> {
					showEvaluationOnSessionExit = booleanAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("isShowEvaluationOnSessionExit", "showEvaluationOnSessionExit",
									reader)
					mask0 = mask0 and 0xfff7ffff.toInt()
				}
				20 -> {
					evaluationAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEvaluationAvailable",
							"evaluationAvailable", reader)
					mask0 = mask0 and 0xffefffff.toInt()
				}
				21 -> {
					enableUnmuteAll = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableUnmuteAll",
							"enableUnmuteAll", reader)
					mask0 = mask0 and 0xffdfffff.toInt()
				}
				22 -> {
					muteAll = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("muteAll",
							"muteAll", reader)
					mask0 = mask0 and 0xffbfffff.toInt()
				}
				23 -> {
					enableCameraToAll = booleanAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("enableCameraToAll", "enableCameraToAll", reader)
					mask0 = mask0 and 0xff7fffff.toInt()
				}
				24 -> {
					showAttendeeListToAttendees = booleanAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("showAttendeeListToAttendees", "showAttendeeListToAttendees",
									reader)
					mask0 = mask0 and 0xfeffffff.toInt()
				}
				25 -> {
					ssAllowedUsersType = intAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("screenShareAllowedUsersType", "ssAllowedUsersType",
									reader)
					mask0 = mask0 and 0xfdffffff.toInt()
				}
				26 -> {
					waitingRoomEnabled = booleanAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("waitingRoomEnabled", "waitingRoomEnabled", reader)
					mask0 = mask0 and 0xfbffffff.toInt()
				}
				27 -> {
					// Unlike id, recurringType has a default, so an absent key is allowed while an
					// explicit JSON null throws.
					recurringType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recurringType",
							"recurringType", reader)
					mask0 = mask0 and 0xf7ffffff.toInt()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// The whole value is skipped, nested objects included, so extra fields do not
					// make parsing fail.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Bits 0 and 1 (the two required fields) and bits 28 to 31 (no parameter) are never
		// cleared, so 0xf0000003 means bits 2 through 27 are all clear, that is, every defaulted
		// field appeared; one missing key, for example muteAll leaving bit 22 set, sends control
		// to the reflective path.
		if (mask0 == 0xf0000003.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			return SessionSettings(
					id = id ?: throw Util.missingProperty("id", "id", reader),
					talkId = talkId ?: throw Util.missingProperty("talkId", "talkId", reader),
					avOption = avOption,
					plugin = plugin,
					enablePresentation = enablePresentation,
					shortenKey = shortenKey,
					isPollEnabled = enablePoll,
					isAudienceEngagementEnabled = enableAudienceEngagement,
					isRegistrationRequired = registrationRequired,
					isChatEnabled = enableChat,
					disableCommonChat = disableCommonChat,
					disableQuestioning = disableQuestioning,
					disableAttendeeChatWithTrainers = disableAttendeeChatWithTrainers,
					isQuestionEnabled = enableQuestion,
					enablePassword = enablePassword,
					password = password,
					isWithInOrg = withInOrg,
					enableClientLogin = enableClientLogin,
					hidePresentedSlides = hidePresentedSlides,
					isShowEvaluationOnSessionExit = showEvaluationOnSessionExit,
					isEvaluationAvailable = evaluationAvailable,
					enableUnmuteAll = enableUnmuteAll,
					muteAll = muteAll,
					enableCameraToAll = enableCameraToAll,
					showAttendeeListToAttendees = showAttendeeListToAttendees,
					screenShareAllowedUsersType = ssAllowedUsersType,
					waitingRoomEnabled = waitingRoomEnabled,
					recurringType = recurringType as String
			)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			val localConstructor: Constructor<SessionSettings> = this.constructorRef
					?: SessionSettings::class.java.getDeclaredConstructor(String::class.java,
							String::class.java, Int::class.javaPrimitiveType, String::class.java,
							Boolean::class.javaPrimitiveType, String::class.java,
							Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
							Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
							Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
							Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
							Boolean::class.javaPrimitiveType, String::class.java,
							Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
							Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
							Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
							Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
							Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
							Boolean::class.javaPrimitiveType, String::class.java,
							Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
							.also { this.constructorRef = it }
			// The mask tells the synthetic constructor which arguments to replace with declared
			// defaults: a set bit discards the placeholder read above, such as false for a missing
			// muteAll, while id and talkId are still checked for presence.
			return localConstructor.newInstance(
					id ?: throw Util.missingProperty("id", "id", reader),
					talkId ?: throw Util.missingProperty("talkId", "talkId", reader),
					avOption,
					plugin,
					enablePresentation,
					shortenKey,
					enablePoll,
					enableAudienceEngagement,
					registrationRequired,
					enableChat,
					disableCommonChat,
					disableQuestioning,
					disableAttendeeChatWithTrainers,
					enableQuestion,
					enablePassword,
					password,
					withInOrg,
					enableClientLogin,
					hidePresentedSlides,
					showEvaluationOnSessionExit,
					evaluationAvailable,
					enableUnmuteAll,
					muteAll,
					enableCameraToAll,
					showAttendeeListToAttendees,
					ssAllowedUsersType,
					waitingRoomEnabled,
					recurringType,
					mask0,
					/* DefaultConstructorMarker */ null
			)
		}
	}

	/**
	 * Writes all 28 keys in options order under their JSON names, so isPollEnabled goes out as
	 * enablePoll and fromJson can read the output back; a null value is refused instead of being
	 * written.
	 */
	override fun toJson(writer: JsonWriter, value_: SessionSettings?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)
		writer.name("talkId")
		stringAdapter.toJson(writer, value_.talkId)
		writer.name("avOption")
		intAdapter.toJson(writer, value_.avOption)
		writer.name("plugin")
		nullableStringAdapter.toJson(writer, value_.plugin)
		writer.name("enablePresentation")
		booleanAdapter.toJson(writer, value_.enablePresentation)
		writer.name("shortenKey")
		nullableStringAdapter.toJson(writer, value_.shortenKey)
		writer.name("enablePoll")
		booleanAdapter.toJson(writer, value_.isPollEnabled)
		writer.name("enableAudienceEngagement")
		booleanAdapter.toJson(writer, value_.isAudienceEngagementEnabled)
		writer.name("registrationRequired")
		booleanAdapter.toJson(writer, value_.isRegistrationRequired)
		writer.name("enableChat")
		booleanAdapter.toJson(writer, value_.isChatEnabled)
		writer.name("disableCommonChat")
		booleanAdapter.toJson(writer, value_.disableCommonChat)
		writer.name("disableQuestioning")
		booleanAdapter.toJson(writer, value_.disableQuestioning)
		writer.name("disableAttendeeChatWithTrainers")
		booleanAdapter.toJson(writer, value_.disableAttendeeChatWithTrainers)
		writer.name("enableQuestion")
		booleanAdapter.toJson(writer, value_.isQuestionEnabled)
		writer.name("enablePassword")
		booleanAdapter.toJson(writer, value_.enablePassword)
		writer.name("password")
		nullableStringAdapter.toJson(writer, value_.password)
		writer.name("withInOrg")
		booleanAdapter.toJson(writer, value_.isWithInOrg)
		writer.name("enableClientLogin")
		booleanAdapter.toJson(writer, value_.enableClientLogin)
		writer.name("hidePresentedSlides")
		booleanAdapter.toJson(writer, value_.hidePresentedSlides)
		writer.name("showEvaluationOnSessionExit")
		booleanAdapter.toJson(writer, value_.isShowEvaluationOnSessionExit)
		writer.name("evaluationAvailable")
		booleanAdapter.toJson(writer, value_.isEvaluationAvailable)
		writer.name("enableUnmuteAll")
		booleanAdapter.toJson(writer, value_.enableUnmuteAll)
		writer.name("muteAll")
		booleanAdapter.toJson(writer, value_.muteAll)
		writer.name("enableCameraToAll")
		booleanAdapter.toJson(writer, value_.enableCameraToAll)
		writer.name("showAttendeeListToAttendees")
		booleanAdapter.toJson(writer, value_.showAttendeeListToAttendees)
		writer.name("ssAllowedUsersType")
		intAdapter.toJson(writer, value_.screenShareAllowedUsersType)
		writer.name("waitingRoomEnabled")
		booleanAdapter.toJson(writer, value_.waitingRoomEnabled)
		writer.name("recurringType")
		stringAdapter.toJson(writer, value_.recurringType)
		writer.endObject()
	}

	override fun toString(): String {
		return "GeneratedJsonAdapter(SessionSettings)"
	}

}
