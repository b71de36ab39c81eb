/*
 * Turns a link URI into a numeric link type plus the meeting, session, recording and query values
 * found in it. fromUrl parses a string and hands the URI, its host and its path segments to parse.
 * It returns null when there are no segments or when parsing throws. parse reads IDs mostly from
 * the URI fragment and decides whether the host is a custom domain or one of the listed event
 * hosts. It then tests path and fragment shapes in a fixed order, and the first match returns.
 * Wrapped join links recurse back into fromUrl, and results sit in public mutable fields read
 * through the getters.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.net.Uri;
import android.text.TextUtils;

import com.zoho.showtime.viewer.util.api.ApiUrls;

import java.util.List;

public final class DeepLinkParser {
    public String meetingId;
    public String sessionId;
    public String fragmentPath;
    public String source;
    public String ticketId;
    public String userId;
    public String coupon;
    public String recordingId;
    public String talkId;
    public String hostUrl;
    /**
     * Filled only for numeric join, recording and evaluation links, using findDomain on the host
     * name.
     */
    public ApiUrls.DataCenter domain;
    /**
     * parse sets 1 for join links, 2 for recording, 3 for evaluation form and 4 for home (per its
     * log labels). It sets 5 for a custom domain, 7 for guest or gt paths, and 6 when no other
     * case applies.
     */
    public int linkType = 1;
    public boolean cancel = false;
    /**
     * Copied from the caller only when the link counts as a custom domain; otherwise it stays
     * false.
     */
    public boolean forceRedirect = false;

    public String getMeetingId() { return meetingId; }
    public String getSessionId() { return sessionId; }
    public String getFragmentPath() { return fragmentPath; }
    public String getSource() { return source; }
    public String getTicketId() { return ticketId; }
    public String getUserId() { return userId; }
    public String getCoupon() { return coupon; }
    public String getRecordingId() { return recordingId; }
    public String getTalkId() { return talkId; }
    public String getHostUrl() { return hostUrl; }
    public ApiUrls.DataCenter getDomain() { return domain; }
    public int getLinkType() { return linkType; }
    public boolean getCancel() { return cancel; }
    public boolean getForceRedirect() { return forceRedirect; }

    /**
     * Scans data centers in enum order and returns the first whose domainDclBd ends the host, so
     * when two suffixes both match, the earlier constant wins. A host that matches none gets the
     * fixed fallback constant, and a null host throws.
     */
    public static ApiUrls.DataCenter findDomain(String host) {
        for (ApiUrls.DataCenter dc : ApiUrls.DataCenter.values()) {
            if (host.endsWith(dc.domainDclBd)) {
                return dc;
            }
        }
        return ApiUrls.DataCenter.ZOHO_COM;
    }

    /**
     * True when the first segment is "guest", or when the path starts api/v4/gt with at least one
     * more segment. For example, ["api","v4","gt"] gives false and ["api","v4","gt","x"] gives
     * true. An empty list returns false before any index is read.
     */
    public static boolean isGuestOrGtPath(List<String> list) {
        if (list.isEmpty()) {
            return false;
        }
        if (list.get(0).equals("guest")) {
            return true;
        }
        return list.size() > 3 && list.get(0).equals("api") && list.get(1).equals("v4") && list.get(2).equals("gt");
    }

    /**
     * Returns linkType 6 at once when hostName or list is null or the URI is opaque. hostName only
     * feeds findDomain; host matching uses uri.getHost(), and user info in the URI blocks
     * matchesHost.
     */
    public static DeepLinkParser parse(Uri uri, String hostName, List<String> list, boolean forceRedirect) {
        DeepLinkParser result = new DeepLinkParser();
        if (hostName != null && list != null && uri.isHierarchical()) {
            String host = uri.getHost();
            String userInfo = uri.getUserInfo();
            // Links on these two meeting hosts get type 6 without anything else being read.
            if (host.equals("meet.google.com") || host.endsWith("zoom.us")) {
                result.linkType = 6;
                return result;
            }
            List<String> fragmentSegments;
            String audienceId;
            String talkIdParam;
            String source;
            String ticketId;
            String userId;
            String coupon;
            String talkId;
            boolean cancel;
            // The fragment is parsed as a URI of its own, so "#/123/456?source=x" yields segments
            // [123, 456] and query values such as source.
            if (uri.getFragment() != null) {
                Uri fragmentUri = Uri.parse(uri.getFragment());
                fragmentSegments = fragmentUri.getPathSegments();
                DebugFlags.logDebug("qk5", StringBuilderFactory.create("fragmentUri host: ").append(fragmentUri.getHost())
                        .append(", path: ").append(fragmentUri.getPath()).append(", segments :").append(fragmentSegments)
                        .append(", Authority:").append(fragmentUri.getAuthority()).append(", Query:")
                        .append(fragmentUri.getQuery()).append(", LastPathSegment:")
                        .append(fragmentUri.getLastPathSegment()).append(", Fragment:")
                        .append(fragmentUri.getFragment()).toString());
                ShareUrls shareUrls = ShareUrls.INSTANCE;
                String redirectUrl;
                // Join links may wrap the actual join URL in the tcJoinUrl query parameter
                if (Intrinsics.areEqual(uri.getHost(), "events.vendor.example") || Intrinsics.areEqual(uri.getHost(), "learning.courses.example")) {
                    String uriString = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
                    // Removing "/join#/" turns the fragment into an ordinary path and query, so
                    // getQueryParameter can see tcJoinUrl: ".../join#/a?tcJoinUrl=U" becomes
                    // ".../a?tcJoinUrl=U".
                    int indexOf = uriString.indexOf("/join#/");
                    if (indexOf >= 0) {
                        // 7 is the length of "/join#/", so i marks the first character after it.
                        int i = indexOf + 7;
                        if (i < indexOf) {
                            throw new IndexOutOfBoundsException("End index (" + i + ") is less than start index (" + indexOf + ").");
                        }
                        uriString = new StringBuilder().append(uriString, 0, indexOf).append((CharSequence) "/")
                                .append(uriString, i, uriString.length()).toString();
                    }
                    Uri parse = Uri.parse(uriString);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                    String queryParameter = parse.getQueryParameter("tcJoinUrl");
                    if (queryParameter != null) {
                        String fragment;
                        // When the wrapped URL is percent-encoded, the whole string is decoded and
                        // reparsed so that an encoded "#" inside it becomes a real fragment.
                        // Otherwise the fragment of the rewritten URI is used.
                        if (uriString.contains("tcJoinUrl=https%3A%2F%2F")) {
                            String decode = Uri.decode(uriString);
                            Intrinsics.checkNotNullExpressionValue(decode, "decode(sanitizedUrl)");
                            Uri parse2 = Uri.parse(decode);
                            Intrinsics.checkNotNullExpressionValue(parse2, "parse(this)");
                            fragment = parse2.getFragment();
                        } else {
                            fragment = parse.getFragment();
                        }
                        Uri parse3 = Uri.parse(queryParameter);
                        Intrinsics.checkNotNullExpressionValue(parse3, "parse(this)");
                        // The wrapped URL is rebuilt with that fragment set as already encoded,
                        // replacing any fragment it had.
                        redirectUrl = parse3.buildUpon().encodedFragment(fragment).build().toString();
                    } else {
                        redirectUrl = null;
                    }
                } else {
                    redirectUrl = null;
                }
                if (redirectUrl != null) {
                    // Recurses through fromUrl with forceRedirect true and returns its result, or
                    // null, directly; none of the outer link's values are kept.
                    return fromUrl(redirectUrl, true);
                }
                // fragmentPath comes from the raw fragment string, not from fragmentUri.
                audienceId = ShareUrls.getAudienceId(uri.getFragment());
                // talkId is read twice: talkIdParam later becomes recordingId for evaluation
                // links, while talkId goes to the talkId field.
                talkIdParam = fragmentUri.getQueryParameter("talkId");
                source = fragmentUri.getQueryParameter("source");
                ticketId = fragmentUri.getQueryParameter("ticketId");
                userId = fragmentUri.getQueryParameter("userId");
                coupon = fragmentUri.getQueryParameter("coupon");
                talkId = fragmentUri.getQueryParameter("talkId");
                // getBooleanQueryParameter gives false when cancel is absent, and also for the
                // values "false" or "0".
                cancel = fragmentUri.getBooleanQueryParameter("cancel", false);
            } else {
                // Without a fragment every fragment value stays null, and a null fragmentSegments
                // later selects the no-fragment branches.
                userId = null;
                coupon = null;
                audienceId = null;
                fragmentSegments = null;
                talkId = null;
                talkIdParam = null;
                source = null;
                ticketId = null;
                cancel = false;
            }
            uri.toString();
            result.source = source;
            result.ticketId = ticketId;
            result.userId = userId;
            result.talkId = talkId;
            result.cancel = cancel;
            result.fragmentPath = audienceId;
            result.coupon = coupon;
            ShareUrls shareUrls = ShareUrls.INSTANCE;
            // A link is on a custom domain when neither a known region nor any known host prefix of a data center matches it
            boolean isCustomDomain = false;
            if (ShareUrls.findRegionByHost(uri.toString()) == null) {
                isCustomDomain = true;
                String currentHost = uri.getHost();
                // A null host leaves the flag set, so the link stays a custom domain.
                if (currentHost != null) {
                    outer:
                    for (ApiUrls.DataCenter domain : ApiUrls.DataCenter.values()) {
                        String domainDclBd = domain.domainDclBd;
                        Intrinsics.checkNotNullExpressionValue(domainDclBd, "domain.domainDclBd");
                        // substringAfter keeps the text after the first "vendor", or the whole
                        // value when it is absent. For example, "x.vendor.eu" gives ".eu", so a
                        // prefix "p" matches only the host "p.eu", ignoring case.
                        String suffix = StringsKt.substringAfter(domainDclBd, "vendor", domainDclBd);
                        List<String> hostPrefixes = ShareUrls.hostPrefixes;
                        for (String prefix : hostPrefixes) {
                            if (StringsKt.equals(currentHost, prefix + suffix, true)) {
                                // A single match anywhere clears the flag and leaves both loops.
                                isCustomDomain = false;
                                break outer;
                            }
                        }
                    }
                }
            }
            // Custom-domain data is recorded before classification; each later branch for these
            // links either returns with linkType still 5 or overwrites it.
            if (isCustomDomain) {
                result.linkType = 5;
                result.hostUrl = uri.toString();
                result.forceRedirect = forceRedirect;
            }
            // For a link that is neither a custom domain nor on a listed event host, only the
            // portal showtime/join shape is accepted; anything else falls through to 6.
            if (!isCustomDomain && !matchesHost(host, userInfo, "events.vendor") && !matchesHost(host, userInfo, "preevents.vendor")
                    && !matchesHost(host, userInfo, "events.localvendor") && !matchesHost(host, userInfo, "events-lab.localvendor")
                    && !matchesHost(host, userInfo, "events-ui.localvendor") && !matchesHost(host, userInfo, "events-hotfix.localvendor")
                    && !matchesHost(host, userInfo, "events-api.localvendor") && !matchesHost(host, userInfo, "seminar.localvendor")
                    && !matchesHost(host, userInfo, "events-test1.localvendor")) {
                // Requires the path to be exactly [showtime, join] plus a fragment; fragment
                // segments 0 and 1 become the meeting and session IDs.
                if ((matchesHost(host, userInfo, "portal.vendor") || matchesHost(host, userInfo, "portal.localvendor")) && list.size() == 2
                        && list.get(0).equals("showtime") && list.get(1).equals("join") && fragmentSegments != null) {
                    result.linkType = 1;
                    result.meetingId = fragmentSegments.get(0);
                    result.sessionId = fragmentSegments.get(1);
                    result.domain = findDomain(hostName);
                    // Both IDs must be digits for type 1 to return. Otherwise the fields stay
                    // filled but linkType becomes 6 at the end.
                    if (TextUtils.isDigitsOnly(result.meetingId) && TextUtils.isDigitsOnly(result.sessionId)) {
                        return result;
                    }
                }
            } else {
                // A home link is a single "mobile" segment, or a single "join" with no fragment
                // segments, e.g. path "/join" with fragment "#/" or no fragment at all.
                if (list.size() == 1 && (list.get(0).equals("mobile")
                        || list.get(0).equals("join") && (fragmentSegments == null || fragmentSegments.isEmpty()))) {
                    DebugFlags.logInfo("qk5", "HOME_URL_TYPE link");
                    result.linkType = 4;
                    return result;
                }
                // Reached only when parse is called directly with an empty list, since fromUrl
                // never passes one.
                if (list.isEmpty() && fragmentSegments == null) {
                    DebugFlags.logInfo("qk5", "HOME_URL_TYPE link");
                    result.linkType = 4;
                    return result;
                }
                if (fragmentSegments != null) {
                    // A recording link ends in "recording" and takes segments 1 and 3 as meeting
                    // and recording IDs. For example, "#/x/123/y/456/recording" gives 123 and 456;
                    // non-numeric IDs give 6.
                    if (!fragmentSegments.isEmpty() && fragmentSegments.get(fragmentSegments.size() - 1).equals("recording")) {
                        DebugFlags.logInfo("qk5", "RECORDING_URL_TYPE link");
                        String meetingId = fragmentSegments.get(1);
                        String recordingId = fragmentSegments.get(3);
                        if (TextUtils.isDigitsOnly(meetingId) && TextUtils.isDigitsOnly(recordingId)) {
                            result.linkType = 2;
                            result.meetingId = meetingId;
                            result.recordingId = recordingId;
                            result.domain = findDomain(hostName);
                        } else {
                            result.linkType = 6;
                        }
                        return result;
                    }
                    // A fragment that starts with "recording" and has a numeric second segment
                    // gets type 6.
                    if (!fragmentSegments.isEmpty() && fragmentSegments.get(0).equals("recording")
                            && fragmentSegments.get(1) != null && TextUtils.isDigitsOnly(fragmentSegments.get(1))) {
                        result.linkType = 6;
                        return result;
                    }
                    // A join link has a path ending in "join", e.g. fragment "#/123/456" gives
                    // meeting 123, session 456 and type 1. A missing or non-numeric session keeps
                    // 5 on a custom domain and gives 6 otherwise.
                    if (!list.isEmpty() && list.get(list.size() - 1).equals("join") && !fragmentSegments.isEmpty()) {
                        DebugFlags.logInfo("qk5", "JOIN_URL_TYPE link");
                        String meetingId = fragmentSegments.get(0);
                        String sessionId;
                        if (fragmentSegments.size() > 1) {
                            sessionId = fragmentSegments.get(1);
                        } else {
                            sessionId = null;
                        }
                        if (TextUtils.isDigitsOnly(meetingId) && sessionId != null && TextUtils.isDigitsOnly(sessionId)) {
                            result.linkType = 1;
                            result.meetingId = fragmentSegments.get(0);
                            result.sessionId = fragmentSegments.get(1);
                            result.domain = findDomain(hostName);
                        } else {
                            if (isCustomDomain) {
                                return result;
                            }
                            result.linkType = 6;
                        }
                        return result;
                    }
                    DebugFlags.logInfo("qk5", "else part");
                    // An evaluation link ends in "evaluation" and holds meeting and session in
                    // segments 0 and 1; on success, recordingId holds the talkId query value.
                    if (!fragmentSegments.isEmpty() && fragmentSegments.get(fragmentSegments.size() - 1).equals("evaluation")) {
                        DebugFlags.logInfo("qk5", "EVALUATION_FORM_URL_TYPE link");
                        String meetingId = fragmentSegments.get(0);
                        String sessionId = fragmentSegments.get(1);
                        if (TextUtils.isDigitsOnly(meetingId) && TextUtils.isDigitsOnly(sessionId)) {
                            result.linkType = 3;
                            result.meetingId = fragmentSegments.get(0);
                            result.sessionId = fragmentSegments.get(1);
                            result.recordingId = talkIdParam;
                            result.domain = findDomain(hostName);
                        } else {
                            result.linkType = 6;
                        }
                        return result;
                    }
                    // Checked after the fragment shapes, so a guest path with a recording, join or
                    // evaluation fragment is classified by its fragment.
                    if (isGuestOrGtPath(list)) {
                        result.linkType = 7;
                        return result;
                    }
                    // Remaining order: an empty path gives 6, a custom domain keeps 5, and
                    // anything else gives 6.
                    if (list.isEmpty()) {
                        result.linkType = 6;
                        return result;
                    }
                    if (isCustomDomain) {
                        return result;
                    }
                    result.linkType = 6;
                    return result;
                }
                // With no fragment, guest or gt paths give 7, custom domains keep 5, and other
                // links fall through to 6 below.
                if (isGuestOrGtPath(list)) {
                    result.linkType = 7;
                    return result;
                }
                if (isCustomDomain) {
                    return result;
                }
            }
        }
        // Reached when the first checks fail or no branch returned, e.g. a portal link with
        // non-numeric IDs, whose type 1 is overwritten here.
        result.linkType = 6;
        return result;
    }

    public static DeepLinkParser fromUrl(String url, boolean forceRedirect) {
        try {
            DebugFlags.logInfo("qk5", "url :: " + url);
            Uri uri = Uri.parse(url);
            List<String> list = uri.getPathSegments();
            if (list != null && list.size() > 0) {
                return parse(uri, uri.getHost(), list, forceRedirect);
            }
            return null;
        } catch (Exception e) {
            ThrowableUtilsKt.printStackTraceIfDebug(e);
            return null;
        }
    }

    /**
     * True only when the host starts with the prefix and ends with some data center's domainDclBd,
     * and the URI has no user info. For example, a link with "user@" before the host never
     * matches.
     */
    public static boolean matchesHost(String host, String userInfo, String prefix) {
        if (!host.startsWith(prefix)) {
            return false;
        }
        ApiUrls.DataCenter[] dataCenters = ApiUrls.DataCenter.values();
        int length = dataCenters.length;
        for (int i = 0; i < length; i++) {
            // userInfo does not change inside the loop, so any non-null value makes every
            // iteration fail.
            if (host.endsWith(dataCenters[i].domainDclBd) && userInfo == null) {
                return true;
            }
        }
        return false;
    }
}
