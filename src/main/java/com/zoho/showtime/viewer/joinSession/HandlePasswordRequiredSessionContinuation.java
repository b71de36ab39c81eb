/*
 * Resume frame for JoinSessionActivity's suspending handlePasswordRequiredSession. On each resume
 * it records the value, marks the label and calls handlePasswordRequiredSession2 again with null
 * arguments and this frame.
 */
package com.zoho.showtime.viewer.joinSession;

import com.zoho.showtime.viewer.model.Session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.viewer.joinSession.JoinSessionActivity", f = "JoinSessionActivity.kt", l = {605, 627, 630}, m = "handlePasswordRequiredSession")
public final class HandlePasswordRequiredSessionContinuation extends ContinuationImpl {
    // The three saved fields are public and are not read or written in this class.
    public JoinSessionActivity savedActivity;
    public JoinResult.UrlJoin savedSessionRef;
    public Session savedSession;
    public Object result;
    public int label;
    public final JoinSessionActivity activity;

    public HandlePasswordRequiredSessionContinuation(JoinSessionActivity joinSessionActivity, Continuation<? super HandlePasswordRequiredSessionContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = joinSessionActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed frame. Unlike the fetch frames, the callee's result is
        // returned as is, without Result boxing.
        this.label |= Integer.MIN_VALUE;
        return JoinSessionActivity.handlePasswordRequiredSession2(this.activity, (JoinResult.UrlJoin) null, (Session) null, this);
    }
}
