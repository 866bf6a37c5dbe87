/*
 * Renders one selectable language row. bind() fills in the title (with an optional tag drawn as a
 * small bold superscript in the primary colour), the subtitle and an optional icon. It also marks
 * the row whose language code equals the selected code with a bold title and a different icon
 * colour. initView() inflates the row layout into this view and looks up the three child views,
 * and the constructors run it, so it always happens before bind(). bind() stores the config and
 * language code that a later tap reports to the LocaleSelectListener set through setListener().
 */
package com.lormevan.consumer.changelanguage.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.changelanguage.model.LocaleItemConfig;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.IconUtils;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public class LocaleListItemView extends ConstraintLayout implements View.OnClickListener {

    public OyoTextView titleView;
    public OyoTextView subtitleView;
    public IconTextView iconView;
    public LocaleSelectListener listener;
    public String languageCode;
    public LocaleItemConfig config;

    public LocaleListItemView(Context context) {
        this(context, null);
    }

    public LocaleListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocaleListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds the title text as "title tag" when the tag is non-empty. All four spans run from the
     * end of the title to the end of the text, so the joining space is styled with the tag. For
     * title "English" and tag "New", spanText is "English New" and the spans cover indices 7 to
     * 11.
     */
    private void setSpanTitle(LocaleItemConfig config) {

        String title = config.getTitle();
        String tag = config.getTag();

        boolean hasTag = !StringUtils4.isEmpty(tag);

        String spanText = hasTag ? title + " " + tag : title;
        SpannableString spannableString = new SpannableString(spanText);

        if (hasTag) {
            int color = ResourceUtils.getColor(R.color.colorPrimary);
            int startIndex = title.length();
            int endIndex = spanText.length();

            spannableString.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, 0);

            spannableString.setSpan(new SuperscriptSpan(), startIndex, endIndex, 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.75f), startIndex, endIndex, 0);
        }

        titleView.setText(spannableString);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout and findViewById on this view finds them. It replaces the layout params
     * with match-parent width and wrap-content height, and it registers this view as its own click
     * listener.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.locale_list_item_view, this, true);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        titleView = findViewById(R.id.tv_nliv_title_locale);
        subtitleView = findViewById(R.id.tv_nliv_subtitle_locale);
        iconView = findViewById(R.id.iv_nliv_icon_locale);

        setOnClickListener(this);
    }

    /**
     * Applies one locale config to the row. Every branch sets visibility and style in both
     * directions, so a reused row keeps nothing from its previous config. selectedLanguageCode may
     * be null, because equals is called on the config's code, which must therefore be non-null.
     */
    public void bind(LocaleItemConfig config, String selectedLanguageCode) {
        setSpanTitle(config);

        this.config = config;

        // An empty subtitle leaves its space reserved (INVISIBLE) so rows keep the same height. A
        // non-empty subtitle sets the view back to VISIBLE for recycled rows.
        if (!TextUtils.isEmpty(config.getSubTitle())) {
            subtitleView.setText(config.getSubTitle());
            subtitleView.setVisibility(VISIBLE);
        } else {
            subtitleView.setVisibility(INVISIBLE);
        }

        languageCode = config.getLanguageCode();

        // An icon code of 0 means no icon and collapses the icon view (GONE), whereas an empty
        // subtitle keeps its space. Otherwise the code is mapped through IconUtils to a string
        // resource, and that string is handed to the icon view as its icon name.
        if (config.getIconCode() != 0) {
            int iconRes = IconUtils.getIcon(config.getIconCode()).iconId;
            String detail = ResourceUtils.getString(iconRes);

            iconView.setIconNames(detail, null, null, null);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }

        // The selected row gets a bold title and the green selector colour on its icon. Other rows
        // go back to normal weight and the border fill colour. The typeface keeps its current
        // family and only its style changes.
        if (config.getLanguageCode().equals(selectedLanguageCode)) {
            titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
            iconView.setIconAndTextColor(ResourceUtils.getColor(R.color.btn_green_selector));
        } else {
            titleView.setTypeface(titleView.getTypeface(), Typeface.NORMAL);
            iconView.setIconAndTextColor(ResourceUtils.getColor(R.color.border_fill_color));
        }
    }

    /**
     * Reports the code and title stored by the last bind(), so bind() must have run first because
     * config is read here. With no listener set, taps are ignored.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onLocaleSelected(languageCode, config.getTitle());
        }
    }

    public void setListener(LocaleSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a tapped row, receiving the row's language code and its plain title without the
     * tag.
     */
    public interface LocaleSelectListener {
        void onLocaleSelected(String localeCode, String localeTitle);
    }
}
