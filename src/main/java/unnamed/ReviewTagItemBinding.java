package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * View binding of layout review_tag_item: one review tag.
 */
public final class ReviewTagItemBinding {
    public final View rootView;
    public final OyoTextView tagView;

    private ReviewTagItemBinding(View rootView) {
        this.rootView = rootView;
        this.tagView = rootView.findViewById(R.id.tag_view);
    }

    public static ReviewTagItemBinding inflate(LayoutInflater inflater) {
        return new ReviewTagItemBinding(inflater.inflate(R.layout.review_tag_item, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
