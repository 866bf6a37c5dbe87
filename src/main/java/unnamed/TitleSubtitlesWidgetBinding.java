/*
 * Base binding for the title-and-subtitle item layout. It keeps its two text views as fields. The
 * static inflate methods inflate item_title_subtitles_widget through the data binding runtime,
 * which returns a concrete subclass that is cast to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class TitleSubtitlesWidgetBinding extends ViewDataBinding {
    @NonNull
    public final OyoTextView subtitleView;
    @NonNull
    public final OyoTextView titleView;

    /**
     * The two views arrive already found and are not looked up here. localFieldCount goes to the
     * base class, which uses it for observable field tracking.
     */
    public TitleSubtitlesWidgetBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            OyoTextView subtitleView, OyoTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @NonNull
    public static TitleSubtitlesWidgetBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot
    ) {
        // Uses the default binding component. With a non-null root and attachToRoot false, the
        // view gets layout params from the root but is not added to it.
        return inflateWithComponent(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @NonNull
    @Deprecated
    public static TitleSubtitlesWidgetBinding inflateWithComponent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object bindingComponent) {
    // The cast holds only if the layout's binding class is this type or one of its subclasses;
    // otherwise it throws ClassCastException.
    return (TitleSubtitlesWidgetBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.item_title_subtitles_widget,
            root,
            attachToRoot,
            bindingComponent
        );
    }

}
