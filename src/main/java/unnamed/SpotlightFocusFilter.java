/*
 * Combines a publisher's data with the current media layout and removes the publisher's view when
 * focus mode is on and the publisher is not spotlighted. invoke builds a fresh instance per call,
 * stores the two inputs in p$0 and p$1, and runs invokeSuspend directly; that method contains no
 * suspension point. Screen-share and presentation publishers pass through unchanged, as do calls
 * where either input is null.
 */
package unnamed;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.zoho.showtime.viewer.model.spotlight.MediaLayout;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@CoroutineDebugInfo(c = "com.zoho.showtime.viewer.remote.session.ActiveSpeakerVideoViewModel$getCurrentSpeakerFlow$1$4", f = "ActiveSpeakerVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class SpotlightFocusFilter extends SuspendLambda implements TriFunction {
    public PublisherData p$0;
    public MediaLayout p$1;

    public SpotlightFocusFilter(CoroutineContinuation<? super SpotlightFocusFilter> continuation) {
        super(3, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per call keeps separate invocations from sharing the p$0 and p$1 fields.
        SpotlightFocusFilter filter = new SpotlightFocusFilter((CoroutineContinuation) obj3);
        filter.p$0 = (PublisherData) obj;
        filter.p$1 = (MediaLayout) obj2;
        return filter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean spotlighted;
        ResultKt.throwOnFailure(obj);
        PublisherData publisherData = this.p$0;
        MediaLayout mediaLayout = this.p$1;
        if (publisherData != null) {
            if (mediaLayout != null) {
                if (mediaLayout.getEnableFocusMode()) {
                    if (!publisherData.confUser.isScreenShare() && !publisherData.confUser.isPresentation()) {
                        List<String> spotlightUsers = mediaLayout.getSpotlightUsers();
                        // A null or empty spotlight list counts as no match, so in focus mode
                        // every publisher that is neither screen share nor presentation loses its
                        // view.
                        if (spotlightUsers == null || spotlightUsers.isEmpty()) {
                            spotlighted = false;
                        } else {
                            spotlighted = false;
                            Iterator<String> it = spotlightUsers.iterator();
                            while (it.hasNext()) {
                                // Stream ids are compared case-sensitively, since ignoreCase is
                                // false, and the loop stops at the first match; for example,
                                // stream id "a1" matches an "a1" entry but not "A1".
                                if (StringsKt.equals(publisherData.streamId, it.next(), false)) {
                                    spotlighted = true;
                                    break;
                                }
                            }
                        }
                        if (spotlighted) {
                            return publisherData;
                        }
                        // In focus mode, publishers outside the spotlight lose their view
                        return PublisherData.withView(publisherData, null);
                    }
                }
            }
        }
        return publisherData;
    }
}
