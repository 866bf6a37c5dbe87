/*
 * Process-wide holder that builds one PushAmpController on its first request and returns that same
 * controller afterwards. The controller is wired to a repository made of a local part and a remote
 * part.
 */
package com.moengage.pushamp.internal;

import android.content.Context;

import com.moengage.pushamp.internal.repository.PushAmpRepository;
import com.moengage.pushamp.internal.repository.local.LocalRepository;
import com.moengage.pushamp.internal.repository.remote.RemoteRepository;

public class InjectionUtils {

    public PushAmpController controller;

    public static volatile InjectionUtils instance = null;

    public static InjectionUtils getInstance() {
        if (null == instance) {
            synchronized (InjectionUtils.class) {
                if (null == instance) {
                    instance = new InjectionUtils();
                }
            }
        }
        return instance;
    }

    public PushAmpController getController(Context context) {
        // The context from the first call is the one handed to LocalRepository. Contexts passed on
        // later calls are not used.
        if (controller == null) {
            controller = new PushAmpController(
                    new PushAmpRepository(
                            new LocalRepository(context), new RemoteRepository())
            );
        }
        return controller;
    }
}
