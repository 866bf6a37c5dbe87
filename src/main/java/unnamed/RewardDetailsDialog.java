package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import androidx.databinding.DataBindingUtil;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.referral.milestone.model.ReferralCtaModel;
import com.lormevan.consumer.shakeandwin.model.IconLabelCta;
import com.lormevan.consumer.shakeandwin.model.RewardDetailsInfo;

/**
 * Dialog that shows one RewardDetailsInfo. The constructor inflates the layout through data
 * binding and makes this class the click listener for its views. bind fills texts, images and the
 * buttons, and optionally shows the main CTA and a share-app row. onClick maps view ids to
 * RewardActionListener calls; for the main CTA and share app, it also records tracking on a
 * background executor when a referral code is set. The cancel flags are mirrored locally so that a
 * tap on the container dismisses only when both are on. bind must run before any CTA click,
 * because onClick reads rewardInfo.
 */
public class RewardDetailsDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Stays null if the dialog had no window at construction, since initViews then returns before
     * inflating.
     */
    public ShakeWinDialogBinding2 binding;
    public RewardActionListener listener;
    /**
     * Mirrors the dialog's cancel flags for onClick; outside-tap dismissal is off until
     * setCanceledOnTouchOutside(true).
     */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside;
    public String referralCode;
    public RewardDetailsInfo rewardInfo;
    public InviteFriendsPresenter tracker = new InviteFriendsPresenter();

    public RewardDetailsDialog(Context context) {
        super(context);
        initViews();
    }

    public final void trackDeepLinkAsync(ReferralCtaModel cta) {
        // Tracking is skipped when the referral code is empty or the CTA is null, and otherwise
        // runs off the calling thread.
        if (!StringUtils4.isEmpty(referralCode) && cta != null) {
            BackgroundExecutor.getInstance().execute(() -> trackDeepLink(cta));
        }
    }

    private void trackDeepLink(ReferralCtaModel cta) {
        tracker.trackMainCta(referralCode, cta.getDeepLink());
    }

    public final void trackShareAppAsync(ShareAppsWidgetsConfig cta) {
        if (!StringUtils4.isEmpty(referralCode) && cta != null) {
            BackgroundExecutor.getInstance().execute(() -> trackShareApp(cta));
        }
    }

    private void trackShareApp(ShareAppsWidgetsConfig shareAppModel) {
        tracker.trackRewardShare(referralCode, shareAppModel.getAppName());
    }

    public interface RewardActionListener {
        void onClose();

        void onSecondaryCtaClick(IconLabelCta buttonData);

        void onMainCtaClick(ReferralCtaModel buttonData);

        void onInfoTextClick();

        void onShareAppClick(ShareAppsWidgetsConfig smallButtonData);
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setListener(RewardActionListener actionListener) {
        listener = actionListener;
    }

    public void bind(RewardDetailsInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
        // rewardInfo is used without a null check, so a null argument throws here.
        binding.textFive.setText(rewardInfo.getPopupTitle());

        ImageRequestBuilder.with(getContext())
                .url(rewardInfo.getImgUrl())
                .skipCache(true)
                .imageView(binding.imageTwo)
                .into();
        ImageRequestBuilder.with(getContext())
                .url(rewardInfo.getBgImgUrl())
                .skipCache(true)
                .imageView(binding.imageOne)
                .into();
        binding.textTwo.setText(rewardInfo.getLabel());
        binding.textFour.setText(rewardInfo.getRewardValue());
        binding.textOne.setText(rewardInfo.getDescription());
        binding.textThree.setText(rewardInfo.getPopupDate());
        // The view named secondaryCtaView shows the close CTA, and primaryCtaView shows the
        // secondary CTA; onClick hands the secondary CTA to the listener for cta_secondary.
        binding.secondaryCtaView.setViewData(rewardInfo.getCtaClose());
        binding.primaryCtaView.setViewData(rewardInfo.getSecondaryCta());

        bindMainCta(rewardInfo.getMainCta());
        bindShareApp(rewardInfo.getShareApp());
    }

    public final void bindMainCta(ReferralCtaModel mainCta) {
        // A null main CTA hides its button entirely; otherwise its label and colours come from the
        // model, with white text and a button_green fill passed as defaults.
        if (mainCta == null) {
            binding.titleText.setVisibility(View.GONE);
            return;
        }
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(mainCta.getLabel());
        binding.titleText.setTextColor(AppUtils2.parseColorOrDefault(mainCta.getTextColor(), ResourceUtils.getColor(R.color.white)));
        binding.titleText.getViewDecoration().getRippleDrawable().setFillColorInt(AppUtils2.parseColorOrDefault(mainCta.getBackgroundColor(), ResourceUtils.getColor(R.color.button_green)));
    }

    public final void bindShareApp(ShareAppsWidgetsConfig shareApp) {
        SheetDrawable sheetDrawable = binding.bottomFrame.getViewDecoration().getRippleDrawable();
        // Without a share app, the top row is hidden and the bottom sheet gets a corner-radius
        // shape offset. With one, the first two radii get the corner radius and the last two get
        // zero.
        if (shareApp == null) {
            binding.topFrame.setVisibility(View.GONE);
            sheetDrawable.setShapeOffset(ResourceUtils.getDimension(R.dimen.corner_radius));
            sheetDrawable.setFillColorInt(ResourceUtils.getColor(R.color.white));
            return;
        }
        float dimen = ResourceUtils.getDimension(R.dimen.corner_radius);
        sheetDrawable.setShapeRadii(dimen, dimen, 0, 0);
        sheetDrawable.setFillColorInt(ResourceUtils.getColor(R.color.white));

        binding.topFrame.setVisibility(View.VISIBLE);
        binding.contentView.iconText.setText(shareApp.getLabel());
    }

    @Override
    public void onClick(View v) {
        // Each listener branch returns early when no listener is set, so the tracking calls after
        // it are skipped as well.
        switch (v.getId()) {
            case R.id.siv_close:
                if (listener == null) {
                    return;
                }
                listener.onClose();
                break;
            case R.id.cta_main:
                if (listener == null) {
                    return;
                }
                listener.onMainCtaClick(rewardInfo.getMainCta());
                // Tracking runs after the listener call, using the same main CTA.
                trackDeepLinkAsync(rewardInfo.getMainCta());
                break;
            case R.id.cta_secondary:
                if (listener == null) {
                    return;
                }
                listener.onSecondaryCtaClick(rewardInfo.getSecondaryCta());
                break;
            case R.id.itv_cta:
                if (listener == null) {
                    return;
                }
                listener.onInfoTextClick();
                break;
            case R.id.container_share_btn:
                if (listener == null) {
                    return;
                }
                listener.onShareAppClick(rewardInfo.getShareApp());
                trackShareAppAsync(rewardInfo.getShareApp());
                break;
            case R.id.container:
                // A tap on the container dismisses only when both mirrored flags are true.
                if (cancelable && canceledOnTouchOutside) {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void applyWindowParams(Context context, int padding) {
        // Does nothing until the window and its attributes exist.
        if (getWindow() == null || getWindow().getAttributes() == null) {
            return;
        }
        // padding is given in dp; for example, initViews passes 28, which becomes left and right
        // padding in pixels while vertical padding is kept.
        padding = AppUtils2.dpToPx(padding);
        View rootView = binding.getRoot();
        rootView.setPadding(padding, rootView.getPaddingTop(), padding, rootView.getPaddingBottom());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Full width, content height, centred vertically and horizontally.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Kept locally so onClick can check it; super still applies the real behaviour.
        this.cancelable = cancelable;
        super.setCancelable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        // Turning outside-tap on also marks the dialog cancelable; turning it off leaves
        // cancelable unchanged.
        if (canceledOnTouchOutside) {
            cancelable = true;
        }

        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public final void initViews() {
        if (getWindow() == null) {
            return;
        }
        // Android requires window features to be requested before setContentView, so this must
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.black_with_opacity_20);
        binding = (ShakeWinDialogBinding2) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.reward_info_dialog, null, false);
        setContentView(binding.getRoot());

        binding.getRoot().setOnClickListener(this);
        // Called after setContentView, because applyWindowParams pads binding's root view.
        applyWindowParams(getContext(), 28);
        binding.textFive.setTypeface(FontManager.boldTypeface);
        binding.textFour.setTypeface(FontManager.boldTypeface);
        binding.iconView.setOnClickListener(this);
        binding.secondaryCtaView.setOnClickListener(this);
        binding.primaryCtaView.setIconSize(ResourceUtils.getDimension(R.dimen.icon_size_small));
        binding.primaryCtaView.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.topFrame.setOnClickListener(this);

        binding.bottomFrame.getViewDecoration().setRippleEnabled(true);
        binding.bottomFrame.getViewDecoration().getRippleDrawable().setFillColorInt(ResourceUtils.getColor(R.color.white));
    }
}
