/*
 * Abstract data binding base exposing a recycler view, two text views and an icon text view as
 * final fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ResultsBindingBase extends ViewDataBinding {
    public final OyoTextView appliedFilterText;
    public final OyoTextView hotelCount;
    public final RecyclerView recyclerView;
    public final IconTextView removeFilterButton;

    public ResultsBindingBase(Object obj, View view, int i, RecyclerView recyclerView, OyoTextView oyoTextView, OyoTextView oyoTextView2, IconTextView iconTextView) {
        // The third argument is the number of observable local fields the subclass tracks.
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.appliedFilterText = oyoTextView;
        this.hotelCount = oyoTextView2;
        this.removeFilterButton = iconTextView;
    }
}
