/*
 * Lets the user type a city into each of several edit fields and shows predictions for the typed
 * text in a list below. setData creates one field per CityConfig and tags each with its index, so
 * onFocusChange can record focusedIndex. Tapping a prediction writes its first trimmed item into
 * the focused field and its config through setCityName. submit hands copies of the configs to the
 * listener: with a single field a picked prediction submits at once, and with two or more the done
 * button does. init must finish before setData, since each field attaches the textWatcher that
 * init creates.
 */
package com.lormevan.consumer.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CityConfig;

import google.place.model.PredictionInterface;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimUtils;
import unnamed.AppUtils;
import unnamed.BaseRecyclerAdapter;
import unnamed.CityAdapter;

public class CitySelectorView extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Fields in the order they were added; each field's index matches its tag and its slot in
     * cityConfigs.
     */
    public List<OyoEditText> editTexts = new ArrayList<>();
    public RecyclerView cityList;
    public CityAdapter cityAdapter;
    public View doneButton;
    public View backButton;
    public OyoLinearLayout editContainer;
    public int editCount = 0;
    public TextWatcher textWatcher;
    public CityConfig[] cityConfigs;
    /**
     * Index of the field that last gained focus; setCityName and close use it.
     */
    public int focusedIndex;
    public CitySelectorListener listener;

    public CitySelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void addEditField(CityConfig config) {
        OyoEditText field = (OyoEditText) LayoutInflater.from(getContext()).inflate(R.layout.city_selector_edit_field, null, true);
        if (!TextUtils.isEmpty(config.hint)) {
            field.setHint(config.hint);
        }
        if (!TextUtils.isEmpty(config.icon)) {
            field.setIconIds(config.icon, null, null, null);
        }
        if (config.cityName != null) {
            field.setText(config.cityName);
        }
        field.setOnFocusChangeListener(this);
        // Tags run 0, 1, 2 and so on in the order fields are added, and restart only after reset.
        field.setTag(new Integer(editCount++));
        field.addTextChangedListener(textWatcher);
        editTexts.add(field);
        editContainer.addView(field);
        field.clearFocus();
        // The done button shows only with two or more fields; with one field, setCityName submits
        // directly.
        doneButton.setVisibility(editCount > 1 ? VISIBLE : GONE);
    }

    /**
     * Updates both the field and the matching config. setText fires the shared textWatcher, so a
     * name of three or more characters starts another prediction fetch.
     */
    public final void setCityName(int focusedIndex, String item) {
        this.editTexts.get(focusedIndex).setText(item);
        cityConfigs[focusedIndex].cityName = item;
        if (editCount == 1) {
            submit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done_button:
                submit();
                break;
            case R.id.back_button:
                listener.onBack();
        }
    }

    /**
     * Needs at least one field, since it hides the keyboard for editTexts.get(focusedIndex). The
     * view is set to GONE only when the slide animation ends.
     */
    public void close() {
        AppUtils.hideKeyboard(editTexts.get(focusedIndex));
        listener.onClosed();
        ValueAnimator animation = AnimUtils.animateSlide(this, 3, true);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.GONE);
            }
        });
        animation.start();
    }

    /**
     * Removes every field and restarts tags and focus at 0. cityConfigs is left as it is, so a
     * later setData supplies the new configs.
     */
    public void reset() {
        cityAdapter.clearPredictions();
        cityAdapter.reset();
        editContainer.removeAllViews();
        editCount = 0;
        focusedIndex = 0;
        editTexts = new ArrayList<>();
    }

    /**
     * Copies the type and name of each of the first editCount configs. The toast appears only when
     * every name is empty; otherwise all copies are passed on, so "Pune" and "" yield two configs,
     * the second with an empty name.
     */
    public final void submit() {
        CityConfig[] citiesSelected = new CityConfig[editCount];
        boolean emptyResult = true;
        for (int i = 0; i < editCount; i++) {
            citiesSelected[i] = new CityConfig(cityConfigs[i].cityType, cityConfigs[i].cityName);
            if (!TextUtils.isEmpty(cityConfigs[i].cityName)) {
                emptyResult = false;
            }
        }
        if (emptyResult)
            AppUtils.showToast("Please enter city");
        else
            listener.onDone(citiesSelected);
    }

    public final void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.city_selector_layout, this, true);
        cityList = (RecyclerView) rootView.findViewById(R.id.hint_city_list);
        doneButton = findViewById(R.id.done_button);
        doneButton.setOnClickListener(this);
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        editContainer = (OyoLinearLayout) findViewById(R.id.edit_text_container);

        cityAdapter = new CityAdapter(rootView.getContext());
        cityAdapter.initAdapter();
        cityAdapter.setBookingItemListener(new BaseRecyclerAdapter.BookingItemListener() {

            @Override
            public void onItemClick(int position) {
                PredictionInterface placeQuery = cityAdapter.getPrediction(position);
                setCityName(focusedIndex, AppUtils.getFirstTrimmedItem(placeQuery.getDescription()));
            }
        });
        cityList.setLayoutManager(new LinearLayoutManager(getContext()));
        cityList.setAdapter(cityAdapter);

        // After trimming, empty text clears the predictions, three or more characters fetch them
        // in lower case, and one or two characters leave the list unchanged. For example, "  De "
        // trims to "De" and does nothing.
        textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().trim();
                if (query.length() == 0) {
                    cityAdapter.clearPredictions();
                }
                if (!TextUtils.isEmpty(query) && query.length() >= 3) {
                    cityAdapter.fetchPredictions(query.toLowerCase());
                }
            }
        };
    }

    public void setData(CityConfig[] cities) {
        cityConfigs = cities;
        for (int i = 0; i < cityConfigs.length; i++) {
            // A null entry gets a placeholder config with type -1 and no name for its field, while
            // the array entry itself stays null.
            CityConfig config = cityConfigs[i] == null ? new CityConfig(-1, null) : cityConfigs[i];
            addEditField(config);
        }
    }

    public void setFocusCity(int position) {
        this.editTexts.get(position).requestFocus();
    }

    public void setListener(CitySelectorListener listener) {
        this.listener = listener;
    }

    /**
     * Without animation the translation is reset to 0, so the view sits at its laid-out position.
     */
    public void show(boolean animate) {
        setVisibility(View.VISIBLE);
        if (animate)
            AnimUtils.animateSlide(this, 3, false).start();
        else {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        OyoEditText editText = (OyoEditText) v;
        // A focused field is raised by 6 dp and marked activated; losing focus reverses both and
        // returns.
        AppUtils.setElevation(editText, AppUtils.dpToPx(hasFocus ? 6f : 0f));
        editText.setActivated(hasFocus);
        if (!hasFocus) return;
        // Only fields with the edit_city_field id update focusedIndex from their tag, clear the
        // old predictions and open the keyboard.
        if (v.getId() == R.id.edit_city_field) {
            focusedIndex = (Integer) v.getTag();
            cityAdapter.clearPredictions();
            AppUtils.showKeyboardForView(editText);
        }
    }

    /**
     * Receives the selected cities from submit, back-button clicks and the close event.
     */
    public interface CitySelectorListener {
        void onDone(CityConfig[]cities);
        void onBack();
        void onClosed();
    }
}
