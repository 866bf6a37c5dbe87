/*
 * Gives access to a JobExecutor and runs a job, returning an int.
 */
package unnamed;

public interface JobDriver {
    JobExecutor getExecutor();

    int runJob(com.firebase.jobdispatcher.g job);
}
