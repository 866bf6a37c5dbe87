/*
 * Asynchronous, Task-based source of an auth token, which can be force-refreshed, and of an id.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface AuthTokenSource
{
    Task<AuthTokenResult> fetchAuthToken(boolean forceRefresh);

    Task<String> getId();
}
