/*
 * Cursor adapter that creates row views by inflating fixed layout resources and leaves filling
 * them from the cursor to subclasses. The constructor uses one layout for both normal and
 * drop-down rows.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class InflatingCursorAdapter extends CursorAdapter {

    public int mLayout;
    public int mDropDownLayout;
    public LayoutInflater mInflater;

    @Deprecated
    public InflatingCursorAdapter(Context context, int layout, Cursor cursor, boolean widgetView) {
        super(context, cursor, widgetView);
        mLayout = layout;
        mDropDownLayout = layout;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row the parent's layout parameters
        // and lets the adapter view attach it.
        return mInflater.inflate(mLayout, parent, false);
    }

    @Override public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return mInflater.inflate(mDropDownLayout, parent, false);
    }
}
