/*
 * Coroutine body that applies each Presentation state to the trainer material view's
 * PresentationView. invoke builds a fresh instance holding the event and runs invokeSuspend once
 * with Unit. invokeSuspend reads the running talk and asks the presentation view to apply it. Only
 * when that returns true does it record the current slide and animation state under the talk's
 * presentation data. The body has no suspension points, so it runs to completion inside invoke.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView;

import unnamed.Cont;
import unnamed.CoroutineDebugInfo;
import unnamed.Func2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import unnamed.TrainerMaterialView;
import kotlin.Unit;

@CoroutineDebugInfo(c = "com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment$observeForRunningTalkResources$2", f = "PresentationFragment.kt", l = {}, m = "invokeSuspend")
public final class RunningTalkResourceObserver extends SuspendLambda implements Func2 {
    // The state being handled. create and invoke set it on the new instance before invokeSuspend
    // reads it.
    public Object event;
    public final TrainerMaterialView trainerMaterialView;

    public RunningTalkResourceObserver(TrainerMaterialView trainerMaterialView, Cont<? super RunningTalkResourceObserver> continuation) {
        // Arity 2 matches the event and continuation that invoke receives.
        super(2, (Cont) continuation);
        this.trainerMaterialView = trainerMaterialView;
    }

    @Override
    public final Cont<Unit> create(Object obj, Cont<?> continuation) {
        RunningTalkResourceObserver runningTalkResourceObserver = new RunningTalkResourceObserver(this.trainerMaterialView, (Cont) continuation);
        runningTalkResourceObserver.event = obj;
        return (Cont<Unit>) (Cont) runningTalkResourceObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RunningTalkResourceState.Presentation presentation = (RunningTalkResourceState.Presentation) obj;
        Cont continuation = (Cont) obj2;
        RunningTalkResourceObserver runningTalkResourceObserver = new RunningTalkResourceObserver(trainerMaterialView, continuation);
        runningTalkResourceObserver.event = presentation;
        Unit unit = Unit.INSTANCE;
        runningTalkResourceObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the resume value carries a failure; invoke always passes Unit, which does not.
        ResultKt.throwOnFailure(obj);
        RunningTalkResourceState.Presentation presentation = (RunningTalkResourceState.Presentation) this.event;
        TrainerMaterialView trainerMaterialView = this.trainerMaterialView;
        RunningTalk runningTalk = presentation.getRunningTalk();
        PresentationView presentationView = trainerMaterialView.binding.presentationView;
        // The slide is recorded only when applyTalk accepts the talk; otherwise the event has no
        // further effect.
        if (presentationView.applyTalk(runningTalk)) {
            String talkId = runningTalk.getTalkId();
            Intrinsics.checkNotNull(talkId);
            String talkResourceId = runningTalk.getTalkResourceId();
            Intrinsics.checkNotNull(talkResourceId);
            // The talk id and resource id must both be present; a null in either throws before any
            // data is looked up.
            PresentationView.PresentationData orCreatePresentationData = presentationView.getOrCreatePresentationData(talkId, talkResourceId);
            String slideId = runningTalk.getSlideId();
            Intrinsics.checkNotNull(slideId);
            // The slide id must also be non-null. The animation state is cast to int for
            // SlideData, and the slide is added to the data returned for this talk and resource
            // pair.
            orCreatePresentationData.addSlide(new PresentationView.SlideData(slideId, (int) runningTalk.getAnimationState()));
        }
        return Unit.INSTANCE;
    }
}
