package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.custom.OyoCircularProgressView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class TimerWidgetBinding extends ViewDataBinding {
    public final IconTextView iconView;
    public final OyoTextView actionText;
    public final OyoCircularProgressView progressView;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;

    public TimerWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, IconTextView iconView, OyoCircularProgressView progressView, OyoTextView titleText, OyoTextView subtitleText, OyoTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.progressView = progressView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @Deprecated
    public static TimerWidgetBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (TimerWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_timer_widget, root, attachToRoot, bindingComponent);
    }

    public static TimerWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
