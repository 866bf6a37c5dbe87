/*
 * Implements ProgressReporter, keeping the WorkDatabase and TaskExecutor it is given, with a log
 * tag built once through TaggedLogger.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public class WorkProgressUpdater implements ProgressReporter {
   public static final String TAG = TaggedLogger.buildTag("WorkProgressUpdater");
   public final TaskExecutor taskExecutor;
   public final WorkDatabase workDatabase;

   public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
      this.workDatabase = workDatabase;
      this.taskExecutor = taskExecutor;
   }
}
