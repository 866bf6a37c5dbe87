/*
 * Posts a Runnable for later execution, as HandlerWrapper does.
 */
package in.dortarix.godel.jseval.interfaces;

public interface HandlerWrapperInterface {
    void post(Runnable runnable);
}
