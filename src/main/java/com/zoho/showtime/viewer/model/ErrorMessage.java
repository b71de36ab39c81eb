/*
 * Holds one server error and turns its code into a user-facing Android string resource. Both
 * getMessage paths go through the static two-argument overload. That overload resolves the raw
 * code with ErrorResponse.Codes.withValue and replaces the supplied text with a localized string
 * for the codes it recognizes. Equality and hashing use message, code, codeStr and uri, but not
 * paramName.
 */
package com.zoho.showtime.viewer.model;

import com.zoho.showtime.viewer.R;

import java.util.Objects;

import unnamed.AppGlobals;
import unnamed.FieldAppender;
import unnamed.StringBuilderFactory;

public class ErrorMessage {

    public String  uri;
    private String  message;
    public String  code;
    public String  codeStr;
    public String paramName;

    /**
     * paramName is not compared here and not hashed below, so two errors that differ only in that
     * field are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ErrorMessage that = (ErrorMessage) o;
        if (!Objects.equals(message, that.message)) return false;
        if (!Objects.equals(code, that.code)) return false;
        if (!Objects.equals(codeStr, that.codeStr)) return false;
        return Objects.equals(uri, that.uri);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, using 31 as the multiplier, so equal
        // objects always get equal hashes.
        int result = message != null ? message.hashCode() : 0;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (codeStr != null ? codeStr.hashCode() : 0);
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        return result;
    }

    /**
     * Resolves the stored code through the static overload. The stored message text is returned
     * only when the code maps to a constant that has no case in the switch.
     */
    public String getMessage() {
        return getMessage(code, message);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderFactory.create("ErrorMessage{message='");
        FieldAppender.append(builder, message, '\'', ", code='");
        FieldAppender.append(builder, code, '\'', ", codeStr='");
        FieldAppender.append(builder, codeStr, '\'', ", uri='");
        FieldAppender.append(builder, uri, '\'', ", paramName='");
        return builder.append(paramName).append('\'').append('}').toString();
    }

    /**
     * Resolves a string resource through the application context from AppGlobals, so it needs that
     * context to be available when an error is formatted.
     */
    private static String getString(int resId) {
        return AppGlobals.getAppContext().getString(resId);
    }

    /**
     * Passes the enum's wire code together with an empty fallback. A constant with no case in the
     * switch, such as LOGIN_REQUIRED, therefore yields an empty string.
     */
    public static String getMessage(final ErrorResponse.Codes errorCode) {
        return getMessage(errorCode.toString(), "");
    }

    /**
     * Codes.withValue turns any unknown or null code into GENERAL_FAILURE, which the switch maps
     * to pex_error. Constants without a case, such as INVALID_SHORTEN_KEY or
     * MOVED_TO_ANOTHER_ROOM, fall through and return the caller's message unchanged. For example,
     * ("ST_154", "x") returns "x", while ("ST_999", "x") returns the pex_error text.
     */
    public static String getMessage(final String errorCode, String message) {
        ErrorResponse.Codes code = ErrorResponse.Codes.withValue(errorCode);
        switch (code) {
            case JOIN_RESTRICTED:
                message = getString(R.string.join_restricted);
                break;
            case ATTENDEE_LIMIT_EXCEEDED:
                message = getString(R.string.attendee_limit_exceeded_error);
                break;
            // Both codes share the permanent-error text, unlike GENERAL_FAILURE and
            // INVALID_FIELD_DATA_FOUND below, which share the plain pex_error text.
            case REMOTE_IP_LOCKED:
            case SESSION_DATA_FETCH_FAILED:
                message = getString(R.string.pex_error_permanent);
                break;
            case GENERAL_FAILURE:
            case INVALID_FIELD_DATA_FOUND:
                message = getString(R.string.pex_error);
                break;
            case ALREADY_REGISTERED:
                message = getString(R.string.registration_attendee_already_registered);
                break;
            case INVALID_SESSION:
                message = getString(R.string.invalid_session);
                break;
            case SESSION_COMPLETED:
            case SESSION_NOT_ACTIVE:
                message = getString(R.string.session_completed);
                break;
            case INVALID_TALK:
                message = getString(R.string.invalid_talk);
                break;
            case TALK_COMPLETED:
                message = getString(R.string.talk_completed);
                break;
            case KICK_OUT_BY_PRESENTER:
                message = getString(R.string.registration_trainer_denied);
                break;
            case GENERAL_ERROR:
                message = getString(R.string.pex_error);
                break;
            case INVALID_ATTENDEE_PAYMENT:
                message = getString(R.string.payment_pending_unauthorized_to_proceed);
                break;
            case SESSION_INVITATION_CANCELED_BY_PRESENTER:
                message = getString(R.string.registration_trainer_approval_pending);
                break;
            case SESSION_REGISTRATION_CANCELED_BY_ATTENDEE:
                message = getString(R.string.registration_attendee_already_cancelled);
                break;
            case UNAUTHORISED_ACCESS:
                message = getString(R.string.unauthorized_to_proceed);
                break;
            case URL_RULE_NOT_CONFIGURED:
                message = getString(R.string.invalid_url);
                break;
            case REGISTRATION_CLOSED:
                message = getString(R.string.registration_closed);
                break;
            case REGISTRATION_REQUIRED:
                message = getString(R.string.registration_required);
                break;
            case SESSION_DELETED:
                message = getString(R.string.session_orphaned);
                break;
            case AUDIENCE_ALREADY_PARTICIPATED:
                message = getString(R.string.evaluation_form_already_submitted);
                break;
            case VIEWER_BAD_GATEWAY_RESPONSE:
                message = getString(R.string.server_issue);
                break;
            case BLOCKED_BY_PRESENTER_DURING_SESSION:
                message = getString(R.string.trainer_blocked_you);
                break;
            case INVITED_PEOPLE_ONLY_ALLOWED:
                message = getString(R.string.invited_people_only_allowed);
                break;
            case TRAINER_LOCKED_ROOM:
                message = getString(R.string.trainer_locked_room);
                break;
            case NETWORK_UNAVAILABLE:
                message = getString(R.string.no_connection_no_punc);
                break;
            case SESSION_NOT_PUBLIC:
                message = getString(R.string.session_not_public);
                break;
            case INVALID_PASSWORD:
                message = getString(R.string.invalid_password);
                break;
            case PASSWORD_PROTECTED_SESSION:
                message = getString(R.string.password_required);
                break;
        }
        return message;
    }

    /**
     * Goes through the same lookup as the message mapping, so an unrecognized or null code reads
     * as GENERAL_FAILURE.
     */
    public ErrorResponse.Codes getErrorCode() {
        return ErrorResponse.Codes.withValue(code);
    }

}
