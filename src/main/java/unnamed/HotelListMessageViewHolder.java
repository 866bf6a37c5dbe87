/*
 * Binds one HotelListMessage into a recycler row: title, heading, description, two CTA buttons,
 * bullet notes, guided-search filter chips, an add-to-search button and an icon. bindMessage is
 * the entry point. It stores the message and then runs bindCtas, bindPoints and bindGuidedOptions
 * before choosing an icon. The notes and filter chips reuse their child views across binds:
 * existing children are rebound, missing ones are added and extra ones removed. One click
 * listener, set up in the constructor, routes taps by view id to the callback. It reads the CTA or
 * option index from view tags and the message from the field written by the last bind.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.GuidedSearchItemCta;
import com.lormevan.consumer.api.model.HotelGenericNote;
import com.lormevan.consumer.api.model.HotelListMessage;
import com.lormevan.consumer.api.model.HotelListMessageCTA;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class HotelListMessageViewHolder extends BaseRecyclerAdapter.ViewHolder {

    /**
     * Found elements in each message item
     */
    public TextView title;
    public TextView header;
    public TextView description;
    public OyoTextView cta;
    public OyoTextView ctaExtra;
    /* add to search */
    public final OyoTextView addToSearch;


    public OyoConstraintLayout dataContainer;
    /**
     * Base spacing of 4dp; note views use multiples of it for padding and dot size.
     */
    public int spacing = AppUtils2.dpToPx(4.0F);
    public Context context;
    /**
     * Reused for font icons and as the placeholder while a URL icon loads, so its text is reset on
     * every bind that uses it.
     */
    public LabelDrawable iconDrawable;
    /**
     * One listener instance is shared by both CTA buttons, each filter chip and the add-to-search
     * button; onViewClicked tells them apart by view id.
     */
    public View.OnClickListener clickListener = this::onViewClicked;
    public HotelListMessageListener callback;
    /**
     * Set by bindMessage; option and add-to-search clicks report this message, so they always
     * refer to the latest bind.
     */
    public HotelListMessage message;
    public LinearLayout pointsContainer;
    public final FlowLayout filterOptions;
    public UrlImageView icon;

    public HotelListMessageViewHolder(View view, HotelListMessageListener callback) {
        super(view);
        this.callback = callback;
        this.context = view.getContext();

        dataContainer = view.findViewById(R.id.generic_message_data_container);
        icon = view.findViewById(com.moengage.R.id.icon);
        header = view.findViewById(R.id.header);
        title = view.findViewById(com.moengage.R.id.title);
        description = view.findViewById(R.id.desc);
        cta = view.findViewById(R.id.cta);
        ctaExtra = view.findViewById(R.id.cta_extra);
        pointsContainer = view.findViewById(R.id.points_container);

        // Listeners are attached once here; anything that changes per bind reaches the handler
        // through view tags instead.
        cta.setOnClickListener(clickListener);
        ctaExtra.setOnClickListener(clickListener);

        // Starts with the marker icon text, with 32dp text drawn in at least a 48dp box.
        iconDrawable = new LabelDrawable(view.getContext().getString(R.string.icon_oyo_marker));
        iconDrawable.setTextSize(AppUtils2.dpToPx(32.0F));
        iconDrawable.setMinSize(AppUtils2.dpToPx(48.0F));

        filterOptions = view.findViewById(R.id.guided_filter_options);
        addToSearch = view.findViewById(R.id.guided_add_to_search);
    }

    private void onViewClicked(View view) {
        int position;
        switch (view.getId()) {
            case R.id.cta:
            case R.id.cta_extra:
                // bindCta stores a HotelListMessageCTA as the tag of a visible button; the type
                // check ignores any other tag value.
                if (view.getTag() != null && (view.getTag() instanceof HotelListMessageCTA))
                    this.callback.onMessageCta((HotelListMessageCTA) view.getTag());
                break;
            case R.id.guided_search_cta_option:
                // The option index stored by bindOption under list_sub_item_position; the cast
                // assumes that tag is an Integer, which bindOption sets on every chip.
                position = (Integer) view.getTag(R.id.list_sub_item_position);
                this.callback.onMessageCtaClicked(message, position);
                break;
            case R.id.guided_add_to_search:
                this.callback.onMessage(message);
                break;
            default:
                break;
        }
    }

    public final void bindGuidedOptions(HotelListMessage message, int position) {
        // Chips appear only for guided-search messages that have at least one option; otherwise
        // the row and the add-to-search button are hidden.
        if (message.isGuidedSearchMessage() && !AppUtils2.isNullOrEmptyCollection(message.ctaOptions)) {
            filterOptions.setVisibility(View.VISIBLE);
            // Becomes true if any option is selected; it decides whether add-to-search is enabled.
            boolean selectedOnePos = false;
            int size = message.ctaOptions.size();
            OyoTextView item;
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 0; i < size; i++) {
                // Reuses the chip already at this index before inflating a new one. Example: with
                // 5 chips left from an earlier bind and 3 options now, chips 0 to 2 are rebound
                // and the last 2 are removed below.
                if (i < filterOptions.getChildCount()) {
                    item = (OyoTextView) filterOptions.getChildAt(i);
                } else {
                    item = (OyoTextView) inflater.inflate(R.layout.guided_filter_option_item,
                            filterOptions,
                            false);
                    // Every chip gets the same id so that onViewClicked sends them all to one
                    // case; the index tag tells them apart.
                    item.setId(R.id.guided_search_cta_option);
                    // Bold text is applied only to newly inflated chips and only when the new
                    // guided-filter UI flag is on.
                    if(AbConfigManager.getInstance().isShowNewGuidedFilterUi()){
                        item.setTypeface(null, Typeface.BOLD);
                    }
                    filterOptions.addView(item);
                }
                selectedOnePos |= message.ctaOptions.get(i).selected;
                bindOption(position, message, i, item);
            }
            if (filterOptions.getChildCount() > message.ctaOptions.size()) {
                filterOptions.removeViews(message.ctaOptions.size(),
                        filterOptions.getChildCount() - message.ctaOptions.size());
            }
            // The button shows only for multiselect messages and is enabled only once at least one
            // option is selected.
            bindAddToSearch(message.multiselect, selectedOnePos, position);
        } else {
            filterOptions.setVisibility(View.GONE);
            // The position is -1 only as a placeholder, since a hidden button is neither tagged
            // nor clicked.
            bindAddToSearch(false, false, -1);
        }
    }

    public final void bindOption(int position, HotelListMessage ctaListMessage, int pos, OyoTextView option) {

        // Colours are resolved again for every option on each bind.
        int active = ContextCompat.getColor(context, R.color.tomato);
        int normal = ContextCompat.getColor(context, R.color.tomato_light);
        int normalTransparent = ContextCompat.getColor(context, R.color.transparent);
        int label = ContextCompat.getColor(context, R.color.text_darker);
        int inactive = ContextCompat.getColor(context, R.color.tag_stroke_color);
        int stroke = ContextCompat.getColor(context, R.color.tomato_20_opacity);

        // The colour shown from each list depends on the view's state, which setActivated sets
        // below from the option's selected flag.
        option.getViewDecoration().setRippleTint(DrawableUtils.createColorStateList(normal, normal, normalTransparent));

        GuidedSearchItemCta cta = ctaListMessage.ctaOptions.get(pos);
        option.setTextColor(DrawableUtils.createColorStateList(active, active, label));
        option.getViewDecoration().getRippleDrawable().setStrokeColorList(DrawableUtils.createColorStateList(stroke, stroke, inactive));
        option.setActivated(cta.selected);
        option.setText(cta.name);
        // The adapter position is stored alongside the option index; onViewClicked reads only the
        // option index.
        option.setTag(R.id.list_item_position, position);
        option.setTag(R.id.list_sub_item_position, pos);
        option.setOnClickListener(clickListener);
    }


    /**
     * Builds a bullet note in code. With 4dp spacing the dot size argument is 6dp and the padding
     * is 12dp left and 4dp top, and the text is 12sp in the given colour.
     */
    public final OyoTextView createNoteView(HotelGenericNote note, int color) {
        OyoTextView item = new OyoTextView(dataContainer.getContext());
        item.setDot(true, color, spacing * 1.5f, 0);
        item.setPadding(spacing * 3, spacing, 0, 0);
        item.setText(note.label);
        item.setTextSize(12);
        item.setTextColor(color);
        return item;
    }

    public void bindMessage(HotelListMessage item, int position, int uiPosition) {
        // Stored first so that clicks handled after this bind report this message.
        this.message = item;
        Context context = dataContainer.getContext();
        // The chip row gets the same background as the sheet, so the two look like one surface.
        dataContainer.setSheetColor(item.getBackgroundColor(context));
        filterOptions.setBackgroundColor(item.getBackgroundColor(context));
        // The UI position is written onto the model object itself.
        item.uiPosition = uiPosition;
        int titleColor = item.getTitleColor(context);

        iconDrawable.setTextColor(titleColor);
        // Empty titles and descriptions hide their views, but the text is still set.
        title.setVisibility(StringHelper.isEmpty(item.title) ? View.GONE : View.VISIBLE);
        title.setText(item.title);
        title.setTextColor(titleColor);

        header.setText(item.heading);
        FontManager.applyTypeface(header);

        int descColor = item.getDescColor(context);
        description.setVisibility(StringHelper.isEmpty(item.description) ? View.GONE : View.VISIBLE);
        description.setText(item.description);
        description.setTextColor(descColor);

        bindCtas(item);
        bindPoints(item, descColor);
        bindGuidedOptions(item, position);

        // Icon handling is skipped completely when the layout has no icon view or the new
        // guided-filter UI flag is on; the icon then keeps whatever an earlier bind left in it.
        if(icon != null && !AbConfigManager.getInstance().isShowNewGuidedFilterUi()){
            if (item.isGuidedSearchMessage()){
                icon.setVisibility(View.VISIBLE);
                // For guided search with no icon string, a local guest-type resource is used; if
                // none exists (id not above 0), the view is shown without changing its image.
                if(StringHelper.isEmpty(item.icon)){
                    int stayIcon = AppUtils2.getGuestTypeIcon(item.filterType, true);
                    if(stayIcon > 0){
                        icon.setVisibility(View.VISIBLE);
                        icon.setImageResource(stayIcon);
                    }else{
                        icon.setVisibility(View.VISIBLE);
                    }
                }else{
                    ImageRequestBuilder.with(context).url(item.icon).imageView(icon).into();
                }
            } else if ("icon_couple".equalsIgnoreCase(item.icon)) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.ic_couple_city);
            } else {
                // A font-icon name is drawn through the label drawable; any other value is loaded
                // as a URL, with the marker drawable as placeholder.
                if(AppUtils.isFontIconNoContext(item.icon)){
                    iconDrawable.setText(item.icon);
                    icon.setVisibility(View.VISIBLE);
                    icon.setImageDrawable(iconDrawable);
                }else{
                    iconDrawable.setText(itemView.getContext().getString(R.string.icon_oyo_marker));
                    icon.setVisibility(View.VISIBLE);
                    ImageRequestBuilder.with(context).url(item.icon).placeholder(iconDrawable).imageView(icon).into();
                }
            }
        }
    }


    public final void bindCtas(HotelListMessage message) {
        int color = message.getCTAColor(dataContainer.getContext());
        // The stroke and ripple of both buttons use the CTA colour at 25% alpha, while the text
        // and line use it at full strength.
        ColorStateList backgroundColor = ColorStateList.valueOf(AppUtils2.applyAlpha(color, 0.25f));
        // The main CTA fields sit directly on the message, so they are wrapped here so that both
        // buttons go through the same bindCta.
        HotelListMessageCTA ctaWrapper = new HotelListMessageCTA();
        ctaWrapper.cta = message.cta;
        ctaWrapper.ctaInfo = message.ctaInfo;
        ctaWrapper.ctaType = message.ctaType;
        bindCta(cta, ctaWrapper, color, backgroundColor);
        bindCta(ctaExtra, message.ctaExtra, color, backgroundColor);
    }

    public final void bindCta(OyoTextView button, HotelListMessageCTA ctaValue, int color, ColorStateList backgroundColor) {
        // A button is shown only when it has a CTA with a non-empty label.
        if (ctaValue != null && !StringHelper.isEmpty(ctaValue.cta)) {
            button.setTag(ctaValue);
            button.setVisibility(View.VISIBLE);
            button.setText(ctaValue.cta);
            // A transparent fill leaves an outlined button, with only the stroke tinted.
            button.getViewDecoration().getRippleDrawable().setFillColorInt(Color.TRANSPARENT);
            button.getViewDecoration().getRippleDrawable().setStrokeColorList(backgroundColor);
            button.getViewDecoration().getRippleDrawable().setRippleColor(backgroundColor);
            button.setTextColor(color);
            button.setLineColor(color);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    public final void bindPoints(HotelListMessage item, int pointsColor) {
        // No notes hides the container; otherwise children are reused, added or trimmed to match
        // the note count, as the chips are.
        if (AppUtils2.isNullOrEmptyCollection(item.items)) {
            pointsContainer.setVisibility(View.GONE);
        } else {
            int size = item.items.size();
            pointsContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < size; i++) {
                if (pointsContainer.getChildCount() <= i) {
                    pointsContainer.addView(createNoteView(item.items.get(i), pointsColor));
                } else {
                    OyoTextView pointView = (OyoTextView) pointsContainer.getChildAt(i);
                    pointView.setText(item.items.get(i).label);
                    pointView.setTextColor(pointsColor);
                    pointView.setDot(true, pointsColor, spacing * 1.5f, 0);
                }
            }
            if (pointsContainer.getChildCount() > size) {
                pointsContainer.removeViews(size, pointsContainer.getChildCount() - size);
            }
        }
    }

    /**
     * show controls visibility, valid controls the enabled state, and position is stored as the
     * list_item_position tag.
     */
    public final void bindAddToSearch(boolean show, boolean valid, int position){
        if(show){
            addToSearch.setVisibility(View.VISIBLE);
            addToSearch.setEnabled(valid);
            addToSearch.setOnClickListener(clickListener);
            addToSearch.setTag(R.id.list_item_position, position);

        }else{
            addToSearch.setVisibility(View.GONE);
        }
    }
}
