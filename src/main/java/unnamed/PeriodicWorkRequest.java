package unnamed;

import android.os.Build;

import androidx.work.ListenableWorker;

import java.util.concurrent.TimeUnit;

/** A class for enqueuing work that repeats at fixed intervals. */
public final class PeriodicWorkRequest extends WorkRequest {

    public PeriodicWorkRequest(PeriodicWorkRequest.Builder builder) {
        super(builder.b, builder.c, builder.d);
    }

    /**
     * A {@link WorkRequest.Builder} for {@link PeriodicWorkRequest}s.
     */
    public static final class Builder extends WorkRequest.Builder<Builder, PeriodicWorkRequest> {

        /**
         * Builds {@link PeriodicWorkRequest}s that run
         * periodically.
         *
         * @param workerClass          The {@link ListenableWorker} to use to run the work
         * @param repeatInterval       The repeat interval for the Worker
         * @param repeatIntervalTimeUnit The {@link TimeUnit} for repeat interval
         */
        public Builder(
                Class<? extends ListenableWorker> workerClass,
                long repeatInterval,
                TimeUnit repeatIntervalTimeUnit) {
            super(workerClass);
            // The interval is converted to milliseconds, e.g. 15 with MINUTES gives 900000.
            c.setPeriodic(repeatIntervalTimeUnit.toMillis(repeatInterval));
        }

        /**
         * Builds {@link PeriodicWorkRequest}s that run
         * periodically.
         *
         * @param workerClass          The {@link ListenableWorker} to use to run the work
         * @param repeatInterval       The repeat interval for the Worker
         * @param repeatIntervalTimeUnit The {@link TimeUnit} for repeat interval
         * @param flexInterval         The flex interval for the Worker
         * @param flexIntervalTimeUnit The {@link TimeUnit} for the flex interval
         */
        public Builder(
                Class<? extends ListenableWorker> workerClass,
                long repeatInterval,
                TimeUnit repeatIntervalTimeUnit,
                long flexInterval,
                TimeUnit flexIntervalTimeUnit) {
            super(workerClass);
            // Each interval is converted separately, so the units may differ: 1 HOURS with 10
            // MINUTES flex gives 3600000 and 600000.
            c.setPeriodic(
                    repeatIntervalTimeUnit.toMillis(repeatInterval),
                    flexIntervalTimeUnit.toMillis(flexInterval));
        }

        @Override
        public Builder getThis() {
            return this;
        }

        @Override
        public PeriodicWorkRequest build() {
            // The checks apply only on API 23 and above. Per their messages, an idle mode
            // constraint cannot combine with backoff criteria or foreground running, and build
            // throws IllegalArgumentException.
            if (a && Build.VERSION.SDK_INT >= 23 && c.constraints.h()) {
                throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
            } else if (c.runInForeground
                    && Build.VERSION.SDK_INT >= 23
                    && c.constraints.h()) {
                throw new IllegalArgumentException("Cannot run in foreground with an idle mode constraint");
            } else {
                return new PeriodicWorkRequest(this);
            }
        }
    }
}
