/*
 * Base RecyclerView holder for widget rows. The constructor looks up an optional title, image,
 * header and divider line, and any of these stays null when the layout lacks it. Subclasses render
 * their item in bindItem. bind(Setting) drives the shared chrome: the line follows the setting's
 * flag, and the header shows the setting's name as its title and loads its value as an image URL.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.moengage.R;
import com.lormevan.consumer.referral.ui.ReferralWidgetAdapter;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class BaseWidgetViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Set through setListener and null until then.
     */
    public ReferralWidgetAdapter.WidgetClickListener listener;

    public UrlImageView imageView;

    public View headerView;

    public OyoTextView titleView;

    public View lineView;

    public BaseWidgetViewHolder(View view) {
        super(view);
        this.titleView = (OyoTextView) view.findViewById(R.id.title);
        this.imageView = (UrlImageView) view.findViewById(com.lormevan.consumer.R.id.title_image);
        this.headerView = view.findViewById(com.lormevan.consumer.R.id.widget_header);
        this.lineView = view.findViewById(com.lormevan.consumer.R.id.widget_line);
        OyoTextView oyoTextView = this.titleView;
        if (oyoTextView != null) {
            oyoTextView.setTypeface(FontManager.semiBoldTypeface);
        }
    }

    public abstract void bindItem(T t);

    public void setListener(ReferralWidgetAdapter.WidgetClickListener widgetClickListener) {
        this.listener = widgetClickListener;
    }

    public void bind(Setting setting) {
        View view = this.lineView;
        // A missing line view is skipped; otherwise the line is visible only when the flag is set.
        if (view != null && setting.isFlag()) {
            this.lineView.setVisibility(View.VISIBLE);
        } else if (view != null) {
            this.lineView.setVisibility(View.GONE);
        }
        if (this.headerView == null) {
            return;
        }
        String name = setting.getName();
        String value = setting.getValue();
        // When both are empty the whole header is hidden. A name with no value, such as name
        // "Offers" and value "", keeps the header and its title but clears and hides the image.
        if (StringHelper.isEmpty(name) && StringHelper.isEmpty(value)) {
            this.headerView.setVisibility(View.GONE);
            return;
        }
        // From here on titleView and imageView are used without null checks, so a layout that has
        // a header must contain both.
        this.headerView.setVisibility(View.VISIBLE);
        this.titleView.setText(name);
        if (StringHelper.isEmpty(value)) {
            this.imageView.setImageDrawable(null);
            this.imageView.setVisibility(View.GONE);
            return;
        }
        this.imageView.setVisibility(View.VISIBLE);
        ImageRequestBuilder.with(this.imageView.getContext()).imageView(this.imageView).url(value).into();
    }
}
