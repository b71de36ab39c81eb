/*
 * Wraps a single ErrorMessage and defines the catalogue of wire error codes. The static factories
 * build a response from a Codes constant or from a raw code string. They fill only code, which is
 * the wire value, and codeStr, which is the constant name, and leave the message text null.
 * ErrorMessage then maps that code to display text. Equality and hashing delegate to the wrapped
 * error.
 */
package com.zoho.showtime.viewer.model;

import java.util.Objects;

import unnamed.StringBuilderFactory;

public class ErrorResponse {

    public ErrorMessage error;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ErrorResponse that = (ErrorResponse) o;
        return Objects.equals(error, that.error);
    }

    @Override
    public int hashCode() {
        return error != null ? error.hashCode() : 0;
    }

    @Override
    public String toString() {
        return StringBuilderFactory.create("error = ").append(error).toString();
    }

    /**
     * code.toString() gives the wire value, because Codes overrides toString. For INVALID_SESSION,
     * code becomes "ST_79" and codeStr becomes "INVALID_SESSION".
     */
    private static ErrorMessage getErrorMessage(final Codes code) {
        ErrorMessage response = new ErrorMessage();
        response.code = code.toString();
        response.codeStr = code.name();
        return response;
    }

    public static ErrorResponse getErrorResponse(final Codes code) {
        ErrorResponse response = new ErrorResponse();
        response.error = getErrorMessage(code);
        return response;
    }

    /**
     * The raw string is normalized through withValue first, so an unknown value such as "XX_1"
     * produces a response whose code is "ST_01" and whose codeStr is GENERAL_FAILURE.
     */
    public static ErrorResponse getErrorResponse(final String code) {
        ErrorResponse response = new ErrorResponse();
        response.error = getErrorMessage(Codes.withValue(code));
        return response;
    }

    /**
     * Each constant carries the string the server uses for it. Codes starting with VM_ are defined
     * alongside those starting with ST_.
     */
    public enum Codes {
        GENERAL_ERROR("VM_000"),
        NETWORK_UNAVAILABLE("VM_100"),
        VIEWER_BAD_GATEWAY_RESPONSE("VM_502"),
        GENERAL_FAILURE("ST_01"),
        INVALID_SHORTEN_KEY("ST_156"),
        REGISTRATION_REQUIRED("ST_157"),
        REGISTRATION_CLOSED("ST_158"),
        JOIN_RESTRICTED("ST_159"),
        ATTENDEE_LIMIT_EXCEEDED("ST_170"),
        INVALID_SESSION("ST_79"),
        SESSION_DATA_FETCH_FAILED("ST_80"),
        LOGIN_REQUIRED("ST_154"),
        UNAUTHORISED_ACCESS("ST_102"),
        TALK_COMPLETED("ST_103"),
        INVALID_TALK("ST_105"),
        JOIN_FAILED("ST_101"),
        REJOIN_FAILED("ST_110"),
        INVALID_TICKET("ST_217"),
        SESSION_COMPLETED("ST_165"),
        SESSION_DELETED("ST_401"),
        KICK_OUT_BY_PRESENTER("ST_169"),
        BLOCKED_BY_PRESENTER_DURING_SESSION("ST_125"),
        INVITED_PEOPLE_ONLY_ALLOWED("ST_127"),
        TRAINER_LOCKED_ROOM("ST_128"),
        REMOTE_IP_LOCKED("ST_58"),
        EMPTY_VALUE_NOT_ALLOWED("ST_213"),
        URL_RULE_NOT_CONFIGURED("ST_215"),
        ACCESS_REQUEST_REVOKED("ST_501"),
        INVALID_ATTENDEE_PAYMENT("ST_570"),
        INVALID_FIELD_DATA_FOUND("ST_555"),
        SESSION_INVITATION_CANCELED_BY_PRESENTER("ST_166"),
        SESSION_REGISTRATION_CANCELED_BY_ATTENDEE("ST_168"),
        SESSION_NOT_ACTIVE("ST_160"),
        MANDATORY_FIELD_NOT_FOUND("ST_557"),
        ALREADY_REGISTERED("ST_171"),
        AUDIENCE_ALREADY_PARTICIPATED("ST_173"),
        UNABLE_TO_NAVIGATE_AUDIENCE("ST_118"),
        SESSION_NOT_PUBLIC("ST_92"),
        INVALID_PASSWORD("ST_177"),
        PASSWORD_PROTECTED_SESSION("ST_178"),
        ORG_PEOPLE_ONLY_ALLOWED("ST_129"),
        BREAKOUT_SESSION_CLOSED("ST_182"),
        MOVED_TO_ANOTHER_ROOM("ST_186"),
        INVALID_COUPON("ST_1021"),
        COUPON_COUNT_REACHED("ST_1028"),
        INVALID_COUPON_URL("ST_215");

        private final String code;

        Codes(String code) {
            this.code = code;
        }

        /**
         * Scans constants in declaration order and compares ignoring case, so "st_79" matches
         * INVALID_SESSION. When two constants share a code, as ST_215 does, the earlier one wins,
         * which is URL_RULE_NOT_CONFIGURED. A null or unmatched input returns GENERAL_FAILURE
         * rather than null.
         */
        public static Codes withValue(String code) {
            for (Codes codes : values()) {
                if (codes.code.equalsIgnoreCase(code)) {
                    return codes;
                }
            }
            return GENERAL_FAILURE;
        }

        /**
         * Returns the wire code rather than the constant name, and ErrorResponse and ErrorMessage
         * build codes from this value.
         */
        @SuppressWarnings("NullableProblems")
        @Override
        public String toString() {
            return code;
        }
    }

}
