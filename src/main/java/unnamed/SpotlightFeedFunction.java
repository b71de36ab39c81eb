/*
 * Orders a feed of PublisherData entries by a MediaLayout's spotlight list and, in focus mode,
 * filters it. J builds a fresh instance per call, stores its two arguments in the fields and runs
 * invokeSuspend at once, so nothing carries over between calls. The result is the natural sort
 * when no spotlight users are given, otherwise a sort through dj0, optionally followed by the
 * focus-mode filter, which keeps the sorted order.
 */
package unnamed;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.spotlight.MediaLayout;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedGridView$videoFeedFlowable$2", f = "VideoFeedGridView.kt", l = {}, m = "invokeSuspend")
public final class SpotlightFeedFunction extends SuspendLambda implements g22 {
    public List feedData;
    public MediaLayout layout;

    public SpotlightFeedFunction(Continuation<? super SpotlightFeedFunction> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object J(Object data, Object mediaLayout, Object continuation) {
        SpotlightFeedFunction spotlightFeedFunction = new SpotlightFeedFunction((Continuation) continuation);
        spotlightFeedFunction.feedData = (List) data;
        spotlightFeedFunction.layout = (MediaLayout) mediaLayout;
        return spotlightFeedFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure; J always passes Unit, so this does nothing
        // on that path.
        ResultKt.throwOnFailure(result);
        List feed = this.feedData;
        MediaLayout mediaLayout = this.layout;
        List spotlightUsers = null;
        if (mediaLayout != null) {
            spotlightUsers = mediaLayout.getSpotlightUsers();
        }
        if (spotlightUsers == null) {
            // A null layout and a null spotlight list both fall back to tf1.o.
            spotlightUsers = tf1.o;
        }
        // A null feed throws here, reported under the name data.
        Intrinsics.checkNotNullParameter(feed, "data");
        Iterable iterable;
        if (spotlightUsers.isEmpty()) {
            // Natural ordering, so the elements must be Comparable.
            iterable = CollectionsKt.sorted(feed);
        } else {
            // spotlight users first, then the default order
            SpotlightUserComparator spotlightComparator = new SpotlightUserComparator<>(spotlightUsers);
            Comparator value = (Comparator) PublisherData.comparatorDelegate.getValue();
            Intrinsics.checkNotNullParameter(value, "comparator");
            iterable = CollectionsKt.sortedWith(feed, new dj0(spotlightComparator, value));
        }
        if (mediaLayout != null && mediaLayout.getEnableFocusMode()) {
            ArrayList focused = new ArrayList();
            for (Object next : iterable) {
                PublisherData publisherData = (PublisherData) next;
                boolean keep;
                // Screen-sharing and presenter users are always kept; anyone else stays only if
                // their streamId exactly matches a spotlight entry, case included. E.g. with
                // spotlight ["ab"], a viewer with streamId "AB" is dropped, and with an empty
                // spotlight list only screen sharers and presenters remain.
                if (!publisherData.userType.isScreenSharingUser() && !publisherData.userType.isPresenterUser()) {
                    boolean inSpotlight = false;
                    if (true ^ spotlightUsers.isEmpty()) {
                        Iterator it = spotlightUsers.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                if (StringsKt.equals(publisherData.streamId, (String) it.next(), false)) {
                                    inSpotlight = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    keep = inSpotlight;
                } else {
                    keep = true;
                }
                if (keep) {
                    focused.add(next);
                }
            }
            iterable = focused;
        }
        return iterable;
    }
}
