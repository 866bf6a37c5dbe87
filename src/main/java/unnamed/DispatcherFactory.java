/*
 * Contract for factories that create a MainDispatcher from a list of factories, expose a load
 * priority, and supply an error hint.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface DispatcherFactory
{
    MainDispatcher createDispatcher(final List<? extends DispatcherFactory> factories) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

    int getLoadPriority();

    String hintOnError();
}
