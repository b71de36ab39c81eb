package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.model.broadcast.SessionSettings;

/**
 * PresentationViewModel's first-screen choice (join at once, or after the waiting room check),
 * which nothing reads: the home screen follows joinRequestStatus instead. Its stream, store and
 * task classes (ValueStream, SessionStore, WaitingRoomCheckTask, BlockingRunner) stand nowhere.
 * Left out of the build (README).
 */
public final class PresentationViewModelCopies {
    public final SynchronizedLazy navigationLazy;

    public PresentationViewModelCopies() {
        // decides the first screen: join directly or pass the waiting room check
        final class NavigationFactory extends Lambda implements CompletionCallback {
            NavigationFactory() {
                super(0);
            }

            /**
             * Called through navigationLazy. getNavigationTarget reads the result from there.
             */
            @Override
            public final Object invoke() {
                try {
                    SessionStore store = SessionStore.INSTANCE;
                    Object value = SessionStore.settingsState.getValue();
                    Intrinsics.checkNotNull(value);
                    ValueStream stream;
                    // With the waiting room off, the result is a stream holding JoinSession. With
                    // it on, a repository snapshot goes to WaitingRoomCheckTask, which runs
                    // through BlockingRunner, and that task's result becomes the stream.
                    if (!((SessionSettings) value).getWaitingRoomEnabled()) {
                        stream = ValueStreams.of(NavigationTarget.JoinSession);
                    } else {
                        ObjectHolder holder = new ObjectHolder<>();
                        holder.value = ViewerRepository.INSTANCE.snapshot();
                        stream = (ValueStream) BlockingRunner.run(new WaitingRoomCheckTask(PresentationViewModelCopies.this, holder, null));
                    }
                    return stream;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * Rethrows the original throwable unchanged, checked ones included. The cast to T is
             * erased, so nothing is wrapped.
             */
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        NavigationFactory factory = new NavigationFactory();
        this.navigationLazy = new SynchronizedLazy<>(factory);
    }

    public final ValueStream<NavigationTarget> getNavigationTarget() {
        return (ValueStream) navigationLazy.getValue();
    }

}
