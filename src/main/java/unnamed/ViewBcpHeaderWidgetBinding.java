package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of the booking confirmation header: background image under a gradient, the status icon,
 * title, subtitle and CTA icon, and a clickable cover over them.
 */
public class ViewBcpHeaderWidgetBinding extends LayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_bcp_header_background, 1);
        sViewsWithIds.put(R.id.view_bcp_header_gradient, 2);
        sViewsWithIds.put(R.id.layout_bcp_header, 3);
        sViewsWithIds.put(R.id.icon_bcp_header, 4);
        sViewsWithIds.put(R.id.tv_bcp_header_title, 5);
        sViewsWithIds.put(R.id.tv_bcp_header_subtitle, 6);
        sViewsWithIds.put(R.id.iv_bcp_header_cta, 7);
        sViewsWithIds.put(R.id.view_bcp_header_clickable, 8);
    }

    public final FrameLayout containerHeaderWidget;
    public final UrlImageView ivBcpHeaderBackground;
    public final View viewBcpHeaderGradient;
    public final LinearLayout layoutBcpHeader;
    public final SimpleIconView iconBcpHeader;
    public final OyoTextView tvBcpHeaderTitle;
    public final OyoTextView tvBcpHeaderSubtitle;
    public final SimpleIconView ivBcpHeaderCta;
    public final View viewBcpHeaderClickable;

    public ViewBcpHeaderWidgetBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ViewBcpHeaderWidgetBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.containerHeaderWidget = (FrameLayout) bindings[0];
        this.ivBcpHeaderBackground = (UrlImageView) bindings[1];
        this.viewBcpHeaderGradient = (View) bindings[2];
        this.layoutBcpHeader = (LinearLayout) bindings[3];
        this.iconBcpHeader = (SimpleIconView) bindings[4];
        this.tvBcpHeaderTitle = (OyoTextView) bindings[5];
        this.tvBcpHeaderSubtitle = (OyoTextView) bindings[6];
        this.ivBcpHeaderCta = (SimpleIconView) bindings[7];
        this.viewBcpHeaderClickable = (View) bindings[8];
        invalidateAll();
    }

    public static ViewBcpHeaderWidgetBinding inflate(LayoutInflater inflater) {
        return new ViewBcpHeaderWidgetBinding(null, inflater.inflate(R.layout.view_bcp_header_widget, null, false));
    }
}
