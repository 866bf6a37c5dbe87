/*
 * Shows a list of UserProfile items in a RecyclerView, each as an icon with name and location
 * texts. The adapter's iconSize, textSize and showBadge settings are copied into each
 * ProfileViewHolder when it is created. bind then fills the icon, falling back to initials on a
 * coloured background, and sets the two texts. Clicks go from the holder's root view through
 * onItemClick, which turns the adapter position back into a profile and calls the constructor's
 * callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.softcheckin.widgets.model.UserProfile;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

public final class UserProfileAdapter extends ListAdapter<UserProfile, UserProfileAdapter.ProfileViewHolder> {
    public boolean showBadge;
    /**
     * Stays 0 until setIconSize is called, which gives holders icon layout params of 0 in both
     * dimensions.
     */
    public float iconSize = 0.0f;
    public float textSize = 12.0f;
    public final Function2<Integer, UserProfile, Unit> profileCallback;
    public final Function1<Integer, Unit> onItemClick;

    public UserProfileAdapter(Function2<? super Integer, ? super UserProfile, Unit> callback) {
        super(new ItemDiffCallback<UserProfile>());
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.profileCallback = (Function2<Integer, UserProfile, Unit>) callback;
        // Wraps the callback so it runs only for a position that still maps to an item. For
        // example, the -1 that getAdapterPosition returns for a holder no longer in the adapter
        // yields null and no callback.
        this.onItemClick = new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer num) {
                return invoke(num.intValue());
            }

            public final Unit invoke(int position) {
                UserProfile profileForPosition = UserProfileAdapter.this.getProfileAt(position);
                if (profileForPosition != null) {
                    return UserProfileAdapter.this.profileCallback.invoke(Integer.valueOf(position), profileForPosition);
                }
                return null;
            }
        };
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // An out-of-range position leaves the holder as it was bound before.
        UserProfile userProfile = getProfileAt(position);
        if (userProfile != null) {
            holder.bind(userProfile);
        }
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        ItemUserProfileBinding inflate = ItemUserProfileBinding.inflate(from, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…, parent, false\n        )");
        // The current settings are copied into the holder, so setShowBadge, setIconSize and
        // setTextSize only affect holders created after the call; existing holders keep their
        // values.
        return new ProfileViewHolder(inflate, this.onItemClick, this.iconSize, this.showBadge, this.textSize);
    }

    public final UserProfile getProfileAt(int position) {
        // Example: with three items, positions 0 to 2 return an item, while 3 or -1 return null.
        return position >= 0 && position < getItemCount() ? getItem(position) : null;
    }

    public final void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    public final void setIconSize(float iconSize) {
        this.iconSize = iconSize;
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final void submitProfiles(List<UserProfile> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ViewExtensionsKt.submitListSafely(this, list);
    }

    public static final class ProfileViewHolder extends RecyclerView.ViewHolder {
        public final ItemUserProfileBinding binding;
        /**
         * Receives the adapter's onItemClick, which takes a position rather than a profile.
         */
        public final Function1<Integer, Unit> clickListener;
        public final float iconSize;
        public final boolean showBadge;
        public final float textSize;

        public ProfileViewHolder(ItemUserProfileBinding binding, Function1<? super Integer, Unit> onProfileClicked, float iconSize, boolean showBadge, float textSize) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onProfileClicked, "onProfileClicked");
            this.binding = binding;
            this.clickListener = (Function1<Integer, Unit>) onProfileClicked;
            this.iconSize = iconSize;
            this.showBadge = showBadge;
            this.textSize = textSize;
            // Starts with the placeholder showing; bind switches to the real icon.
            toggleIconVisibility(binding, true);
            // The cast truncates, so an iconSize of 48.7 gives layout params of 48 for both width
            // and height.
            binding.iconPlaceholder.setLayoutParams(new ConstraintLayout.LayoutParams((int) iconSize, (int) iconSize));
            binding.icon.setLayoutParams(new ConstraintLayout.LayoutParams((int) iconSize, (int) iconSize));
            binding.nameText.setTypeface(FontManager.boldTypeface);
            binding.nameText.setTextColor(ResourceUtils.getColor(R.color.black));
            binding.locationText.setTypeface(FontManager.boldTypeface);
            binding.locationText.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_50));
        }

        public static final void handleClick$lambda$0(ProfileViewHolder this$0, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Reads the position at click time, so a holder moved since binding still reports its
            // current position.
            this$0.clickListener.invoke(Integer.valueOf(this$0.getAdapterPosition()));
        }

        public final Drawable createBadgeDrawable() {
            // Sizes derive from iconSize through dpToPx. For example, an iconSize of 48 gives 16
            // and 24 as the two dimensions before conversion.
            return DrawableUtils.createIconDrawable(ResourceUtils.getString(IconUtils.getIcon(1031).iconId), AppUtils2.dpToPx(this.iconSize / 3), ResourceUtils.getColor(R.color.black), AppUtils2.dpToPx(this.iconSize / 2), LabelDrawable.DrawMode.WRAP, 1, ResourceUtils.getColorFromContext(this.itemView.getContext(), R.color.background_flow), 0, ResourceUtils.getColor(R.color.alpha_black));
        }

        // true shows the placeholder and hides the icon, false the other way round
        public final void toggleIconVisibility(ItemUserProfileBinding profileBinding, boolean showPlaceholder) {
            ViewExtensionsKt.setVisible(profileBinding.iconPlaceholder, showPlaceholder);
            ViewExtensionsKt.setVisible(profileBinding.icon, !showPlaceholder);
        }

        public final void bind(UserProfile userProfile) {
            Intrinsics.checkNotNullParameter(userProfile, "userProfile");
            // Holders are reused, so the non-clickable branch must also remove a listener left
            // from an earlier clickable profile and reset clickable.
            if (userProfile.isClickable()) {
                this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        UserProfileAdapter.ProfileViewHolder.handleClick$lambda$0(UserProfileAdapter.ProfileViewHolder.this, view);
                    }
                });
            } else {
                this.binding.getRoot().setOnClickListener(null);
                this.binding.getRoot().setClickable(false);
            }
            toggleIconVisibility(this.binding, false);
            // The colour resource is looked up again on every bind. It fills the fallback
            // background and, with its alpha adjusted by 0.4, gives the faded colour passed with
            // the initials.
            int color = ResourceUtils.getColor(SoftCheckInManager.INSTANCE.randomColorRes());
            SearchWidgetHelper searchWidgetHelper = SearchWidgetHelper.INSTANCE;
            UrlImageView urlImageView = this.binding.icon;
            Intrinsics.checkNotNullExpressionValue(urlImageView, "binding.icon");
            String profileImage = userProfile.getProfileImage();
            float size = this.iconSize;
            float initialsTextSize = ResourceUtils.getDimension(R.dimen.text_size_xxx_large);
            String profileName = userProfile.getName();
            // A null name gives initials computed from an empty string and, below, an empty name
            // text.
            String initials = AppUtils2.getInitials(profileName == null ? "" : profileName);
            Integer fadedColor = AppUtils2.adjustAlpha(color, 0.4f);
            Typeface HKGROTESK_BOLD = FontManager.boldTypeface;
            Intrinsics.checkNotNullExpressionValue(HKGROTESK_BOLD, "HKGROTESK_BOLD");
            // The icon is loaded with iconSize for both dimensions; the badge drawable is created
            // on each bind, and only when showBadge is set.
            searchWidgetHelper.loadImageWithFallback(urlImageView, profileImage, true, size, size, color, initialsTextSize, 0.0f, initials, fadedColor, HKGROTESK_BOLD, this.showBadge ? createBadgeDrawable() : null);
            TextView textView = this.binding.nameText;
            SoftCheckInManager softCheckInManager = SoftCheckInManager.INSTANCE;
            String name = userProfile.getName();
            if (name == null) {
                name = "";
            }
            textView.setText(softCheckInManager.formatTextLines(name));
            // Both texts use the holder's copied textSize, applied on each bind.
            this.binding.nameText.setTextSize(this.textSize);
            this.binding.locationText.setTextSize(this.textSize);
            TextView textView2 = this.binding.locationText;
            String location = userProfile.getLocation();
            // A null location shows as empty text, so a recycled holder does not keep the previous
            // profile's location.
            textView2.setText(location != null ? location : "");
        }
    }
}
