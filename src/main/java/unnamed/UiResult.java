/*
 * Models the state of a UI operation as Success, InProgress, or a Failure that carries a
 * throwable. Shared Success and InProgress instances are exposed as interface constants, so
 * callers can reuse them instead of allocating new ones.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

public interface UiResult {

    @SuppressLint("SyntheticAccessor")
    State.Success success = new State.Success();

    @SuppressLint("SyntheticAccessor")
    State.InProgress inProgress = new State.InProgress();

    abstract class State {

        public static final class Success extends State {
            public Success() { }

            @Override
            public String toString() {
                return "SUCCESS";
            }
        }

        public static final class InProgress extends State {
            public InProgress() { }

            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Failure extends State {
            @NonNull
            public final Throwable mError;

            public Failure(@NonNull final Throwable error) {
                mError = error;
            }

            @NonNull
            public Throwable getError() {
                return mError;
            }

            @Override
            public String toString() {
                // Gives "FAILURE (timeout)" for an error whose message is "timeout", and "FAILURE
                // (null)" when the message is null.
                return String.format("FAILURE (%s)", mError.getMessage());
            }
        }

    }

}
