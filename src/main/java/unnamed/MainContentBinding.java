/*
 * Data-binding holder for the main screen frame: inset layout, coordinator, content and fragment
 * containers, an overlay view, bottom navigation and a status view. The constructor copies each
 * reference into a final field and passes its first three arguments to the ViewDataBinding base.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.bookingconfirmation.view.custom.BcpStatusView;
import com.lormevan.consumer.navigation.view.OyoBottomNavigationView;
import com.lormevan.consumer.ui.custom.InsetFrameLayout;
import com.lormevan.consumer.ui.view.OyoFrameLayout;

public abstract class MainContentBinding extends ViewDataBinding
{

    /**
     * Java allows the final fields to be declared after the constructor, but each must still be
     * assigned exactly once here or compilation fails.
     */
    public MainContentBinding(Object bindingComponent, View root, int localFieldCount, InsetFrameLayout insetLayout, CoordinatorLayout coordinatorLayout, OyoFrameLayout contentFrame, FrameLayout fragmentContainer, View overlayView, OyoBottomNavigationView bottomNavigation, BcpStatusView statusView)
    {
        super(bindingComponent, root, localFieldCount);
        this.insetLayout = insetLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.contentFrame = contentFrame;
        this.fragmentContainer = fragmentContainer;
        this.overlayView = overlayView;
        this.bottomNavigation = bottomNavigation;
        this.statusView = statusView;
    }
    public final InsetFrameLayout insetLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final OyoFrameLayout contentFrame;

    public final FrameLayout fragmentContainer;

    public final View overlayView;

    public final OyoBottomNavigationView bottomNavigation;

    public final BcpStatusView statusView;
}
