/*
 * Sorts a URL into a JoinResult without suspending. A host from the shortened-URL resource list,
 * together with exactly one path segment, gives a ShortenUrl tied to the data center at the host's
 * position in that list. Every other URL is handed to DeepLinkParser, and its link type picks the
 * JoinResult subtype. create and invoke let the coroutine machinery run the body on a fresh
 * instance that carries the same url.
 */
package com.zoho.showtime.viewer.joinSession;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.util.api.ApiUrls;

import unnamed.AppGlobals;
import kotlin.coroutines.Continuation;
import unnamed.DebugFlags;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import unnamed.DeepLinkParser;
import unnamed.EnumOrdinals;
import unnamed.NetworkUtil;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "com.zoho.showtime.viewer.joinSession.JoinTypeExtractor$getJoinTypeForUrl$2", f = "JoinTypeExtractor.kt", l = {}, m = "invokeSuspend")
public final class GetJoinTypeForUrlContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The raw URL. It is parsed on each run and passed unchanged into ShortenUrl, JoinUrl,
    // OpenInWeb, GuestTrainer and UnSupported results.
    public final String url;

    public GetJoinTypeForUrlContinuation(String str, Continuation<? super GetJoinTypeForUrlContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.url = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it before any parsing.
        ResultKt.throwOnFailure(obj);
        Uri parse = Uri.parse(this.url);
        List<String> pathSegments = parse.getPathSegments();
        Context appContext = AppGlobals.getAppContext();
        String host = parse.getHost();
        DebugFlags.log(ApiUrls.TAG, "validateUrl :: " + host);
        // A network state whose ordinal is 0 selects shortened_localzoho_urls. Any other ordinal
        // selects shortened_zoho_urls.
        int i = EnumOrdinals.ordinalOf(NetworkUtil.getNetworkState()) != 0 ? R.array.shortened_zoho_urls : R.array.shortened_localzoho_urls;
        ApiUrls.DataCenter dataCenter = null;
        String[] stringArray = appContext.getResources().getStringArray(i);
        // Both arrays must list hosts in the same order as ApiUrls.DataCenter's constants. The
        // index found here is used directly on DataCenter.values().
        int i2 = 0;
        // The index of the matching shortened host selects the data center
        while (true) {
            if (i2 >= stringArray.length) {
                break;
            }
            String host2 = Uri.parse(stringArray[i2]).getHost();
            DebugFlags.logDetail(ApiUrls.TAG, "shortenedValueUrls[index] : " + stringArray[i2] + ", shortenedEntryUrlHost : " + host2);
            // Hosts are compared without regard to case. Entries with no host are skipped, and a
            // URL with a null host matches nothing.
            if (host2 != null && host2.equalsIgnoreCase(host)) {
                // For example, a match on the third array entry selects DataCenter.values()[2].
                // The first match wins.
                dataCenter = ApiUrls.DataCenter.values()[i2];
                break;
            }
            i2++;
        }
        // A shortened host alone is not enough. For example, a known host with path /abc (one
        // segment) becomes ShortenUrl, while /a/b falls through to the deep-link parser.
        if (dataCenter != null && pathSegments.size() == 1) {
            return new JoinResult.UrlJoin.ShortenUrl(this.url, dataCenter);
        }
        DeepLinkParser parse2 = DeepLinkParser.parse(parse, parse.getHost(), pathSegments, false);
        // Link types 1 to 7 map to JoinUrl, Recording, Evaluation, Empty, CustomDomain, OpenInWeb
        // and GuestTrainer. Any other value yields UnSupported.
        switch (parse2.getLinkType()) {
            case 1:
                String meetingId = parse2.getMeetingId();
                String sessionId = parse2.getSessionId();
                String fragmentPath = parse2.getFragmentPath();
                String source = parse2.getSource();
                String ticketId = parse2.getTicketId();
                String userId = parse2.getUserId();
                String talkId = parse2.getTalkId();
                boolean cancel = parse2.getCancel();
                ApiUrls.DataCenter domain = parse2.getDomain();
                String coupon = parse2.getCoupon();
                return new JoinResult.UrlJoin.JoinUrl(meetingId, sessionId, this.url, fragmentPath, source, ticketId, userId, coupon, talkId, cancel, domain);
            case 2:
                return new JoinResult.Recording(parse2.getMeetingId(), parse2.getRecordingId(), parse2.getFragmentPath(), parse2.getDomain(), parse2.getHostUrl());
            case 3:
                String meetingId2 = parse2.getMeetingId();
                String sessionId2 = parse2.getSessionId();
                return new JoinResult.Evaluation(meetingId2, sessionId2, parse2.getRecordingId(), parse2.getFragmentPath(), parse2.getDomain());
            case 4:
                return JoinResult.Empty.INSTANCE;
            case 5:
                return new JoinResult.UrlJoin.CustomDomain(parse2.getHostUrl(), parse2.getSource(), parse2.getTicketId(), parse2.getTalkId(), parse2.getUserId(), parse2.getCoupon(), parse2.getForceRedirect(), parse2.getCancel());
            case 6:
                return new JoinResult.OpenInWeb(this.url);
            case 7:
                return new JoinResult.GuestTrainer(this.url);
            default:
                return new JoinResult.UnSupported(this.url);
        }
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetJoinTypeForUrlContinuation(this.url, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and runs its body once with Unit.
        // That body returns the JoinResult directly.
        return ((GetJoinTypeForUrlContinuation) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
