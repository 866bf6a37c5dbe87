/*
 * Work request whose builder sets OverwritingInputMerger and, on SDK 23 and above, refuses to
 * combine h() on the constraints with either backoff criteria or a foreground run.
 */
package unnamed;

import android.os.Build;

import androidx.work.ListenableWorker;
import androidx.work.OverwritingInputMerger;

public final class IdleModeWorkRequest extends BaseWorkRequest {
    public IdleModeWorkRequest(Builder builder) {
        super(builder.id, builder.workSpec, builder.tags);
    }


    public static final class Builder extends BaseWorkRequest.Builder<Builder, IdleModeWorkRequest> {
        public Builder(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
            this.workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
        }


        @Override
        public Builder self() {
            return this;
        }


        @Override
        public IdleModeWorkRequest build() {
            BaseWorkRequest.Builder builder = this;
            // Below SDK 23 both checks are skipped and a request is always built. On 23 or later
            // with h() true, set backoff criteria throw first; otherwise a foreground run throws.
            if (builder.backoffCriteriaSet && Build.VERSION.SDK_INT >= 23 && builder.workSpec.constraints.h()) {
                throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");

            } else if (!builder.workSpec.runInForeground || Build.VERSION.SDK_INT < 23 || !builder.workSpec.constraints.h()) {
                return new IdleModeWorkRequest(this);
            } else {
                throw new IllegalArgumentException("Cannot run in foreground with an idle mode constraint");
            }
        }
    }
}
