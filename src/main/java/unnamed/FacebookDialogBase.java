/*
 * Base for dialogs that choose one of several mode handlers to turn content into an AppCall, then
 * present it from an activity. Subclasses supply the handler list, built once on first use and
 * cached, and a base AppCall used to report errors. show lets any handler be chosen; showWithMode
 * limits the choice to handlers with a matching mode key. The first handler that can show the
 * content is used, and failures come back as error AppCalls.
 */
package unnamed;

import com.facebook.FacebookSdk;
import com.facebook.internal.AppCall;
import com.facebook.internal.DialogPresenter;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;

import android.app.Activity;

import com.facebook.FacebookException;

import java.util.List;

public abstract class FacebookDialogBase<CONTENT, RESULT> {
    /**
     * Sentinel compared by identity. Passed as the mode, it lets any handler be chosen, and it is
     * also the default mode key of every handler.
     */
    public static final Object DEFAULT_KEY = new Object();
    public final Activity activity;
    public List<ModeHandler> cachedModeHandlers;
    public int requestCode;

    public abstract AppCall createBaseAppCall();

    public abstract List<FacebookDialogBase<CONTENT, RESULT>.ModeHandler> createModeHandlers();

    public FacebookDialogBase(Activity activity, int requestCode) {
        Validate.notNull(activity, "activity");
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public final List<ModeHandler> getModeHandlers() {
        // The handler list is built once and then reused; the check is not synchronized.
        if (this.cachedModeHandlers == null) {
            this.cachedModeHandlers = createModeHandlers();
        }
        return this.cachedModeHandlers;
    }

    public final AppCall tryShowWithHandlers(CONTENT content, Object mode) {
        boolean anyMode = mode == DEFAULT_KEY;
        AppCall appCall = null;
        for (ModeHandler handler : getModeHandlers()) {
            if (anyMode || Utility.areObjectsEqual(handler.getModeKey(), mode)) {
                // The loop stops at the first handler that accepts the content, even if
                // createAppCall throws. A FacebookException becomes a validation-error call; the
                // next handler is not tried.
                if (handler.canShow(content, true)) {
                    try {
                        appCall = handler.createAppCall(content);
                    } catch (FacebookException exception) {
                        appCall = createBaseAppCall();
                        DialogPresenter.setupAppCallForValidationError(appCall, exception);
                    }
                    break;
                }
            }
        }
        // Reached when no handler matched or the chosen handler returned null. Either case gets a
        // cannot-show error call.
        if (appCall == null) {
            appCall = createBaseAppCall();
            DialogPresenter.setupAppCallForCannotShowError(appCall);
        }
        return appCall;
    }

    public Activity getActivity() {
        Activity activity = this.activity;
        if (activity != null) {
            return activity;
        }
        return null;
    }

    public int getRequestCode() {
        return this.requestCode;
    }

    public void show(CONTENT content) {
        showWithMode(content, DEFAULT_KEY);
    }

    public void showWithMode(CONTENT content, Object mode) {
        AppCall appCall = tryShowWithHandlers(content, mode);
        if (appCall != null) {
            DialogPresenter.present(appCall, this.activity);
        } else if (FacebookSdk.isDebugEnabled()) {
            throw new IllegalStateException("No code path should ever result in a null appCall");
        }
    }

    public abstract class ModeHandler {
        public abstract boolean canShow(CONTENT content, boolean shouldCheckPlatformEnabled);

        public abstract AppCall createAppCall(CONTENT content);

        public Object getModeKey() {
            return FacebookDialogBase.DEFAULT_KEY;
        }

        public ModeHandler() {
        }
    }
}
