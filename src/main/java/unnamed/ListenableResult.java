/*
 * Models the outcome of an operation as one of three states: the shared Success and InProgress
 * constants, or a Failure that carries its cause. Each state's toString gives a short label.
 */
package unnamed;

import android.annotation.SuppressLint;

public interface ListenableResult {
    @SuppressLint("SyntheticAccessor")
    public static final ListenableResult.State.Success SUCCESS = new ListenableResult.State.Success();
    @SuppressLint("SyntheticAccessor")
    public static final ListenableResult.State.InProgress IN_PROGRESS = new ListenableResult.State.InProgress();

    public static abstract class State {

        public static final class Failure extends ListenableResult.State {
            public final Throwable cause;

            public Failure(Throwable cause) {
                this.cause = cause;
            }

            @Override
            public final String toString() {
                // Produces FAILURE (message). A cause with no message prints FAILURE (null), and a
                // null cause fails at getMessage.
                StringBuilder builder = StringBuilderFactory.create("FAILURE (");
                builder.append(this.cause.getMessage());
                builder.append(")");
                return builder.toString();
            }
        }

        public static final class InProgress extends ListenableResult.State {
            @Override
            public final String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Success extends ListenableResult.State {
            @Override
            public final String toString() {
                return "SUCCESS";
            }
        }
    }
}
