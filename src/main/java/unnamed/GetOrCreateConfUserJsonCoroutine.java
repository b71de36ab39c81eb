/*
 * Suspend lambda that returns the publisher's ConfUserJson, creating and caching it in
 * publisher.confUserJson the first time. On that first call, it scans the publisher store's
 * current list for the first entry whose confUser has talkRole 0 and adopts that confUser. If no
 * entry matches, confUserFactory builds a new one. Later calls skip the scan and return the cached
 * value. The body has no suspension points, so invokeSuspend finishes in a single step.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import com.zoho.showtime.viewer.conf.ConfUserJson;

import java.util.Iterator;

@DebugMetadata(c = "com.zoho.showtime.viewer.remote.session.zconf.publisher.ZConfPublisher$getOrCreateConfUserJson$2", f = "ZConfPublisher.kt", l = {}, m = "invokeSuspend")
public final class GetOrCreateConfUserJsonCoroutine extends SuspendLambda implements Function2 {
    public final ZConfPublisher publisher;

    @Override
    public final Object invokeSuspend(final Object o) {
        // This rethrows a failure handed in as the resume value before any work is done.
        ResultKt.throwOnFailure(o);
        final ZConfPublisher publisher = this.publisher;
        if (publisher.confUserJson == null) {
            final Iterable list = (Iterable) publisher.publisherStore.publishers.getValue();
            Iterator iterator = list.iterator();
            Object next = null;
            // The loop leaves next as the first entry with talkRole 0, or null once the list is
            // exhausted.
            while (true) {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
                if (((PublisherData) next).confUser.talkRole == 0) {
                    break;
                }
            }
            final PublisherData publisherData = (PublisherData) next;
            ConfUserJson confUser;
            // A new ConfUserJson from the factory is used whenever no matching entry was found.
            if (publisherData == null || (confUser = publisherData.confUser) == null) {
                confUser = this.publisher.confUserFactory.create();
            }
            publisher.confUserJson = confUser;
        }
        final ConfUserJson confUserJson = this.publisher.confUserJson;
        Intrinsics.checkNotNull(confUserJson);
        return confUserJson;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CoroutineScope coroutineScope = (CoroutineScope) o;
        final Continuation continuation = (Continuation) o2;
        // Each call builds a fresh instance bound to the given continuation and runs its body
        // directly.
        return new GetOrCreateConfUserJsonCoroutine(this.publisher, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public GetOrCreateConfUserJsonCoroutine(final ZConfPublisher publisher, final Continuation<? super GetOrCreateConfUserJsonCoroutine> continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, (Continuation) continuation);
        this.publisher = publisher;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetOrCreateConfUserJsonCoroutine(this.publisher, (Continuation) continuation);
    }
}
