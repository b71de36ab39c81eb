/*
 * Builds a host list from every data center's domainDclBd. It then appends a copy of each domain
 * with every "example" replaced by "local.example", so n data centers yield 2n entries with the
 * originals first.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.util.api.ApiUrls;

import java.util.ArrayList;

public final class LocalHostsInitializer extends Lambda implements Function0 {
    public static final LocalHostsInitializer INSTANCE = new LocalHostsInitializer();

    public LocalHostsInitializer() {
        super(0);
    }

    public final Object invoke() {
        ApiUrls.DataCenter[] values = ApiUrls.DataCenter.values();
        ArrayList<String> arrayList = new ArrayList<>(values.length);
        for (ApiUrls.DataCenter dataCenter : values) {
            arrayList.add(dataCenter.domainDclBd);
        }
        ArrayList<String> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (String domain : arrayList) {
            Intrinsics.checkNotNullExpressionValue(domain, "it");
            // The replace is case-sensitive, and a domain without "example" is copied unchanged,
            // so the result can hold duplicates.
            arrayList2.add(StringsKt.replace(domain, "example", "local.example", false));
        }
        return CollectionsKt.plus(arrayList, arrayList2);
    }
}
