/*
 * Callback that receives a Task2 whose result type is ResultT.
 */
package unnamed;

public interface ResultHandler<ResultT> {

    void handleResult(Task2<ResultT> task);
}
