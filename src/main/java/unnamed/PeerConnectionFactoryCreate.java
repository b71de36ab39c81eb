/*
 * Coroutine body that builds the WebRTC PeerConnectionFactory for a PeerConnectionManager. It
 * first initializes WebRTC globally. It then builds a Java audio device module with hardware echo
 * cancellation and noise suppression, and with record and track callbacks that report errors and
 * state back to the manager. The factory is built with that module and software video codecs. The
 * factory is stored with setFactory before the listener's onReady runs, so the listener can use it
 * from that callback.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import org.webrtc.PeerConnectionFactory;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

@DebugMetadata(c = "com.zoho.showtime.conference.apprtc.PeerConnectionManager$create$2", f = "PeerConnectionManager.kt", l = {}, m = "invokeSuspend")
public final class PeerConnectionFactoryCreate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PeerConnectionManager manager;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it at once with Unit.
        return ((PeerConnectionFactoryCreate) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PeerConnectionFactoryCreate(PeerConnectionManager peerConnectionManager, Continuation<? super PeerConnectionFactoryCreate> continuation) {
        super(2, (Continuation) continuation);
        this.manager = peerConnectionManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance that holds the same manager.
        return (Continuation<Unit>) (Continuation) new PeerConnectionFactoryCreate(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, it is rethrown here, before any WebRTC
        // setup runs.
        ResultKt.throwOnFailure(obj);
        // PeerConnectionFactory.initialize has to run before a factory is built; it also turns on
        // WebRTC's internal tracer.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(this.manager.getContext()).setEnableInternalTracer(true).createInitializationOptions());
        PeerConnectionManager peerConnectionManager = this.manager;
        Context context = peerConnectionManager.getContext();
        // One function sends an AudioFailure from either the record side or the track side to the
        // manager's onError.
        Function1 onError = failure -> peerConnectionManager.getOnError().invoke((AudioFailure) failure);
        AudioRecordErrorReporter audioRecordErrorReporter = new AudioRecordErrorReporter(peerConnectionManager, onError);
        AudioTrackErrorReporter audioTrackErrorReporter = new AudioTrackErrorReporter(peerConnectionManager, onError);
        AudioRecordStateReporter audioRecordStateReporter = new AudioRecordStateReporter(peerConnectionManager);
        AudioTrackStateReporter audioTrackStateReporter = new AudioTrackStateReporter(peerConnectionManager);
        // Both error reporters share onError, while the two state reporters get only the manager.
        AudioDeviceModule createAudioDeviceModule = JavaAudioDeviceModule.builder(context).setUseHardwareAcousticEchoCanceler(true).setUseHardwareNoiseSuppressor(true).setAudioRecordErrorCallback(audioRecordErrorReporter).setAudioTrackErrorCallback(audioTrackErrorReporter).setAudioRecordStateCallback(audioRecordStateReporter).setAudioTrackStateCallback(audioTrackStateReporter).createAudioDeviceModule();
        Intrinsics.checkNotNullExpressionValue(createAudioDeviceModule, "builder(context)\n       …createAudioDeviceModule()");
        SoftwareVideoEncoderFactory softwareVideoEncoderFactory = new SoftwareVideoEncoderFactory();
        SoftwareVideoDecoderFactory softwareVideoDecoderFactory = new SoftwareVideoDecoderFactory();
        this.manager.setFactory(PeerConnectionFactory.builder().setOptions(new PeerConnectionFactory.Options()).setAudioDeviceModule(createAudioDeviceModule).setVideoEncoderFactory(softwareVideoEncoderFactory).setVideoDecoderFactory(softwareVideoDecoderFactory).createPeerConnectionFactory());
        // The module is released once the factory has been created from it; it is not used again
        // here.
        createAudioDeviceModule.release();
        // Runs only after setFactory, on whatever thread this coroutine is running on.
        this.manager.getListener().onReady();
        return Unit.INSTANCE;
    }
}
