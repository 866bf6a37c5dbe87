package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * ActionMode 的抽象包装类。
 */
public abstract class ActionModeWrapper {

    /**
     * tag is opaque to this class, and only setTag and getTag touch it.
     */
    public Object tag;
    /**
     * finishOnClose is the field behind setTitleOptional and isTitleOptional. It is public, so
     * writing it directly changes what isTitleOptional returns.
     */
    public boolean finishOnClose;

    /**
     * Return the custom view used for this mode.
     *
     * @return The custom view
     */
    public abstract View getCustomView();

    /**
     * Return the menu used for this action mode.
     *
     * @return Current menu for this mode
     */
    public abstract Menu getMenu();

    /**
     * Return the menu inflater used to inflate menu items for this action mode.
     *
     * @return action mode's menu inflater
     */
    public abstract MenuInflater getMenuInflater();

    /**
     * Return the subtitle of this mode.
     *
     * @return The subtitle
     */
    public abstract CharSequence getSubtitle();

    /**
     * Return the title of this mode.
     *
     * @return The title
     */
    public abstract CharSequence getTitle();

    /**
     * Finish and close this action mode.
     */
    public abstract void finish();

    /**
     * Invalidate the action mode and refresh the menu contents.
     */
    public abstract void invalidate();

    /**
     * @return true if this action mode is focusable by UI interaction
     */
    public abstract boolean isUiFocusable();

    /**
     * Set the action mode's custom view.
     *
     * @param view Custom view to present
     */
    public abstract void setCustomView(View view);

    /**
     * Set the action mode's subtitle by resource ID.
     *
     * @param resId New subtitle
     * @see #setSubtitle(CharSequence)
     */
    public abstract void setSubtitleRes(int resId);

    /**
     * Set the action mode's subtitle.
     *
     * @param subtitle Subtitle to set
     */
    public abstract void setSubtitle(CharSequence subtitle);

    /**
     * Set the action mode's title by resource ID.
     *
     * @param resId New title
     * @see #setTitle(CharSequence)
     */
    public abstract void setTitleRes(int resId);

    /**
     * Set the action mode's title.
     *
     * @param title Title to set
     */
    public abstract void setTitle(CharSequence title);

    /**
     * Set an optional tag object associated with this mode.
     *
     * @param tag Tag to associate with this mode
     * @see #getTag()
     */
    public void setTag(Object tag) {
        // The tag is held as given and never copied or checked.
        this.tag = tag;
    }

    /**
     * Retrieve the current tag object associated with this mode.
     *
     * @return The currently set tag
     * @see #setTag(Object)
     */
    public Object getTag() {
        return tag;
    }

    /**
     * Set whether or not the title/subtitle display for this action mode is optional.
     *
     * @param titleOptional true if the title is optional, false if it is required
     */
    public void setTitleOptional(boolean titleOptional) {
        // Only this field changes here. Subclasses decide how the flag affects display.
        finishOnClose = titleOptional;
    }

    /**
     * @return true if the title is optional, false if it is required
     * @see #setTitleOptional(boolean)
     */
    public boolean isTitleOptional() {
        return finishOnClose;
    }

    /**
     * Callback interface for action modes.
     */
    public interface ActionModeCallback {
        /**
         * Called when action mode is first created.
         *
         * @param mode ActionMode being created
         * @param menu Menu used to populate action buttons
         */
        boolean onCreateActionMode(ActionModeWrapper mode, Menu menu);

        /**
         * Called to refresh an action mode's action menu.
         *
         * @param mode ActionMode being prepared
         * @param menu Menu used to populate action buttons
         */
        boolean onPrepareActionMode(ActionModeWrapper mode, Menu menu);

        /**
         * Called to report a user click on an action button.
         *
         * @param mode The current ActionMode
         * @param item The item that was clicked
         */
        boolean onActionItemClicked(ActionModeWrapper mode, MenuItem item);

        /**
         * Called when an action mode is about to be exited and destroyed.
         *
         * @param mode The current ActionMode being destroyed
         */
        void onDestroyActionMode(ActionModeWrapper mode);
    }
}
