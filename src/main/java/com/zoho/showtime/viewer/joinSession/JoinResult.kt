/*
 * Models each outcome of classifying a join request as a sealed hierarchy, so callers can branch
 * over every case with `when`. Most results carry a URL or identifiers plus a DataCenter; Empty
 * carries nothing. UrlJoin cases add resolve(), which returns a copy with the audience id taken
 * out of the URL, the audienceId field, or both.
 */
package com.zoho.showtime.viewer.joinSession

import android.net.Uri
import com.zoho.showtime.viewer.util.api.ApiUrls.DataCenter
import unnamed.stripAudienceId

/**
 * Represents the destination after extracting the join type from a link.
 */
sealed class JoinResult {
    data class UnSupported(
        val url: String,
    ) : JoinResult()

    data class OpenInWeb(
        val url: String,
    ) : JoinResult()

    data class GuestTrainer(
        val url: String,
    ) : JoinResult()

    data class Evaluation(
        val zaid: String,
        val sessionId: String,
        val talkId: String,
        val audienceId: String?,
        val domain: DataCenter
    ) : JoinResult()


    data class Recording(
        @JvmField val zaid : String? , @JvmField val talkId : String , @JvmField val audienceId : String? , @JvmField val domain: DataCenter , @JvmField val customDomainUrl : String?
    ) : JoinResult()

    object Empty : JoinResult()
    sealed class UrlJoin : JoinResult() {

        /**
         * Each implementation builds a new instance of its own type with copy, leaving the
         * receiver unchanged.
         */
        abstract fun resolve(): UrlJoin
        /**
         * Parses the string as a Uri and passes it through stripAudienceId before turning it back
         * into a string.
         */
        fun String.normalizeUrl(): String {
            val uri = Uri.parse(this)
            return uri.stripAudienceId().toString()
        }



        data class JoinUrl(
            val zaid: String,
            val sessionId: String,
            val url: String,
            val audienceId: String?,
            val embedSource: String?,
            val ticketId: String?,
            val userId: String?,
            val couponId: String?,
            val talkIdQueryParam: String?,
            val isCancellation: Boolean,
            val domain: DataCenter
        ) : UrlJoin()  {
            /**
             * Removes the audience id from both the URL and the field.
             */
            override fun resolve() = copy(url = url.normalizeUrl() , audienceId = null)

        }

        data class CustomDomain(
            val url: String,
            val embedSource: String?,
            val ticketId: String?,
            val talkId: String?,
            val userId: String?,
            val couponId: String?,
            val isTrainerCentralUrl: Boolean,
            val isCancellation: Boolean
        ) : UrlJoin() {
            override fun resolve() = copy(url = url.normalizeUrl())
        }

        /**
         * Only the URL is normalized; domain is carried over unchanged.
         */
        data class ShortenUrl(val url: String, val domain: DataCenter) : UrlJoin() {
            override fun resolve() = copy(url = url.normalizeUrl())
        }

        data class SavedSession(
            val zaid: String?,
            val sessionId: String?,
            val talkId: String?,
            val audienceId: String?,
            val baseDomain: String?,
            val domain: DataCenter
        ) : UrlJoin() {
            /**
             * There is no URL here, so resolve only clears audienceId and copies the rest as it
             * is.
             */
            override fun resolve() =  copy(audienceId = null)
        }
    }
}
