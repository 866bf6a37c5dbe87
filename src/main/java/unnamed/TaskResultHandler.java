/*
 * Task continuation that hands its stored messaging object and topic, together with the completed
 * task, to that object's b method. It then returns the task unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskResultHandler implements Continuation {
    public final com.google.firebase.messaging.d messaging;
    public final String topic;

    public TaskResultHandler(com.google.firebase.messaging.d messaging, String topic) {
        this.messaging = messaging;
        this.topic = topic;
    }

    @Override
    public Object then(Task task) throws Exception {
        this.messaging.b(this.topic, task);
        return task;
    }
}
