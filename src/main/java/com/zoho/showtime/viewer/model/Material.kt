/*
 * Describes one material and builds the request headers needed to fetch it. getAPIHeaders reads
 * the zaid, preferring the stored original_zaid, and the audience id from the session. It packs
 * them with the talk id into a JSON message, and adds a link id and a service marker only for the
 * WorkDrive rendering service. The nested constant objects hold the numeric codes that
 * hasWorkDriveRenderingService, isPdf and isVideo compare renderingService and materialType
 * against.
 */
package com.zoho.showtime.viewer.model

import androidx.core.text.parseAsHtml
import unnamed.ViewMotePrefs.INSTANCE as ViewMotePrefs
import unnamed.ViewerSessionManager
import kotlin.text.equals as equalsText
import unnamed.isNotBlankText
import unnamed.mapToJsonString

data class Material(
    val owner: String,
    val renderingService: Int,
    val kind: Int,
    val materialId: String,
    val resourceId: String?,
    val orgId: String,
    val zuid: String,
    val storageSubService: Int = 3,
    val size: Long,
    val name: String,
    val id: String,
    val time: Long,
    val lastUpdatedTime: Long,
    val status: Int,
    val materialType: Int,
    val publicLinkId: String?,
    val isRecordedMaterial: Boolean?,
    val recordingId: String?
) {

    fun getAPIHeaders(talkId: String): Map<String, String?> {

        // A stored original_zaid wins over the session zaid; if both are null, the null goes into
        // both the message and x-cli-zaid.
        val zaid = ViewMotePrefs.getPrefs().getString("original_zaid", null)
            ?: ViewerSessionManager.INSTANCE.getZaid()
        val audienceId = ViewerSessionManager.INSTANCE.getAudienceId()

        val msgMap = mutableMapOf(
            Pair("audienceId", audienceId),
            Pair("zaid", zaid),
            Pair("talkId", talkId)

        )
        val isWorkDriveRenderingService = hasWorkDriveRenderingService
        // A link id goes in only when it is non-blank and not "everyone", ignoring letter case.
        if (isWorkDriveRenderingService && publicLinkId.isNotBlankText() && !publicLinkId!!.equalsText(
                "everyone", false
            )
        ) {
            msgMap["linkId"] = publicLinkId
        }
        // 1 for recorded material, 2 otherwise
        val type = if (isRecordedMaterial == true) {
            1
        } else {
            2
        }
        msgMap["type"] = type.toString()
        // The whole message map, type included, is serialized into the single x-cli-msg header
        // value.
        val msg = msgMap.mapToJsonString()
        val headersMap = mutableMapOf(
            Pair("x-cli-msg", msg),
            Pair("x-cli-zaid", zaid)
        )

        if (isWorkDriveRenderingService) {
            headersMap["x-cli-service"] = "ST"
        }

        return headersMap
    }

    fun getDecodedName(): String {
        // Names may carry HTML entities, so "A &amp; B" is shown as "A & B".
        return name.parseAsHtml().toString()
    }

    object RenderingService {
        const val WORK_DRIVE = 0
        const val VIDEO = 5
        const val PREVIEW_ENGINE_PDF = 4
    }

    object MaterialType {
        const val VIDEO = 6
        const val RECORDED_VIDEO = 8
        const val PDF = 5
        const val PRESENTATION = 1
        const val LINK = 7
    }

    val hasWorkDriveRenderingService get() = renderingService == RenderingService.WORK_DRIVE
    fun isPdf() = materialType == MaterialType.PDF
    fun isVideo() = materialType == MaterialType.RECORDED_VIDEO || materialType == MaterialType.VIDEO
}
