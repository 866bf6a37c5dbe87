/*
 * A callback that is handed the finished Task2 holding a result of type ResultT.
 */
package unnamed;

public interface ResultCallback5<ResultT>
{
    public abstract void onComplete(Task2<ResultT> result);
}
