/*
 * Drives a landing-screen search header that switches between a tappable city line and a toolbar
 * with a text field plus clear, voice and back buttons, and reports input to a
 * LandingHeaderListener. Text changes pass from the DebounceQuerySearchListener registered in
 * setListener, through a 100 ms BackgroundExecutor post, into onTextChanged, which either forwards
 * a non-empty query or signals an empty state. screenState from updateScreenState and
 * searchPending from setSearchQuery decide, through isSearchMode, whether clearing the text also
 * hides the header. Focus and keyboard work waits 200 ms on the root view via postDelayedOnRoot.
 */
package com.lormevan.consumer.search.landing.header.view;

import unnamed.AppUtils2;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Lifecycle;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.search.city.model.SearchContainerRightCta;
import com.lormevan.consumer.search.city.model.SearchHeaderData;
import com.lormevan.consumer.ui.view.DebounceQuerySearchListener;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AnimationHelper;
import unnamed.AbConfigManager;
import unnamed.ActivityNavigator;
import unnamed.BackgroundExecutor;
import unnamed.DateRoomSelectionData;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import unnamed.IconUtils;
import unnamed.LandingHeaderListener;
import unnamed.LandingHeaderContract;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ResourceUtils;
import unnamed.SimpleTextWatcher;
import kotlin.Unit;
import unnamed.ViewUtils;

public final class LandingHeaderViewV2 extends LinearLayout implements View.OnClickListener,
        LandingHeaderContract {
    public View cityDescLayout;
    public OyoTextView cityText;
    public View clearButton;
    public OyoEditText editText;
    public LandingHeaderListener listener;
    public View mainToolBar;
    public SimpleIconView backIcon;
    /**
     * Sent to the listener with every dispatched query, and reset to null when the text is emptied
     * in search mode.
     */
    public String pendingText;
    /**
     * Only setSearchQuery changes it, to true, and nothing here resets it, so after the first
     * query search mode depends only on screenState.
     */
    public boolean searchPending;
    /**
     * Only 1 and 2 get handling here: 1 shows the toolbar and, with searchPending, enables search
     * mode, while 2 shows the city line; other values are stored but change no views.
     */
    public int screenState;
    public View searchBarLayout;
    public View speechIcon;
    public View speechSeparator;
    public final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            final String obj = editable.toString().trim();
            BackgroundExecutor.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LandingHeaderViewV2.this.onTextChanged(obj, false);
                }
            }, 100);
        }
    };
    /**
     * Only setHeaderVisible changes it after construction, and it gates setVisibility, so repeated
     * show or hide calls do nothing.
     */
    public boolean visible;

    /**
     * Shows the keyboard before replacing the text, then puts the cursor after the last character:
     * for "goa" the selection index is 3. The null check guards getText, which may return null.
     */
    public static final void setTextAndSelect(OyoEditText oyoEditText, String query) {
        AppUtils2.showKeyboardForView(oyoEditText);
        oyoEditText.setText(query);
        Editable text = oyoEditText.getText();
        if (text != null) {
            oyoEditText.setSelection(text.toString().length());
        }
    }

    private static void getActiveHeaderMode$annotations() {
    }

    /**
     * A null or empty query hides the clear button and calls showEmpty, and only in search mode
     * does it also drop pendingText, hide the whole header and close the keyboard. A non-empty
     * query is forwarded with submit, which among the callers here is true only from the keyboard
     * search action in handleEditorAction.
     */
    public final void onTextChanged(String query, final boolean submit) {
        if (!TextUtils.isEmpty(query)) {
            View clearButton = this.clearButton;
            if (clearButton != null) {
                clearButton.setVisibility(View.VISIBLE);
            }
            dispatchSearch(query, submit);
            return;
        }
        View clearButton = this.clearButton;
        if (clearButton != null) {
            clearButton.setVisibility(View.GONE);
        }
        notifyClear();
        if (isSearchMode()) {
            this.pendingText = null;
            setHeaderVisible(false, null);
            AppUtils2.hideKeyboard(this);
        }
    }

    @Override
    public void setSearchQuery(String query, String pendingText) {
        this.searchPending = true;
        if (isSearchMode()) {
            this.pendingText = pendingText;
            setHeaderVisible(true, null);
            // The text is set 200 ms later, after the field takes focus; setText fires the
            // text-change listeners added in setListener, so the query then reaches onTextChanged
            // like typed input.
            postSearchText(query);
        }
    }

    public final void postSearchText(final String str) {
        final OyoEditText oyoEditText = this.editText;
        if (oyoEditText != null) {
            postDelayedOnRoot(new Runnable() {
                @Override
                public final void run() {
                    LandingHeaderViewV2.setTextAndSelect(oyoEditText, str);
                }
            });
        }
    }

    /**
     * Waits 200 ms on the root view, then requests focus on the field and runs the task. A null
     * task is allowed and gives just the focus request, which is how setLandingHeaderListener uses
     * it.
     */
    public final void postDelayedOnRoot(final Runnable runnable) {
        getRootView().postDelayed(new Runnable() {
            @Override
            public final void run() {
                LandingHeaderViewV2.requestFocusAndRun(LandingHeaderViewV2.this, runnable);
            }
        }, 200);
    }

    public static final void requestFocusAndRun(LandingHeaderViewV2 headerView, Runnable runnable) {
        OyoEditText oyoEditText = headerView.editText;
        if (oyoEditText != null) {
            oyoEditText.requestFocus();
        }
        if (runnable != null) {
            runnable.run();
        }
    }

    public final boolean isSearchMode() {
        // True only after setSearchQuery has run and while screenState is 1; for example
        // searchPending true with screenState 2 gives false.
        return this.searchPending && this.screenState == 1;
    }

    /**
     * Passes the current pendingText alongside the query; with no listener set, the query goes
     * nowhere.
     */
    public final void dispatchSearch(String query, boolean submit) {
        LandingHeaderListener landingHeaderListener = this.listener;
        if (landingHeaderListener != null) {
            landingHeaderListener.onSearchClicked(query, submit, this.pendingText);
        }
    }

    public final void notifyClear() {
        LandingHeaderListener landingHeaderListener = this.listener;
        if (landingHeaderListener != null) {
            landingHeaderListener.showEmpty();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // In search mode back only empties the field, and any hiding of the header then
                // comes from the text listeners reacting to the empty text; outside search mode
                // the listener is asked to close.
                if (isSearchMode()) {
                    OyoEditText oyoEditText = this.editText;
                    if (oyoEditText != null) {
                        oyoEditText.setText("");
                        return;
                    }
                    return;
                }
                LandingHeaderListener landingHeaderListener = this.listener;
                if (landingHeaderListener != null) {
                    landingHeaderListener.onCloseClicked();
                    return;
                }
                return;
            case R.id.clear:
                // Emptying the field is all this does; the clear button and the empty state are
                // updated once the change reaches onTextChanged.
                OyoEditText oyoEditText = this.editText;
                if (oyoEditText != null) {
                    oyoEditText.setText("");
                    return;
                }
                return;
            // Tapping the city line swaps it for the toolbar, like updateScreenState(1), but leaves
            // screenState unchanged, then opens the keyboard once focus is set.
            case R.id.search_bar_city_desc_layout:
                View toolBar = this.mainToolBar;
                if (toolBar != null) {
                    toolBar.setVisibility(View.VISIBLE);
                }
                View descLayout = this.cityDescLayout;
                if (descLayout != null) {
                    descLayout.setVisibility(View.GONE);
                }
                postDelayedOnRoot(new Runnable() {
                    @Override
                    public final void run() {
                        LandingHeaderViewV2.showKeyboardForEditText(LandingHeaderViewV2.this);
                    }
                });
                return;
            case R.id.speech_icon:
                LandingHeaderListener landingHeaderListener2 = this.listener;
                if (landingHeaderListener2 != null) {
                    // Reports the current screenState to the listener before voice search opens.
                    landingHeaderListener2.onTabSelected(this.screenState);
                }
                // The cast requires the view's context to be a BaseActivity, and the screen name
                // follows screenState, so state 1 passes "Search Page 1".
                new ActivityNavigator((BaseActivity) getContext()).openVoiceSearch(getActiveScreenName());
                return;
            default:
                return;
        }
    }

    public static final void showKeyboardForEditText(LandingHeaderViewV2 headerView) {
        AppUtils2.showKeyboardForView(headerView.editText);
    }

    @Override
    public String getActiveScreenName() {
        // Any state other than 1 and 2, including the initial 0, maps to an empty name.
        switch (this.screenState) {
            case 1:
                return "Search Page 1";
            case 2:
                return "Search Page 2";
            default:
                return "";
        }
    }

    public String getSearchText() {
        AppCompatEditText appCompatEditText = this.editText;
        // The field text is read as it stands, without the trimming that the text watcher field
        // applies.
        return String.valueOf(appCompatEditText != null ? appCompatEditText.getText() : null);
    }

    @Override
    public void setCityName(String cityName) {
        OyoTextView oyoTextView = this.cityText;
        if (oyoTextView != null) {
            // The city name is passed as the format argument of the where_in string resource.
            oyoTextView.setText(ResourceUtils.getString(R.string.where_in, cityName));
        }
    }

    @Override
    public void setDateRoomData(DateRoomSelectionData dateRoomSelectionData) {
    }

    @Override
    public void setLandingHeaderListener(LandingHeaderListener landingHeaderListener) {
        this.listener = landingHeaderListener;
        // With a null task this only requests focus on the field after 200 ms.
        postDelayedOnRoot(null);
    }

    @Override
    public void setListener(final LifecycleOwner lifecycleHost) {
        View descLayout = this.cityDescLayout;
        if (descLayout != null) {
            descLayout.setOnClickListener(this);
        }
        View toolBar = this.mainToolBar;
        if (toolBar != null) {
            toolBar.setOnClickListener(this);
        }
        OyoEditText oyoEditText = this.editText;
        if (oyoEditText != null) {
            Lifecycle lifecycle = lifecycleHost.getLifecycle();
            // Each query the listener emits is posted 100 ms later on BackgroundExecutor into
            // onTextChanged as a non-submit; returning Unit.INSTANCE meets the Function1 contract.
            oyoEditText.addTextChangedListener(new DebounceQuerySearchListener(lifecycle, new Function1() {
                @Override
                public Object invoke(Object query) {
                    final String str = (String) query;
                    BackgroundExecutor.getInstance().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            LandingHeaderViewV2.this.onTextChanged(str, false);
                        }
                    }, 100);
                    return Unit.INSTANCE;
                }
            }));
        }
        OyoEditText oyoEditText2 = this.editText;
        if (oyoEditText2 != null) {
            oyoEditText2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    return LandingHeaderViewV2.handleEditorAction(LandingHeaderViewV2.this, textView, actionId, keyEvent);
                }
            });
        }
        View clearButton = this.clearButton;
        if (clearButton != null) {
            clearButton.setOnClickListener(this);
        }
        View speechIcon = this.speechIcon;
        if (speechIcon != null) {
            speechIcon.setOnClickListener(this);
        }
        SimpleIconView simpleIconView = this.backIcon;
        if (simpleIconView != null) {
            simpleIconView.setOnClickListener(this);
        }
    }

    /**
     * Only IME_ACTION_SEARCH submits the current field text. Returning false leaves every action
     * unconsumed, so the platform's default handling still runs afterwards.
     */
    public static final boolean handleEditorAction(LandingHeaderViewV2 headerView, TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            OyoEditText oyoEditText = headerView.editText;
            headerView.onTextChanged(String.valueOf(oyoEditText != null ? oyoEditText.getText() : null), true);
        }
        return false;
    }

    @Override
    public void updateScreenState(int state) {
        if (state == 1) {
            View toolBar = this.mainToolBar;
            if (toolBar != null) {
                toolBar.setVisibility(View.VISIBLE);
            }
            View descLayout = this.cityDescLayout;
            if (descLayout != null) {
                descLayout.setVisibility(View.GONE);
            }
        } else if (state == 2) {
            View toolBar = this.mainToolBar;
            if (toolBar != null) {
                toolBar.setVisibility(View.GONE);
            }
            View descLayout = this.cityDescLayout;
            if (descLayout != null) {
                descLayout.setVisibility(View.VISIBLE);
            }
            if (this.searchPending) {
                setHeaderVisible(true, null);
            }
            AppUtils2.hideKeyboard(this);
        }
        // Stored for every value, so isSearchMode and getActiveScreenName see it afterwards.
        this.screenState = state;
    }

    @Override
    public void setSearchContainer(SearchHeaderData.SearchContainer searchContainer, boolean voiceEnabled) {
        OyoEditText oyoEditText = this.editText;
        if (oyoEditText != null) {
            oyoEditText.setHint(searchContainer.getText());
        }
        // The cast means the speech_icon view in the layout must be a SimpleIconView.
        SimpleIconView simpleIconView = (SimpleIconView) this.speechIcon;
        SearchContainerRightCta rightIcon = searchContainer.getRightIcon();
        if (voiceEnabled && rightIcon.getVoiceIconCode() != 0) {
            View separator = this.speechSeparator;
            if (separator != null) {
                separator.setVisibility(View.VISIBLE);
            }
            if (simpleIconView != null) {
                simpleIconView.setVisibility(View.VISIBLE);
            }
            if (simpleIconView != null) {
                simpleIconView.setIcon(IconUtils.getIcon(rightIcon.getVoiceIconCode()));
                return;
            }
            return;
        }
        View separator = this.speechSeparator;
        if (separator != null) {
            separator.setVisibility(View.GONE);
        }
        if (simpleIconView != null) {
            simpleIconView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHeaderVisible(boolean show, Boolean showKeyboard) {
        if (show) {
            if (!this.visible) {
                setVisibility(View.VISIBLE);
                this.visible = true;
            }
        } else if (this.visible) {
            setVisibility(View.GONE);
            this.visible = false;
        }
        if (showKeyboard != null) {
            if (showKeyboard.booleanValue()) {
                AppUtils2.showKeyboardForView(this.editText);
            } else {
                AppUtils2.hideKeyboard(this.editText);
            }
        }
    }

    @Override
    public void animateEntry() {
        AnimationHelper.animateProperty(this.searchBarLayout, View.TRANSLATION_Y, ResourceUtils.getInteger(R.integer.anim_duration_long), AppUtils2.dpToPx(48.0f), 0.0f);
    }

    // Bits 2 and 4 of the mask pick the default attribute set and style attribute.
    public LandingHeaderViewV2(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LandingHeaderViewV2(Context context, AttributeSet attributeSet) {
        // Mask 4 makes the style attribute default to 0 while the given attribute set is kept.
        this(context, attributeSet, 0, 4, null);
    }

    public LandingHeaderViewV2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Starts true to match the inflated view being shown, so the first setHeaderVisible(false,
        // ...) really hides it.
        this.visible = true;
        // Attaching the layout to this view makes each findViewById below search inside it; an id
        // the layout lacks leaves its field null, and every use checks for that.
        LayoutInflater.from(context).inflate(R.layout.header_landing_v2, this, true);
        this.searchBarLayout = findViewById(R.id.searchbar_landing_layout);
        this.cityDescLayout = findViewById(R.id.search_bar_city_desc_layout);
        this.cityText = (OyoTextView) findViewById(R.id.search_bar_city_tv);
        this.mainToolBar = findViewById(R.id.search_bar_main_tool_bar);
        this.editText = (OyoEditText) findViewById(R.id.auto_complete_text_view);
        this.clearButton = findViewById(R.id.clear);
        this.speechIcon = findViewById(R.id.speech_icon);
        this.backIcon = (SimpleIconView) findViewById(R.id.back);
        this.speechSeparator = findViewById(R.id.siv_speech_icon_seperataor);
        // imeOptions 1 is IME_ACTION_NONE and 3 is IME_ACTION_SEARCH. With free search disabled,
        // the keyboard is not set up for the search action that handleEditorAction treats as a
        // submit.
        if (AbConfigManager.getInstance().isFreeSearchDisabled()) {
            OyoEditText oyoEditText = this.editText;
            if (oyoEditText != null) {
                oyoEditText.setImeOptions(1);
                return;
            }
            return;
        }
        OyoEditText oyoEditText = this.editText;
        if (oyoEditText != null) {
            oyoEditText.setImeOptions(3);
        }
    }
}
