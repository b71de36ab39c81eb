/*
 * Adapter whose single delegate field is read as a different type for each role. The loading
 * methods treat it as an array of SequenceableLoader, the connection callbacks as a
 * ConnectionCoordinator, and get as a context provider. The loading methods combine the child
 * loaders by taking the minimum of their positions. The connection callbacks record a result on
 * the coordinator and dispatch it while holding the coordinator's lock. Calling a method whose
 * role does not match the delegate's type throws ClassCastException.
 */
package unnamed;
import com.google.android.exoplayer2.source.SequenceableLoader;

import android.content.Context;
import android.os.Bundle;

public final class CompositeLoader implements SequenceableLoader, ConnectionListener, Provider {
    public Object delegate;

    public CompositeLoader(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Builds a new ContextService from the delegate's context on each call.
        Context context = ((ContextProvider2)(Provider)delegate).getContext();
        return new ContextService(context);
    }

    @Override
    public final long getNextLoadPositionUs() {
        // A child that returns Long.MIN_VALUE has finished and is skipped. If every child has
        // finished, or the array is empty, the result is Long.MIN_VALUE. Example: 5000, MIN_VALUE
        // and 3000 give 3000.
        long min = Long.MAX_VALUE;
        for (SequenceableLoader loader : (SequenceableLoader[])this.delegate) {
            long position = loader.getNextLoadPositionUs();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus result) {
        ((ConnectionCoordinator)this.delegate).lock.lock();
        try {
            Object current;
            Object target = current = this.delegate;
            ((ConnectionCoordinator) current).connectionResult = result;
            ConnectionCoordinator.dispatch((ConnectionCoordinator) target);
        } finally {
            ((ConnectionCoordinator) this.delegate).lock.unlock();
        }
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean madeProgressThisPass;
        do {
            long nextLoadPosition = getNextLoadPositionUs();
            if (nextLoadPosition == Long.MIN_VALUE) {
                return madeProgress;
            }

            SequenceableLoader[] loaders = (SequenceableLoader[])this.delegate;
            madeProgressThisPass = false;
            for (SequenceableLoader loader : loaders) {
                long loaderNextLoadPosition = loader.getNextLoadPositionUs();
                // A child keeps loading if it is at the overall earliest position or is already at
                // or behind positionUs. Example: with positionUs 4000 and children at 3000 and
                // 6000, only the first child loads. The outer loop repeats until a pass makes no
                // progress.
                if (loaderNextLoadPosition == nextLoadPosition || (loaderNextLoadPosition != Long.MIN_VALUE && loaderNextLoadPosition <= positionUs)) {
                    madeProgressThisPass |= loader.continueLoading(positionUs);
                }
            }
            madeProgress |= madeProgressThisPass;
        } while (madeProgressThisPass);
        return madeProgress;
    }

    @Override
    public final boolean isLoading() {
        for (SequenceableLoader loader : (SequenceableLoader[])this.delegate) {
            if (loader.isLoading()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final long getBufferedPositionUs() {
        long min = Long.MAX_VALUE;
        for (SequenceableLoader loader : (SequenceableLoader[])this.delegate) {
            long position = loader.getBufferedPositionUs();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        for (SequenceableLoader loader : (SequenceableLoader[])this.delegate) {
            loader.reevaluateBuffer(positionUs);
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ((ConnectionCoordinator)this.delegate).lock.lock();
        try {
            Object current;
            Object target = current = this.delegate;
            ((ConnectionCoordinator) current).connectionResult = ConnectionStatus.SUCCESS;
            ConnectionCoordinator.dispatch((ConnectionCoordinator) target);
        } finally {
            ((ConnectionCoordinator) this.delegate).lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause, boolean flag) {
        ((ConnectionCoordinator)this.delegate).lock.lock();
        try {
            Object current = this.delegate;
            ConnectionCoordinator coordinator = (ConnectionCoordinator) current;
            // A suspension is handled over two calls. The first call marks the coordinator as
            // suspending and notifies the client. The next call clears the flag, forwards the
            // suspension to the callbacks and resets both stored results.
            if (coordinator.suspending) {
                coordinator.suspending = false;
                ConnectionCoordinator target = (ConnectionCoordinator) current;
                target.callbacks.onConnectionSuspended(cause, flag);
                target.connectionResult = null;
                target.otherResult = null;
            } else {
                coordinator.suspending = true;
                ((ConnectionCoordinator)this.delegate).client.notifySuspended(cause);
            }
        } finally {
            ((ConnectionCoordinator)this.delegate).lock.unlock();
        }
    }

    public CompositeLoader(ConnectionCoordinator coordinator) {
        this.delegate = coordinator;
    }
}
