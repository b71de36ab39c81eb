/*
 * Combines seven boolean inputs into one answer: false only when the first two are true and the
 * other five are all false, and true for every other mix. Each call to invoke builds a fresh
 * instance from its continuation, copies the seven values into its fields and runs the body at
 * once, so nothing carries over between calls.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function8;

@DebugMetadata(c = "com.zoho.showtime.viewer.activity.presentation.SessionImmersiveModeViewModel$getTopAndBottomBarStateFlow$shouldShowBottomNavFlow$1", f = "SessionImmersiveModeViewModel.kt", l = {}, m = "invokeSuspend")
public final class BottomNavVisibilityFlow extends SuspendLambda implements Function8<Object, Object, Object, Object, Object, Object, Object, Object, Object> {
    // The seven flags are set only by invoke, just before invokeSuspend reads them.
    public boolean flagOne;
    public boolean flagSeven;
    public boolean flagSix;
    public boolean flagThree;
    public boolean flagTwo;
    public boolean flagFive;
    public boolean flagFour;

    public BottomNavVisibilityFlow(Continuation<? super BottomNavVisibilityFlow> continuation) {
        super(8, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        // Each of the first seven arguments must be a non-null Boolean, or the cast or unboxing
        // fails; the eighth is the continuation.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        boolean booleanValue3 = ((Boolean) obj3).booleanValue();
        boolean booleanValue4 = ((Boolean) obj4).booleanValue();
        boolean booleanValue5 = ((Boolean) obj5).booleanValue();
        boolean booleanValue6 = ((Boolean) obj6).booleanValue();
        BottomNavVisibilityFlow bottomNavVisibilityFlow = new BottomNavVisibilityFlow((Continuation) obj8);
        bottomNavVisibilityFlow.flagOne = booleanValue;
        bottomNavVisibilityFlow.flagTwo = booleanValue2;
        bottomNavVisibilityFlow.flagThree = booleanValue3;
        bottomNavVisibilityFlow.flagFour = booleanValue4;
        bottomNavVisibilityFlow.flagFive = booleanValue5;
        bottomNavVisibilityFlow.flagSix = booleanValue6;
        bottomNavVisibilityFlow.flagSeven = ((Boolean) obj7).booleanValue();
        return bottomNavVisibilityFlow.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed result; invoke passes Unit here.
        ResultKt.throwOnFailure(obj);
        // Example: true, true, false, false, false, false, false gives FALSE; turning on any of
        // the last five, say the third, gives TRUE, as does clearing either of the first two.
        if (this.flagOne && this.flagTwo && !this.flagThree && !this.flagFour && !this.flagFive && !this.flagSix && !this.flagSeven) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
