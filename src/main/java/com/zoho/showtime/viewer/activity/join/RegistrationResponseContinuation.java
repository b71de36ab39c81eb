package com.zoho.showtime.viewer.activity.join;

import com.zoho.showtime.viewer.model.payment.TicketPayment;
import com.zoho.showtime.viewer.model.payment.TicketSetting;
import com.zoho.showtime.viewer.model.userinfo.RegisterResponse;
import com.zoho.showtime.viewer.model.userinfo.SessionMember;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import unnamed.LambdaImpl;
import kotlin.ResultKt;
import unnamed.UnitValue;

/**
 * Coroutine body run once a registration response arrives. It opens the payment screen for the
 * returned ticket, then closes the registration screen with an OK result.
 */
@DebugMetadata(c = "com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity$handleRegistrationResponse$1", f = "SessionRegistrationActivity.kt", l = {}, m = "invokeSuspend")
public final class RegistrationResponseContinuation extends LambdaImpl implements Function2 {
    public final SessionRegistrationActivity activity;
    public final RegisterResponse registerResponse;
    public final TicketSetting ticketSetting;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so nothing below runs on an error
        // result.
        ResultKt.throwOnFailure(obj);
        TicketPayment ticketPayment = this.registerResponse.ticketPayment;
        SessionMember sessionMember = this.registerResponse.sessionMember;
        // Refund policy text is built only when a ticket setting exists; otherwise null is passed
        // on.
        PaymentActivity.Companion.launch(this.activity, ticketPayment, sessionMember, this.ticketSetting == null ? null : this.ticketSetting.refundPolicyText(this.activity));
        // The payment screen is started before this activity finishes, so the caller gets
        // RESULT_OK after the hand-off.
        this.activity.setResult(-1);
        this.activity.finish();
        return UnitValue.INSTANCE;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance with the same captured values and runs it at once, returning
        // Unit.
        RegistrationResponseContinuation registrationResponseContinuation = new RegistrationResponseContinuation(this.activity, this.registerResponse, this.ticketSetting, (Continuation) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        registrationResponseContinuation.invokeSuspend(unitValue);
        return unitValue;
    }

    public RegistrationResponseContinuation(SessionRegistrationActivity sessionRegistrationActivity, RegisterResponse registerResponse, TicketSetting ticketSetting, Continuation<? super RegistrationResponseContinuation> continuation) {
        super(2, continuation);
        this.activity = sessionRegistrationActivity;
        this.registerResponse = registerResponse;
        this.ticketSetting = ticketSetting;
    }

    @Override
    public final Continuation<UnitValue> create(Object obj, Continuation<?> continuation) {
        return (Continuation<UnitValue>) (Continuation) new RegistrationResponseContinuation(this.activity, this.registerResponse, this.ticketSetting, (Continuation) continuation);
    }
}
