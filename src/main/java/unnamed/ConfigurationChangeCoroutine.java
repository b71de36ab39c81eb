/*
 * Suspend lambda started when the device configuration changes. It reads the member's current
 * screen height and width and launches a ScreenSizeUpdateCoroutine in the member's scope with
 * those two values. create builds a fresh copy for each start, and invoke runs invokeSuspend on a
 * new copy directly, then returns Unit.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.local.LocalMemberImpl$registerComponentCallbacks$1$onConfigurationChanged$2", f = "LocalMemberImpl.kt", l = {}, m = "invokeSuspend")
public final class ConfigurationChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalMember $member;

    public ConfigurationChangeCoroutine(LocalMember localMember, Continuation<? super ConfigurationChangeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$member = localMember;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConfigurationChangeCoroutine(this.$member, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; only the continuation is carried into the new copy.
        Continuation continuation = (Continuation) obj2;
        ConfigurationChangeCoroutine configurationChangeCoroutine = new ConfigurationChangeCoroutine(this.$member, continuation);
        Unit unitValue = Unit.INSTANCE;
        configurationChangeCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // There is no suspension point, so the body runs straight through. throwOnFailure rethrows
        // if the incoming result holds a failure.
        ResultKt.throwOnFailure(obj);
        LocalMember localMember = this.$member;
        // Height and width are read when this coroutine runs, not when the configuration callback
        // fired.
        int i = localMember.screenHeight;
        int i2 = localMember.screenWidth;
        // The update runs as its own job in memberScope, so this coroutine finishes without
        // waiting for it.
        CoroutineBuildersKt.launch(localMember.memberScope, null, 0, new ScreenSizeUpdateCoroutine(localMember, i, i2, null), 3);
        return Unit.INSTANCE;
    }
}
