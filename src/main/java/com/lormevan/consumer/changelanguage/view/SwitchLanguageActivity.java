/*
 * Lists the available languages and asks the user to confirm a switch. onCreate() reads optional
 * "locale" and "source" extras, sets up a RecyclerView whose adapter receives localeListener, then
 * creates and starts a SwitchLanguagePresenter. onResume() and onDestroy() forward to the
 * presenter's resume() and stop(). The presenter calls back through the LocaleView methods:
 * showLocales() fills the list, and row taps reach onLocaleChanged(), whose dialog asks the
 * presenter to change language on confirmation.
 */
package com.lormevan.consumer.changelanguage.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.changelanguage.LanguageInteractor;
import com.lormevan.consumer.changelanguage.SwitchLanguagePresenter;
import com.lormevan.consumer.changelanguage.model.LocaleItemConfig;
import com.lormevan.consumer.ui.view.ContentLayout;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.CustomAlertDialog;
import unnamed.DrawableUtils;
import unnamed.LanguagePresenter;
import unnamed.LocaleListAdapter;
import unnamed.LocaleView;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public class SwitchLanguageActivity extends BaseActivity implements LocaleView {
    public SwitchLanguagePresenter presenter;
    public RecyclerView recyclerView;
    public ContentLayout contentLayout;
    public LocaleListAdapter adapter;
    /**
     * Locale passed in by the caller, or null when the intent has no "locale" extra. showLocales()
     * uses it to decide whether the screen can close at once.
     */
    public String initialLocale = null;

    /**
     * Method reference that routes row taps to onLocaleChanged(). It is handed to the adapter in
     * onCreate().
     */
    public LocaleListItemView.LocaleSelectListener localeListener = this::onLocaleChanged;

    /**
     * Static accessor the dialog listener's anonymous class uses to reach the presenter.
     */
    public static SwitchLanguagePresenter getPresenter(SwitchLanguageActivity activity) {
        return activity.presenter;
    }

    /**
     * Shows a confirmation dialog whose message has the chosen language's title formatted into it.
     * The positive button asks the presenter to change to localeCode, passing true as the second
     * argument. The negative button only hides the dialog.
     */
    @Override
    public void onLocaleChanged(final String localeCode, String localeTitle) {

        String msg = ResourceUtils.getFormattedString(R.string.language_change_title, localeTitle);
        String positive = ResourceUtils.getString(R.string.ok_caps);

        final CustomAlertDialog dialog = new CustomAlertDialog.Builder(this, msg, positive)
                        .setTitleResource(R.string.cancel)
                        .setTitleSize(18)
                        .setTransparent(true)
                        .build();

        dialog.getWindow().setDimAmount(.8f);
        dialog.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.border_fill_color), AppUtils2.dpToPx(4)));

        dialog.setListener(new CustomAlertDialog.DialogClickListener() {
            @Override
            public void onPositiveClick() {
                getPresenter(SwitchLanguageActivity.this).changeLanguage(localeCode, true);
            }

            @Override
            public void onNegativeClick() {
                dialog.hide();
            }
        });

        dialog.show();
        // Margins of 60dp left and right are applied after show(), through the dialog's delayed
        // setter.
        dialog.setMarginsDelayed(AppUtils2.dpToPx(60), 0, AppUtils2.dpToPx(60), 0);
    }

    /**
     * Returns early once the activity is finishing or destroyed, so a late call from the presenter
     * does not touch the layout. Otherwise it shows the content state.
     */
    @Override
    public void onDismiss() {
        if (isFinishingOrDestroyed()) {
            return;
        }

        contentLayout.showContent();
    }

    /**
     * Switches the content layout to its progress state, with the same early return as
     * onDismiss().
     */
    @Override
    public void showError() {
        if (isFinishingOrDestroyed()) {
            return;
        }

        contentLayout.showProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_language);
        initOyoToolbar();
        setToolbarTitleText(ResourceUtils.getString(R.string.switch_language));

        Intent intent = getIntent();
        String source = null;
        if (intent != null) {
            // Each extra falls back to null when absent, so both the locale and the source may be
            // null later on.
            initialLocale = intent.hasExtra("locale") ? intent.getStringExtra("locale") : null;
            source = intent.hasExtra("source") ? intent.getStringExtra("source") : null;
        }

        contentLayout = findViewById(R.id.content_lyt_switcher);

        recyclerView = findViewById(R.id.rv_npv_items_locale);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new LocaleListAdapter(localeListener);
        recyclerView.setAdapter(adapter);

        // The possibly null source goes to the presenter. start() runs last, after the adapter and
        // presenter fields are set, because the presenter calls back into this activity.
        presenter = new SwitchLanguagePresenter(new LanguageInteractor(), new LanguagePresenter(this),
                this, source);
        presenter.start();
    }

    @Override
    public void onDestroy() {
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    /**
     * When a locale was passed in and the presenter reports it matches one in the list, the
     * activity finishes. The adapter still receives the list in either case. An empty or null
     * initialLocale skips the match.
     */
    @Override
    public void showLocales(List<LocaleItemConfig> locales) {
        if (!StringUtils4.isEmpty(initialLocale)) {
            if (presenter.matchLanguage(initialLocale, locales)) {
                finish();
            }
        }
        adapter.setLocales(locales);
    }

    /**
     * Fixed source label for this screen, independent of the "source" extra.
     */
    @Override
    public String getSource() {
        return "Switch Language";
    }
}
