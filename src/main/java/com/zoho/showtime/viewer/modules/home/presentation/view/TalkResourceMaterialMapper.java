/*
 * Maps a TalkResourceResponse to a pair of its second component, a Material, and the RunningTalk
 * captured at construction.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;

import com.zoho.showtime.viewer.model.Material;
import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.model.TalkResourceResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class TalkResourceMaterialMapper extends Lambda<Pair<? extends Material, ? extends RunningTalk>> implements Function1<TalkResourceResponse, Pair<? extends Material, ? extends RunningTalk>> {
    public final RunningTalk talk;

    public TalkResourceMaterialMapper(RunningTalk runningTalk) {
        // Arity one, matching the single response argument.
        super(1);
        this.talk = runningTalk;
    }

    @Override
    public final Pair<Material, RunningTalk> invoke(TalkResourceResponse talkResourceResponse) {
        Intrinsics.checkNotNullParameter(talkResourceResponse, "<name for destructuring parameter 0>");
        Material material = talkResourceResponse.component2();
        // The material must be present: a null second component throws a NullPointerException here
        // instead of reaching the pair.
        Intrinsics.checkNotNull(material);
        return new Pair<>(material, this.talk);
    }
}
