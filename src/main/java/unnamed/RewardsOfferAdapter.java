/*
 * Recycler adapter for reward offer cards. It diffs items with WidgetDiffCallback and takes new
 * lists through setOffers. Each ViewHolder2 binds an item's colors, texts, icon and optional offer
 * box. Taps on the terms text (action 1) and on the offer box (action 2) go through one shared
 * two-argument handler. The handler turns the adapter position into an item and calls the caller's
 * four-argument callback with action, position, item and a fixed title. The first card can also
 * show a one-time tooltip over its offer box, recorded in SoftCheckInManager.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.softcheckin.widgets.model.OfferData;
import com.lormevan.consumer.softcheckin.widgets.model.RewardsOfferItem;
import com.lormevan.consumer.ui.coachmark.ShowcaseView;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

public final class RewardsOfferAdapter extends ListAdapter<RewardsOfferItem, RewardsOfferAdapter.ViewHolder2> {

    /**
     * Companion gives the nested holder access to the two spacing values.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Both spacings are read from dimension resources once, when the class loads, and cut to int.
     * The small one rounds the offer parts and the large one rounds the whole card.
     */
    public static final int spacingSmall = (int) ResourceUtils.getDimension(R.dimen.dimen_8dp);
    public static final int spacingLarge = (int) ResourceUtils.getDimension(R.dimen.dimen_16dp);

    /**
     * Caller's callback, cast from its wildcard type. It receives action code, adapter position,
     * item and defaultTitle.
     */
    public final Function4<Integer, Integer, RewardsOfferItem, String, Unit> onItemClick;
    public final BinaryInvoker<Integer, Integer, Unit> onViewClick;
    /**
     * Fixed text "Congratulations", passed as the fourth argument on every click.
     */
    public final String defaultTitle;

    public RewardsOfferAdapter(Function4<? super Integer, ? super Integer, ? super RewardsOfferItem, ? super String, Unit> callback) {
        super(new WidgetDiffCallback());
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.onItemClick = (Function4<Integer, Integer, RewardsOfferItem, String, Unit>) callback;
        // Holders only know an action code and their adapter position, so this handler looks up
        // the item and calls onItemClick. It reads defaultTitle at click time, so assigning
        // defaultTitle after the handler is made is fine.
        final class ItemClickHandler extends Lambda implements BinaryInvoker {
            public final Unit handleClick(int action, int position) {
                // NO_POSITION (-1) comes from a holder that was removed or not yet laid out, so
                // the click is dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return null;
                }
                RewardsOfferItem item = RewardsOfferAdapter.this.getItem(position);
                // When getItem gives null, the callback is skipped and null is returned.
                return item == null ? null : RewardsOfferAdapter.this.onItemClick.invoke(action, position, item, RewardsOfferAdapter.this.defaultTitle);
            }

            @Override
            public Object invoke(Object action, Object position) {
                // The generic entry point unboxes both numbers. A tap on the first card's offer
                // box arrives as (2, 0) and becomes handleClick(2, 0).
                return this.handleClick(((Number) action).intValue(), ((Number) position).intValue());
            }

            public ItemClickHandler() {
                super(2);
            }
        }
        // One handler is shared by every holder made in onCreateViewHolder.
        this.onViewClick = new ItemClickHandler();
        this.defaultTitle = "Congratulations";
    }

    @Override
    public void onBindViewHolder(ViewHolder2 holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // bind accepts a null item and then fills every view with defaults.
        holder.bind(getItem(position));
    }

    @Override
    public ViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RewardsOfferItemBinding binding = RewardsOfferItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay\u2026, parent, false\n        )");
        BinaryInvoker<Integer, Integer, Unit> clickHandler = onViewClick;

        // The holder gets the shared handler rather than the raw callback, so item lookup happens
        // in one place.
        return new ViewHolder2(binding, clickHandler);
    }


    public final void setOffers(List<RewardsOfferItem> list) {
        // A null list fails here with an exception naming the parameter.
        Intrinsics.checkNotNullParameter(list, "list");
        ViewExtensionsKt.submitListSafely(this, list);
    }

    public static final class Companion {
        public Companion() {
        }

        public final int getSpacingLarge() {
            return RewardsOfferAdapter.spacingLarge;
        }

        public final int getSpacingSmall() {
            return RewardsOfferAdapter.spacingSmall;
        }

        /**
         * Overload with a marker argument, used by the static Companion field initializer; it only
         * calls the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defcon) {
            this();
        }
    }

    public static final class ViewHolder2 extends RecyclerView.ViewHolder {
        public final RewardsOfferItemBinding binding;
        public final BinaryInvoker<Integer, Integer, Unit> onClick;

        /**
         * super is called with binding.getRoot() before the null checks, so a null binding fails
         * in that call, not in checkNotNullParameter.
         */
        public ViewHolder2(RewardsOfferItemBinding binding, BinaryInvoker<? super Integer, ? super Integer, Unit> onClick) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.binding = binding;
            this.onClick = (BinaryInvoker<Integer, Integer, Unit>) onClick;

            // The description's typeface is reset once per holder, not on each bind.
            binding.descriptionView.resetTypeface();
        }

        /**
         * Makes the icon view visible; called when the icon image loads.
         */
        public final void showProgress() {
            ViewExtensionsKt.setVisible(binding.iconView, true);
        }

        /**
         * Hides the icon view when loading fails, so no empty icon space stays on the card.
         */
        public final void hideProgress() {
            ViewExtensionsKt.setVisible(binding.iconView, false);
        }

        /**
         * Null text shows as empty. The color falls back to black when parseColorOrDefault cannot
         * use textColor.
         */
        public final void bindDescription(String text, String textColor) {
            OyoTextView descriptionView = binding.descriptionView;
            descriptionView.setText(text == null ? "" : text);
            descriptionView.setTextColor(
                    AppUtils2.parseColorOrDefault(textColor, ResourceUtils.getColor(R.color.black))
            );
        }

        /**
         * The color string goes through StringUtils4.adjustAlpha with 0.75 before parsing, so the
         * title's color differs from the description's even for the same textColor; black is the
         * fallback.
         */
        public final void bindTitle(String text, String textColor) {
            OyoTextView titleView = binding.titleView;
            titleView.setText(text == null ? "" : text);
            titleView.setTextColor(
                    AppUtils2.parseColorOrDefault(
                            StringUtils4.adjustAlpha(textColor, (double) 0.75f),
                            ResourceUtils.getColor(R.color.black)
                    )
            );
        }

        public final void bindTerms(String text, String textColor) {
            OyoTextView termsView = binding.termsView;
            termsView.setText(text == null ? "" : text);
            termsView.setTextColor(
                    AppUtils2.parseColorOrDefault(textColor, ResourceUtils.getColor(R.color.black))
            );
            // A terms tap sends action 1 and the holder's current adapter position.
            termsView.setOnClickListener(view -> {
                onClick.invoke(1, getAdapterPosition());
            });
        }

        /**
         * The icon view's visibility is set only in the load callbacks below.
         */
        public final void loadIcon(String url) {
            ImageRequestBuilder.with(binding.getRoot().getContext())
                    .url(url)
                    .listener(new RequestListener<BitmapDrawable>() {
                        @Override
                        public boolean onResourceReady(
                                BitmapDrawable resource,
                                Object model,
                                Target<BitmapDrawable> target,
                                DataSource dataSource,
                                boolean isFirstResource
                        ) {
                            showProgress();
                            // Returning false in both callbacks lets the image library still set
                            // the loaded or failed result on the target itself.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(
                                GlideException e,
                                Object model,
                                Target<BitmapDrawable> target,
                                boolean isFirstResource
                        ) {
                            hideProgress();
                            return false;
                        }
                    })
                    .imageView(binding.iconView)
                    .skipCache(true)
                    .into();
        }

        /**
         * bgColor falls back to white. The rounded drawable gets only two of its radius arguments
         * set to the small spacing, and the same Drawable object is set on both the left and right
         * backgrounds.
         */
        public final void bindOffer(OfferData offerData, String bgColor) {
            int defaultBgColor = ResourceUtils.getColor(R.color.white);
            int offerBgColor = AppUtils2.parseColorOrDefault(bgColor, defaultBgColor);

            Drawable background = DrawableUtils.createRoundedDrawable(offerBgColor, 0, 0, 0,
                    Companion.getSpacingSmall(), Companion.getSpacingSmall(), 0);

            binding.leftBackground.setBackground(background);
            binding.rightBackground.setBackground(background);

            // Unit.INSTANCE marks that offer data was bound; null means the offer box must be
            // hidden.
            Unit offerBinding;
            if (offerData == null) {
                offerBinding = null;
            } else {
                // The box is shown explicitly because a recycled holder may have hidden it for an
                // earlier item with no offer data.
                ViewExtensionsKt.setVisible(binding.offerContainer, true);
                // An offer tap sends action 2 and the current adapter position.
                binding.offerContainer.setOnClickListener(view -> {
                    onClick.invoke(2, getAdapterPosition());
                });

                String data = offerData.getData();
                binding.offerText.setText(data == null ? "" : data);
                String text = offerData.getText();
                binding.offerSubText.setText(text == null ? "" : text);
                // The offer box has its own background color, again white if unparsable, rounded
                // on all corners by the small spacing.
                binding.offerContainer.setBackground(
                        DrawableUtils.createRoundedDrawable(
                                AppUtils2.parseColorOrDefault(offerData.getBgColor(), ResourceUtils.getColor(R.color.white)),
                                Companion.getSpacingSmall()
                        )
                );

                // The showcase flag is read on every bind that has offer data, so the tooltip
                // stops once any holder has shown it.
                boolean isCodeCopyShowCaseViewed = SoftCheckInManager.INSTANCE.isCodeCopyShowCaseViewed();
                showTooltipIfNeeded(isCodeCopyShowCaseViewed, offerData.getToolTipText());
                offerBinding = Unit.INSTANCE;
            }

            if (offerBinding == null) {
                // Reached when the item or its offer data is null.
                ViewExtensionsKt.setVisible(binding.offerContainer, false);
            }
        }

        public final void showTooltipIfNeeded(boolean isCodeCopyShowCaseViewed, String toolTipText) {
            final Context context = itemView.getContext();
            // The tooltip can show only on the card at adapter position 0, only while the showcase
            // flag is false, and only when the context is null or a BaseActivity.
            if ((context == null || context instanceof BaseActivity) &&
                    !isCodeCopyShowCaseViewed &&
                    getAdapterPosition() == 0) {
                // Posted 300 ms later on the root view's queue, so it runs after this bind
                // returns.
                binding.getRoot().postDelayed(() ->
                        showCopyTooltip(context, ViewHolder2.this, toolTipText), 300L);
            }
        }

        public static final void showCopyTooltip(Context context, ViewHolder2 holder, String toolTipText) {
            // The cast relies on the context check in showTooltipIfNeeded.
            Activity activity = (Activity) context;
            ShowcaseView.Builder builder = new ShowcaseView.Builder(activity)
                    .setTargetView(holder.binding.offerContainer)
                    .renderOverNavigationBar()
                    .setDismissOnTouch2(true)
                    .setDismissOnTargetTouch2(true)
                    .setTargetTouchable2(true)
                    .setMaskColour2(ResourceUtils.getColor(R.color.black_with_opacity_80))
                    .setContentText(BooleanUtils.combine(
                            toolTipText,
                            ResourceUtils.getString(R.string.click_here_to_copy)
                    ));

            builder.build().show(activity);
            // The flag is set right after showing, so later binds read true and do not show the
            // tooltip again.
            SoftCheckInManager.INSTANCE.setCodeCopyShowCaseViewed(true);
        }

        public final void bind(final RewardsOfferItem item) {
            // Every part is reset on each bind, even for a null item, so a recycled holder keeps
            // nothing. A null item gives a white card, empty texts, the default terms text, an
            // icon load with a null URL and a hidden offer box.
            binding.getRoot().setBackground(
                    DrawableUtils.createRoundedDrawable(
                            AppUtils2.parseColorOrDefault(
                                    item == null ? null : item.getBgColor(),
                                    ResourceUtils.getColor(R.color.white)
                            ),
                            Companion.getSpacingLarge()
                    )
            );

            // bindDescription gets the item's title, and bindTitle below gets the item's desc.
            bindDescription(
                    item == null ? null : item.getTitle(),
                    item == null ? null : item.getTextColor()
            );

            bindTitle(
                    item == null ? null : item.getDesc(),
                    item == null ? null : item.getTextColor()
            );

            String termText = item == null ? null : item.getTermText();
            // Only null falls back to the view_terms string; an empty termText is kept as is.
            if (termText == null) {
                String backup = ResourceUtils.getString(
                        binding.getRoot().getContext(),
                        R.string.view_terms
                );
                termText = backup;
            }

            bindTerms(
                    termText,
                    item == null ? null : item.getTextColor()
            );

            loadIcon(
                    item == null ? null : item.getIconUrl()
            );

            bindOffer(
                    item == null ? null : item.getOfferData(),
                    item == null ? null : item.getBgColor()
            );
        }
    }
}
