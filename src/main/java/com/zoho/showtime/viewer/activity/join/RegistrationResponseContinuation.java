/*
 * Coroutine body that, after a registration response arrives, opens the payment screen for the
 * returned ticket payment and session member, then marks the registration activity's result as OK
 * and closes it. The activity, response and ticket setting are captured once in the constructor.
 * Both invoke and create build a fresh copy with the same captures and a new continuation. invoke
 * runs that copy's body straight away with Unit.
 */
package com.zoho.showtime.viewer.activity.join;

import com.zoho.showtime.viewer.model.payment.TicketPayment;
import com.zoho.showtime.viewer.model.payment.TicketSetting;
import com.zoho.showtime.viewer.model.userinfo.RegisterResponse;
import com.zoho.showtime.viewer.model.userinfo.SessionMember;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import android.app.Activity;

@DebugMetadata(c = "com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity$handleRegistrationResponse$1", f = "SessionRegistrationActivity.kt", l = {}, m = "invokeSuspend")
public final class RegistrationResponseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionRegistrationActivity activity;
    public final RegisterResponse registerResponse;
    public final TicketSetting ticketSetting;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result holds a failure, so the payment launch below only
        // happens on a successful resumption.
        ResultKt.throwOnFailure(obj);
        TicketPayment ticketPayment = this.registerResponse.ticketPayment;
        SessionMember sessionMember = this.registerResponse.sessionMember;
        // A null ticket setting passes null as the refund policy text instead of failing.
        // Otherwise the text is computed from the activity.
        PaymentActivity.launcher.launch(this.activity, ticketPayment, sessionMember, this.ticketSetting == null ? null : this.ticketSetting.refundPolicyText(this.activity));
        // The result is set before finish so that the caller receives RESULT_OK.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs on a new copy rather than on this instance, and that copy gets the
        // continuation from the second argument. The first argument is ignored.
        RegistrationResponseContinuation registrationResponseContinuation = new RegistrationResponseContinuation(this.activity, this.registerResponse, this.ticketSetting, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        registrationResponseContinuation.invokeSuspend(unitValue);
        return unitValue;
    }

    public RegistrationResponseContinuation(SessionRegistrationActivity sessionRegistrationActivity, RegisterResponse registerResponse, TicketSetting ticketSetting, Continuation<? super RegistrationResponseContinuation> continuation) {
        // Arity 2 matches the two-argument invoke.
        super(2, (Continuation) continuation);
        this.activity = sessionRegistrationActivity;
        this.registerResponse = registerResponse;
        this.ticketSetting = ticketSetting;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RegistrationResponseContinuation(this.activity, this.registerResponse, this.ticketSetting, (Continuation) continuation);
    }
}
