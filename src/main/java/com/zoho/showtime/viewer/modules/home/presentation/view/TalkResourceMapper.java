/*
 * Maps a TalkResourceResponse to a pair of its first component, a TalkResource, and the
 * RunningTalk captured at construction, so each response stays tied to the talk it was fetched
 * for.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;

import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.model.TalkResource;
import com.zoho.showtime.viewer.model.TalkResourceResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class TalkResourceMapper extends Lambda<Pair<? extends TalkResource, ? extends RunningTalk>> implements Function1<TalkResourceResponse, Pair<? extends TalkResource, ? extends RunningTalk>> {
    public final RunningTalk talk;

    public TalkResourceMapper(RunningTalk runningTalk) {
        super(1);
        this.talk = runningTalk;
    }

    @Override
    public final Pair<TalkResource, RunningTalk> invoke(TalkResourceResponse talkResourceResponse) {
        // A null response throws here, before destructuring; the response's first component then
        // becomes the pair's first value.
        Intrinsics.checkNotNullParameter(talkResourceResponse, "<name for destructuring parameter 0>");
        TalkResource resource = talkResourceResponse.component1();
        return new Pair<>(resource, this.talk);
    }
}
