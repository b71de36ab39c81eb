/*
 * URL helpers for share and join links. They match a host to a data center, pull an audienceId
 * from the query or from a query inside the fragment, cut a URL down to scheme, authority and
 * path, and rewrite its fragment. The class also holds fixed host lists and a local-host list from
 * LocalHostsInitializer, which is built on the first getLocalHosts call.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.net.Uri;

import com.zoho.showtime.viewer.util.api.ApiUrls;

import java.util.List;

public final class ShareUrls {

    public static final ShareUrls INSTANCE = new ShareUrls();
    public static final Lazy lazyLocalHosts = LazyKt.lazy(LocalHostsInitializer.INSTANCE);
    /**
     * The app's own hosts without a data center's domain suffix; a link to any other host is on a
     * custom domain (DeepLinkParser).
     */
    public static final List<String> hostPrefixes = CollectionsKt.listOf(new String[]{"showtime.vendor", "attend.vendor", "webcast.vendor", "connect.vendor"});
    /**
     * A fixed list, separate from the one getLocalHosts builds from the data centers.
     */
    public static final List<String> LOCAL_HOSTS = CollectionsKt.listOf(new String[]{
            "prewebcast.example", "webcast.local.example", "webcast-lab.local.example", "webcast-ui.local.example", "webcast-hotfix.local.example", "webcast-api.local.example", "webinar.local.example", "webcast-test1.local.example"
    });

    /**
     * Returns the first data center, in enum order, whose domain with attend., webcast. or
     * connect. in front appears anywhere in the host. It returns null when url is null, has no
     * host, or nothing matches. Because this is a substring match, a host like "x.webcast.D.extra"
     * still matches domain D.
     */
    public static final ApiUrls.DataCenter findRegionByHost(String url) {
        if (url == null) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return null;
        }
        for (ApiUrls.DataCenter dataCenter : ApiUrls.DataCenter.values()) {
            if (StringsKt.contains(host, "attend." + dataCenter.domainDclBd, false)
                    || StringsKt.contains(host, "webcast." + dataCenter.domainDclBd, false)
                    || StringsKt.contains(host, "connect." + dataCenter.domainDclBd, false)) {
                return dataCenter;
            }
        }
        return null;
    }

    public static final String getAudienceId(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Uri parse = Uri.parse(url);
        // Opaque URIs such as "mailto:x" have no readable query, and getQueryParameter would throw
        // on them, so they yield null.
        if (parse.isOpaque()) {
            return null;
        }
        String queryParameter = parse.getQueryParameter("audienceId");
        if (queryParameter != null) {
            return StringsKt.trimEnd(queryParameter, new char[]{'\n'});
        }
        if (parse.getHost() == null) {
            return null;
        }
        url = parse.getFragment();
        if (url == null) {
            return null;
        }
        parse = Uri.parse(url);
        if (parse.isOpaque()) {
            return null;
        }
        queryParameter = parse.getQueryParameter("audienceId");
        if (queryParameter != null) {
            return StringsKt.trimEnd(queryParameter, new char[]{'\n'});
        }
        return null;
    }

    // Keeps only scheme, authority and path of the join URL
    public static final String sanitizeJoinUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        ShareUrls instance = INSTANCE;
        // Any failure while logging, including analytics not yet being set, is swallowed so that
        // sanitizing still goes ahead.
        if (LogConfig.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.log(ShareUrls.class.getSimpleName() + ":" + System.identityHashCode(instance),
                        "sanitizeJoinUrl() called with: url = [" + url + "]");
            } catch (Exception e) {
            }
        }
        Uri uri = Uri.parse(url);
        String sanitized = new Uri.Builder().scheme(uri.getScheme()).authority(uri.getAuthority()).path(uri.getPath()).build()
                .toString();
        Intrinsics.checkNotNullExpressionValue(sanitized, "Builder()\n            .s\u2026)\n            .toString()");
        return sanitized;
    }

    /**
     * Rewrites only the fragment. The fragment is parsed as a URI and passed through
     * stripAudienceId. If the result is just "/", the fragment is dropped; otherwise it is set
     * back as an already-encoded fragment. A URL without a fragment is returned unchanged.
     */
    public final String normalizeFragment(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Uri parse = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
        if (parse.getFragment() != null) {
            String fragment = parse.getFragment();
            Intrinsics.checkNotNull(fragment);
            Uri fragmentUri = Uri.parse(fragment);
            Intrinsics.checkNotNullExpressionValue(fragmentUri, "parse(this)");
            String normalized = ExtensionUtilsKt.stripAudienceId(fragmentUri).toString();
            if (Intrinsics.areEqual(normalized, "/")) {
                normalized = null;
            }
            Uri.Builder buildUpon = parse.buildUpon();
            if (normalized != null) {
                buildUpon.encodedFragment(normalized);
            } else {
                buildUpon.fragment(null);
            }
            url = buildUpon.toString();
            Intrinsics.checkNotNullExpressionValue(url, "uri.buildUpon()\n        …              .toString()");
        }
        return url;
    }

    public static List<String> getLocalHosts() {
        return (List) lazyLocalHosts.getValue();
    }
}
