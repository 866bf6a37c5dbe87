/*
 * Abstract data binding that exposes eight views of one inflated layout as final fields: two text
 * views, an icon, two containers, a root layout and two RecyclerViews. The constructor hands the
 * binding component, root and local field count up to ViewDataBinding and stores each view it is
 * given. A concrete subclass supplies the views, so the fields are fixed from construction on.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class ContentBinding extends ViewDataBinding {

    public final OyoConstraintLayout layoutRoot;

    public final OyoTextView titleView;

    public final SimpleIconView iconView;

    public final ConstraintLayout constraintContainer;

    public final OyoLinearLayout linearContainer;

    public final OyoTextView subtitleView;

    public final RecyclerView recyclerView;

    public final RecyclerView secondRecyclerView;

    /**
     * Each view argument is stored exactly as passed, with no checks, so a null argument leaves
     * the matching field null.
     */
    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, OyoConstraintLayout layoutRoot, OyoTextView titleView, SimpleIconView iconView, ConstraintLayout constraintContainer, OyoLinearLayout linearContainer, OyoTextView subtitleView, RecyclerView recyclerView, RecyclerView secondRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.titleView = titleView;
        this.iconView = iconView;
        this.constraintContainer = constraintContainer;
        this.linearContainer = linearContainer;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }
}
