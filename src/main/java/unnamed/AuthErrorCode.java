/*
 * Enumerates authentication outcomes, each carrying a human-readable message set at construction.
 * OK is one of the constants, so not every value stands for a failure. Callers tell outcomes apart
 * by constant, since several messages repeat.
 */
package unnamed;

public enum AuthErrorCode {
    /**
     * Declaration order fixes ordinal(); inserting or moving a constant changes the ordinal of
     * every constant after it, which matters wherever ordinals are stored or compared.
     */
    NETWORK_ERROR("BAD request or network error"),
    SSL_ERROR("SSL Handshake error"),

    /**
     * Constant names mix upper and lower case, and name() and valueOf() match them exactly as
     * written, so a lookup from a string such as "ok" fails for OK.
     */
    OK("OK"), user_cancelled("User cancelled"), nodata("No data in redirection"),
    general_error("Something went wrong"),
    app_signature_failed("Different App signature"),
    no_user("No User present"),
    one_auth_token_fetch_failure("Disable battery saver or disable Doze in OneAuth"),
    user_change_dc("User requested to change Data center"),
    invalid_json_response("Invalid Json Response"),
    seamless_enhance_failed("manual authentication needed"),
    photo_fetch_failed("photo fetch failed"),

    custom_sign_up_exception("Custom SignUp URL is empty"),
    main_thread_exception("Network call from Main thread"),
    remote_token_error("Error when getting remote token"),
    iam_network_response_error("IAM network response null"),
    chrome_tab_dismissed("chromeTab dismissed"),
    google_sign_in_request_code_failed("Request code failed"),
    google_sign_in_authCode_failed("Could not able to get the auth code"),
    google_sign_in_failed("Google sign_in failed"),
    unauthorized_client("OAuth Client is Invalid"),

    invalid_client("Invalid Client ID (or) client Credentials did not match"),
    invalid_redirect_uri("Invalid Redirect Url configured"),
    invalid_client_secret("Client Secret did not match"),
    invalid_code("Code Expired (or) Invalid Refresh Token"),
    /**
     * Same message as invalid_code, just as INVALID_OAUTHSCOPE shares invalid_scope's, so the
     * message text alone cannot tell these pairs apart.
     */
    INVALID_OAUTHTOKEN("Code Expired (or) Invalid Refresh Token"),
    access_denied("Multiple requests failed with same Refresh Token"),
    invalid_scope("Invalid Scopes"),
    INVALID_OAUTHSCOPE("Invalid Scopes"),
    scope_enhancement_failed("Scope enhancement Failed"),
    invalid_fcm_token("FCM token is invalid"),
    invalid_mobile_code("Refresh token revoked from web, Logout!"),
    invalid_grant("Invalid grant type"),
    token_limit_reached("Refresh token limit reached"),
    refresh_token_limit_reached("Limit for refresh token reached"),
    inactive_refreshtoken("Invalid Refresh Token"),
    inactive_refreshtoken_failed("Inactive Refresh Token Activation Failed"),
    access_token_limit_reached("Limit for access token reached"),
    invalid_client_type("Invalid client type"),
    invalid_authtoken("Authtoken invalidated"),
    invalid_operation_type("Scope does has an invalid operation"),
    UNAUTHORISED_USER("This user account is unauthorised, contact IT Admin"),
    unconfirmed_user("User has not confirmed account for more than 7 days"),
    /**
     * Here and for limit_reached the message is the same text as the constant's name.
     */
    invalid_timestamp("invalid_timestamp"),
    user_feedback("User requested to provide feedback"),
    unconfirmed_user_refresh_failed("Unconfirmed user fetch failed"),
    duplicate_request("Duplicate Request"),
    scope_already_enhanced("Scope already enhanced in server"),
    inactive_user("Unconfirmed user"),
    limit_reached("limit_reached"),
    close_account("close account");

    /**
     * Public and not final: it starts null, the constructor sets it, and any later assignment
     * changes the message for every user of that single constant.
     */
    public String message = null;

    AuthErrorCode(String msg) {
        new Exception("No Exception");
        message = msg;
    }


}
