/*
 * Custom view that renders a search widget from a SearchPage1AutocompleteSearchConfig: an optional
 * title, left and right icon buttons, a text field and a deal-flow strip. Icon taps and text typed
 * into the field go to an optional Callback2. An optional SearchPage1Logger records each bind that
 * carries data as a widget view. Focus changes go through requestSearchFocus, which posts them to
 * the field; construction clears focus, while refresh takes it and shows the keyboard.
 */
package com.lormevan.consumer.search_v2.sp1.presentation.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1AutocompleteSearchConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1AutocompleteSearchContainer;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1AutocompleteSearchCta;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1AutocompleteSearchData;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AppUtils2;
import unnamed.ViewSp1AutocompleteSearchBinding;
import unnamed.BooleanUtils;
import unnamed.BindableView;
import unnamed.IconUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Refreshable5;
import unnamed.ResourceUtils;
import unnamed.SearchPage1Logger;
import unnamed.SimpleTextWatcher;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;

public final class SearchPage1AutocompleteSearchView extends OyoConstraintLayout implements BindableView<SearchPage1AutocompleteSearchConfig>, Refreshable5 {

    /**
     * Inflated into this view in the constructor; every child view used below is reached through
     * it.
     */
    public final ViewSp1AutocompleteSearchBinding binding;
    /**
     * Set by bind as the config type, an underscore and the id.
     */
    public String trackingId;
    /**
     * Holds "Search Page 1" only when the bound config's page name is exactly that string;
     * otherwise null. It is passed to the logger.
     */
    public String trackedPageName;
    /**
     * Read at the moment of a tap or text change, so it may be set before or after bind.
     */
    public Callback2 callback;
    public SearchPage1Logger logger;
    /**
     * Kept so the next bindContainer can detach it. Without that, each rebind would add another
     * watcher, and a single text change would be submitted once per watcher.
     */
    private SimpleTextWatcher textWatcher;

    /**
     * Inflates the layout into this view, then applies fixed layout params and padding and queues
     * a focus clear.
     */
    public SearchPage1AutocompleteSearchView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ViewSp1AutocompleteSearchBinding inflatedBinding = ViewSp1AutocompleteSearchBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflatedBinding;
        initLayout();
    }

    public SearchPage1AutocompleteSearchView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * A null title hides the title text; any other value, including an empty string, shows it.
     */
    public final void bindTitle(String title) {
        TextView textView = this.binding.titleText;
        Unit unit = null;
        if (title == null) {
        } else {
            ViewExtensionsKt.setVisible(textView, true);
            textView.setText(title);
            unit = Unit.INSTANCE;
        }

        if (unit == null) {
            ViewExtensionsKt.setVisible(textView, false);
        }
    }

    /**
     * A null CTA hides the icon. Otherwise the icon code falls back to fallbackIconCode and the
     * color string is parsed with black as the default. A tap forwards the CTA's action URL
     * through onCtaClicked.
     */
    public final void bindCta(SimpleIconView simpleIconView, SearchPage1AutocompleteSearchCta ctaData, int fallbackIconCode) {
        SimpleIconView boundIconView = null;
        if (ctaData == null) {
        } else {
            setIconVisible(simpleIconView, true);
            simpleIconView.setIcon(IconUtils.getIcon(BooleanUtils.intOrDefault(ctaData.getIconCode(), fallbackIconCode)));
            simpleIconView.setIconColor(AppUtils2.parseColorOrDefault(ctaData.getIconColor(), ResourceUtils.getColor(R.color.black)));
            simpleIconView.setOnClickListener(view -> {
                SearchPage1AutocompleteSearchView.onCtaClicked(SearchPage1AutocompleteSearchView.this, ctaData, view);
            });

            boundIconView = simpleIconView;
        }

        if (boundIconView == null) {
            setIconVisible(simpleIconView, false);
        }
    }

    /**
     * A null container hides the text field. Otherwise the field is shown and its previous watcher
     * is swapped for a new one. The hint and text color come from the container, defaulting to the
     * search string resource and black.
     */
    public final void bindContainer(SearchPage1AutocompleteSearchContainer searchPage1AutocompleteSearchContainer) {
        SearchPage1AutocompleteSearchContainer container = searchPage1AutocompleteSearchContainer;
        Unit unit = null;
        if (searchPage1AutocompleteSearchContainer == null) {
        } else {
            setTextFieldVisible(true);
            OyoEditText oyoEditText = this.binding.editText;
            // The watcher from an earlier bind is removed before a new one is added.
            if (this.textWatcher != null) {
                oyoEditText.removeTextChangedListener(this.textWatcher);
            }
            this.textWatcher = new SimpleTextWatcher() {

                // Non-empty text is sent to the callback at once and the field is emptied.
                // Clearing fires this watcher again with length 0, which the check skips, so each
                // entry is submitted once. For example, typing "d" submits "d" and leaves the
                // field blank.
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable != null) {
                        boolean hasText = editable.length() > 0;
                        if (hasText) {
                            Callback2 callback = SearchPage1AutocompleteSearchView.this.getCallback();
                            if (callback != null) {
                                callback.onTextSubmitted(editable.toString());
                            }
                            Editable text = oyoEditText.getText();
                            if (text != null) {
                                text.clear();
                            }
                        }
                    }
                }
            };
            oyoEditText.addTextChangedListener(this.textWatcher);
            String hint = ResourceUtils.getString(R.string.search);

            oyoEditText.setHint(BooleanUtils.textOrDefault(container.getText(), hint));
            oyoEditText.setTextColor(AppUtils2.parseColorOrDefault(container.getTextColor(), ResourceUtils.getColor(R.color.black)));
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            setTextFieldVisible(false);
        }
    }

    @Override
    public void bind(final SearchPage1AutocompleteSearchConfig searchPage1AutocompleteSearchConfig) {
        Unit unit = null;
        // Example: a config whose type prints as "search" with id 7 gives "search_7".
        this.trackingId = (searchPage1AutocompleteSearchConfig == null ? null : searchPage1AutocompleteSearchConfig.getType()) + "_"
                + String.valueOf(searchPage1AutocompleteSearchConfig == null ? null : Integer.valueOf(searchPage1AutocompleteSearchConfig.getId()));
        String pageName = searchPage1AutocompleteSearchConfig == null ? null : searchPage1AutocompleteSearchConfig.getPageName();
        this.trackedPageName = Intrinsics.areEqual("Search Page 1", pageName) ? "Search Page 1" : null;
        if (searchPage1AutocompleteSearchConfig != null) {
            bindTitle(searchPage1AutocompleteSearchConfig.getTitle());
            SearchPage1AutocompleteSearchData data = searchPage1AutocompleteSearchConfig.getData();
            if (data != null) {
                setView(true);
                setDealFlowVisible(searchPage1AutocompleteSearchConfig.isDealFlow());
                SimpleIconView leftIcon = this.binding.leftIcon;
                // The left icon falls back to icon code 1099 and the right to 463 when the CTA
                // gives none.
                bindCta(leftIcon, data.getLeftCta(), 1099);
                SimpleIconView rightIcon = this.binding.rightIcon;
                bindCta(rightIcon, data.getRightCta(), 463);

                bindContainer(data.getContainer());
                // Logging is optional; the view stays visible once data is bound.
                SearchPage1Logger searchPage1Logger = getLogger();
                if (searchPage1Logger != null) {
                    searchPage1Logger.trackWidgetViewed(this.trackedPageName, searchPage1AutocompleteSearchConfig.getId(), searchPage1AutocompleteSearchConfig.getTitle(), searchPage1AutocompleteSearchConfig.getPosition());
                }
                unit = Unit.INSTANCE;
            }

            if (unit == null) {
                setView(false);
            }

            // Marks the config as handled, so the hide below runs only for a null config.
            unit = Unit.INSTANCE;
        }

        if (unit == null) {
            setView(false);
        }
    }

    @Override
    public void refresh() {
        requestSearchFocus(true);
    }

    @Override
    public void bindWithPayload(SearchPage1AutocompleteSearchConfig data, Object args) {
        bind(data);
    }

    public final void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public final Callback2 getCallback() {
        return this.callback;
    }

    public final void setLogger(SearchPage1Logger searchPage1Logger) {
        this.logger = searchPage1Logger;
    }

    public final SearchPage1Logger getLogger() {
        return this.logger;
    }

    public final void initLayout() {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
        int padding = (int) ResourceUtils.getDimension(R.dimen.padding_dp_16);
        setPadding(padding, padding, padding, padding);
        // The initial request clears focus rather than taking it.
        requestSearchFocus(false);
    }

    /**
     * Posts the change, so it runs later from the field's message queue instead of inside the
     * constructor or refresh call. The focus flag is captured for that later run.
     */
    public final void requestSearchFocus(boolean focus) {
        final OyoEditText oyoEditText = this.binding.editText;

        oyoEditText.post(() -> focusEditText(focus, oyoEditText));
    }

    private final void setView(boolean visible) {
        ViewExtensionsKt.setVisible(this, visible);
    }

    public final void setDealFlowVisible(boolean visible) {
        ViewExtensionsKt.setVisible(this.binding.dealFlowView, visible);
    }

    public final void setIconVisible(SimpleIconView simpleIconView, boolean visible) {
        ViewExtensionsKt.setVisible(simpleIconView, visible);
    }

    public final void setTextFieldVisible(boolean visible) {
        ViewExtensionsKt.setVisible(this.binding.editText, visible);
    }

    /**
     * Implemented by the host. onActionUrlClicked receives an icon CTA's action URL, and
     * onTextSubmitted receives the text typed into the field.
     */
    public interface Callback2 {
        void onActionUrlClicked(String actionUrl);

        void onTextSubmitted(String text);
    }

    /**
     * Does nothing when no callback is set at tap time; otherwise it passes the CTA's action URL
     * as is.
     */
    public static final void onCtaClicked(SearchPage1AutocompleteSearchView searchPage1AutocompleteSearchView, SearchPage1AutocompleteSearchCta searchPage1AutocompleteSearchCta, View view) {
        Callback2 callback = searchPage1AutocompleteSearchView.callback;
        if (callback != null) {
            callback.onActionUrlClicked(searchPage1AutocompleteSearchCta.getActionUrl());
        }
    }

    /**
     * true takes focus and shows the soft keyboard; false only clears focus and makes no keyboard
     * call.
     */
    public static final void focusEditText(boolean focus, OyoEditText oyoEditText) {
        if (focus) {
            oyoEditText.requestFocus();
            AppUtils2.showKeyboardForView(oyoEditText);
        } else {
            oyoEditText.clearFocus();
        }
    }

}
