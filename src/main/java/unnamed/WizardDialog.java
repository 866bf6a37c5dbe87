/*
 * Dialog that shows a wizard popup. The constructor inflates oyo_wizard_dialog and styles its
 * views through initViews, and bind then fills the texts, plan color, logo and benefit list from a
 * RequestPayload. The okay button only dismisses the dialog. The nested BenefitAdapter shows the
 * benefits as one WizardBenefitCellView per item, with a dotted divider between cells.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.oyowizard.ui.WizardBenefitCellView;
import com.lormevan.consumer.ui.view.DottedLine;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

public class WizardDialog extends BaseDialog {
    public OyoTextView okayButton;
    public ConstraintLayout containerLayout;
    public OyoTextView greetingText;
    public OyoTextView membershipPlanText;
    public ImageView logoImage;
    public RecyclerView recyclerView;

    /**
     * Adapter over a list of benefit cells; it keeps the list reference it is given and treats a
     * null list as empty.
     */
    public class BenefitAdapter extends RecyclerView.Adapter<BenefitAdapter.BenefitCellViewHolder> {
        public Context context;
        public List<WizardBenefitCellData> items;

        public class BenefitCellViewHolder extends RecyclerView.ViewHolder {
            public WizardBenefitCellView benefitCellView;
            public DottedLine dottedLine;

            public BenefitCellViewHolder(View view, Context context) {
                super(view);
                this.benefitCellView = (WizardBenefitCellView) view.findViewById(R.id.wizard_benefit_cell);
                this.dottedLine = (DottedLine) view.findViewById(R.id.dotted_line);
                // Each cell is flattened, with no elevation and square corners, before it is
                // bound.
                this.benefitCellView.setCardElevation(0.0f);
                this.benefitCellView.setCornerRadius(0);
            }
        }

        public BenefitAdapter(Context context, List<WizardBenefitCellData> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public void onBindViewHolder(BenefitCellViewHolder holder, int position) {
            holder.benefitCellView.setData(this.items.get(position));
            // The divider is hidden below the last benefit
            if (position == this.items.size() - 1) {
                holder.dottedLine.setVisibility(View.GONE);
            } else {
                // The divider is also shown explicitly, because a recycled holder may have had it
                // hidden at the last position.
                holder.dottedLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public BenefitCellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The cell is inflated with the adapter's context and attachToRoot set to false, so
            // the RecyclerView adds the cell itself.
            return new BenefitCellViewHolder(LayoutInflater.from(this.context).inflate(R.layout.wizard_popup_benefit_cell, parent, false), this.context);
        }

        @Override
        public int getItemCount() {
            List<WizardBenefitCellData> items = this.items;
            if (items != null) {
                return items.size();
            }
            return 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window background is set to a transparent color resource, so only what the layout
        // itself draws is visible.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    public WizardDialog(Context context) {
        // Without an explicit theme, the dialog uses a fixed dialog style resource.
        this(context, R.style.Oyo_Dialog_Theme_No_Full);
    }

    public WizardDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The views are found here, in the constructor, so bind can use them at any time after
        // construction.
        initViews(context);
    }

    public final void initViews(Context context) {
        setContentView(R.layout.oyo_wizard_dialog);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.greetingText = (OyoTextView) findViewById(R.id.wizard_greeting);
        OyoTextView oyoTextView = (OyoTextView) findViewById(R.id.okay_btn);
        this.okayButton = oyoTextView;
        // Each styled view gets a rounded drawable made from a color resource: a 20 dp radius for
        // the okay button, 2 dp for the money text and 10 dp for the container. The banner
        // background uses an overload that takes separate extra arguments.
        AppUtils2.setViewBackground(oyoTextView, DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.button_positive), AppUtils2.dpToPx(20.0f)));
        OyoTextView oyoTextView2 = (OyoTextView) findViewById(R.id.wizard_money_text);
        this.membershipPlanText = (OyoTextView) findViewById(R.id.tv_membership_plan_wizard_dialog);
        this.logoImage = (ImageView) findViewById(R.id.wizard_logo_dialog);
        AppUtils2.setViewBackground(oyoTextView2, DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.wizard_yellow), AppUtils2.dpToPx(2.0f)));
        this.containerLayout = (ConstraintLayout) findViewById(R.id.container_layout);
        AppUtils2.setViewBackground(this.containerLayout, DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.white), AppUtils2.dpToPx(10.0f)));
        AppUtils2.setViewBackground(findViewById(R.id.banner_background), DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.wizard_black), -1, -1, AppUtils2.dpToPx(10.0f), AppUtils2.dpToPx(10.0f), 0, 0));
        this.okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WizardDialog.this.dismiss();
            }
        });
    }

    /**
     * Payload fields map as follows: label picks the theme and the logo, items feed the adapter,
     * title labels the okay button, url sets the greeting and type sets the plan text. A null
     * payload throws NullPointerException.
     */
    public void bind(RequestPayload requestPayload) {
        TierTheme theme = WizardUtils.getPlanTheme(requestPayload.label);
        Context context = getContext();
        // A new LinearLayoutManager and a new adapter are set on each call, replacing any earlier
        // list.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.recyclerView.setAdapter(new BenefitAdapter(context, requestPayload.items));
        this.okayButton.setText(requestPayload.title);
        this.greetingText.setText(requestPayload.url);
        this.membershipPlanText.setText(requestPayload.type);
        this.membershipPlanText.setTextColor(theme.getColor());
        // This loads into the wizard_logo_dialog view, which is the same view held as logoImage,
        // and setPlanLogo then also sets that view from the label.
        ImageLoader.with(context).load(ResourceUtils.getDrawableUri(context, WizardUtils.getLogoResId()).toString()).imageView((UrlImageView) findViewById(R.id.wizard_logo_dialog)).into();
        WizardUtils.setPlanLogo(requestPayload.label, this.logoImage);
    }
}
