/*
 * A consent row that shows a description, a logo and a switch. Switch changes made by the user go
 * to the injected presenter, and turning the switch on also sends an analytics event on a
 * background executor. init throws unless the context is a BaseActivity, because the component
 * that injects the presenter is built from that activity. The ValueResult methods hideView,
 * showConsentSwitch and setData let the bound logic hide the row, show the switch, or fill it from
 * a ConsentModel.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.api.model.ConsentModel;

import javax.inject.Inject;

import unnamed.BackgroundExecutor;
import unnamed.DrawableUtils;
import unnamed.EcommerceAnalytics;
import unnamed.Logger2;
import unnamed.OptinViewComponent;
import unnamed.OptinViewModule;
import unnamed.ResourceUtils;
import unnamed.StateChangeListener;
import unnamed.ValueResult;
import unnamed.AppUtils2;

public class OptinView extends OyoConstraintLayout implements CompoundButton.OnCheckedChangeListener, ValueResult {
	
	public OyoTextView titleView;
	public View separatorView;
	public OyoSwitch consentSwitch;
	public AppCompatImageView logoImage;
	public OyoProgressBar progressBar;
	
	public boolean showSeparator;
	public boolean showSwitch;
	public String consentText = "";
	public String gaCategory;
	
	/**
	 * Injected at the very end of init and null before that, so updatePresenterState must not run
	 * earlier.
	 */
	@Inject public StateChangeListener presenter;
	
	public OptinView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * notifyConsentStore is true for user taps and false when the status is set from code.
	 */
	public final void updatePresenterState(boolean isChecked, boolean notifyConsentStore) {
		presenter.onStateChanged(isChecked, notifyConsentStore);
	}

	public String getDescription(ConsentModel consentModel) {
		// Falls back to the whatsapp_optin string when the model's description is null or empty.
		return !TextUtils.isEmpty(consentModel.consentDescription) ? consentModel.consentDescription :
				ResourceUtils.getString(R.string.whatsapp_optin);
	}
	
	public final void init(Context context, AttributeSet attrs) {
		
		if (!(context instanceof BaseActivity)) {
			throw new IllegalArgumentException("context should be instance of Base Activity");
		}
		
		LayoutInflater.from(context).inflate(R.layout.optin_view, this, true);
		
		final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OptinView);
		
		if(typedArray != null) {
			try {
				// Both flags default to true when the attribute is absent, and are reset to true
				// if reading fails.
				showSeparator = typedArray.getBoolean(1, true);
				showSwitch = typedArray.getBoolean(0, true);
			} catch (Exception exception) {
				showSeparator = true;
				showSwitch = true;
				Logger2.INSTANCE.logException(exception);
			} finally {
				typedArray.recycle();
			}
		}
		
		logoImage = (AppCompatImageView) findViewById(R.id.optin_logo);
		titleView = (OyoTextView) findViewById(R.id.optin_title);
		separatorView = findViewById(R.id.optin_seperator);
		consentSwitch = (OyoSwitch) findViewById(R.id.optin_switch);
		progressBar = (OyoProgressBar) findViewById(R.id.optin_progress_bar);
		
		if(!showSeparator) separatorView.setVisibility(GONE);
		if(!showSwitch) consentSwitch.setVisibility(GONE);
		
		AppUtils2.setViewBackground(logoImage,
				DrawableUtils.createStrokeDrawable(ResourceUtils.getColor(R.color.whatsapp_green), AppUtils2.dpToPx(5.0f)));
		// The listener is set before injection, but it only reaches the presenter on a user press,
		// which cannot happen during init.
		consentSwitch.setOnCheckedChangeListener(this);
		setUpViewComponent((BaseActivity) context);
	}

	public void scheduleToggleEvent (String ctaLabel) {
		// No event is sent without a category, so views never given one through setGaCategory stay
		// silent.
		if (gaCategory == null) {
			return;
		}

		BackgroundExecutor.getInstance().execute(() -> sendToggleEvent(ctaLabel));
	}

	private  void sendToggleEvent(String title) {
		new EcommerceAnalytics().sendEvent(this.gaCategory, "Toggle used", title);
	}

	private void setUpViewComponent(BaseActivity baseActivity) {
		OptinViewComponent
				.builder()
				.component(new OptinViewModule(this, baseActivity))
				.build()
				.inject(this);
	}

	@Override
	public void hideView() {
		setVisibility(GONE);
	}

	@Override
	public void showConsentSwitch(boolean isOptIn) {
		consentSwitch.setVisibility(VISIBLE);
		consentSwitch.setChecked(isOptIn);
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// setChecked from code (in setData, setConsentStatus and showConsentSwitch) also fires
		// this callback, but the switch is not pressed then, so only user taps reach the presenter
		// and analytics.
		if(compoundButton.isPressed() && compoundButton.getId() == R.id.optin_switch) {
			updatePresenterState(isChecked, true);
			if (isChecked) {
				scheduleToggleEvent(this.consentText);
			}
		}
	}

	/**
	 * The presenter is told first with notification off; the setChecked that follows is then
	 * ignored by onCheckedChanged because the switch is not pressed.
	 */
	public void setConsentStatus(boolean status) {
		updatePresenterState(status, false);
		consentSwitch.setChecked(status);
	}

	public void setGaCategory(String gaCategory) {
		this.gaCategory = gaCategory;
	}

	@Override
	public void setData(ConsentModel consentModel) {
		titleView.setText(getDescription(consentModel));
		consentSwitch.setChecked(consentModel.hasConsent());
		// The same description is kept as the analytics label sent when the user turns consent on.
		this.consentText = getDescription(consentModel);
	}
}
