/*
 * Parses the reply to a join request, which adds shortened URL details from the "shortenurl" key
 * to the common ViewerResponse fields. Equality and hashing combine the superclass result with
 * those details, and the nested ShortenedUrlDetails compares all seven of its string fields
 * null-safely. Both toString methods print only part of the state.
 */
package com.zoho.showtime.viewer.model.userinfo;

import com.zoho.showtime.viewer.model.ViewerResponse;

import java.util.Objects;

import unnamed.StringBuilderFactory;
import com.google.gson.annotations.SerializedName;

public class JoinTalkResponse extends ViewerResponse {

    @SerializedName("shortenurl")
    public ShortenedUrlDetails shortenedUrlDetails;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Base fields are compared by ViewerResponse, so two responses match only when the
        // inherited fields and the details both agree.
        if (!super.equals(o)) {
            return false;
        }
        JoinTalkResponse that = ((JoinTalkResponse) o);
        return Objects.equals(shortenedUrlDetails, that.shortenedUrlDetails);
    }

    @Override
    public int hashCode() {
        // Mirrors equals by multiplying the superclass hash by 31 and adding the details hash, or
        // 0 when the details are null.
        return 31 * super.hashCode() + (null == shortenedUrlDetails ? 0 : shortenedUrlDetails.hashCode());
    }

    @Override
    public String toString() {
        // Prints only the details, not the inherited fields.
        return StringBuilderFactory.create("shortenedUrlDetails = ").append(shortenedUrlDetails).toString();
    }

    public static class ShortenedUrlDetails {

        public String domain;

        public String domainPrefix;

        public String domainSuffix;

        public String originalURL;

        public String resultStatus;

        /**
         * sessionId and zaid start empty rather than null, unlike the other fields, so they stay
         * empty when the JSON omits them.
         */
        public String sessionId = "";

        public String zaid = "";

        /**
         * The no-argument constructor lets Gson build instances through it, so the field
         * initializers above take effect before parsed values overwrite them.
         */
        public ShortenedUrlDetails() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ShortenedUrlDetails that = (ShortenedUrlDetails) o;
            if (!Objects.equals(resultStatus, that.resultStatus)) {
                return false;
            }
            if (!Objects.equals(domainPrefix, that.domainPrefix)) {
                return false;
            }
            if (!Objects.equals(domain, that.domain)) {
                return false;
            }
            if (!Objects.equals(domainSuffix, that.domainSuffix)) {
                return false;
            }
            if (!Objects.equals(zaid, that.zaid)) {
                return false;
            }
            if (!Objects.equals(originalURL, that.originalURL)) {
                return false;
            }
            return Objects.equals(sessionId, that.sessionId);
        }

        @Override
        public int hashCode() {
            // Hashes the fields in the same order that equals checks them, using 0 for each null.
            int result = null == resultStatus ? 0 : resultStatus.hashCode();
            result = 31 * result + (domainPrefix != null ? domainPrefix.hashCode() : 0);
            result = 31 * result + (domain != null ? domain.hashCode() : 0);
            result = 31 * result + (domainSuffix != null ? domainSuffix.hashCode() : 0);
            result = 31 * result + (zaid != null ? zaid.hashCode() : 0);
            result = 31 * result + (originalURL != null ? originalURL.hashCode() : 0);
            result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Shows only zaid and sessionId and leaves out the URL and domain parts.
            StringBuilder sb = StringBuilderFactory.create("ShortenedUrlDetails :: zaid = ");
            sb.append(zaid).append(", sessionId = ").append(sessionId);
            return sb.toString();
        }
    }
}
