/*
 * Holds the display settings of an authentication options screen and moves them between Android
 * components through Parcel. Six settings are final; skip login, the login option list and the
 * country drop-down can be changed after creation. A Kotlin-style defaults constructor takes a bit
 * mask that swaps chosen arguments for default values, and the no-argument constructor uses it to
 * apply every default. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order and with the same encodings. equals and hashCode cover all nine fields.
 */
package com.lormevan.consumer.social_login;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.auth.model.LoginOption;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;

public final class AuthOptionsConfig implements Parcelable {

    public final int theme;
    public final int primaryCount;
    public final boolean shouldShowDivider;
    public final String dividerText;
    public final boolean moreOptionEnabled;
    public final String moreOptionText;
    public boolean shouldShowSkipLogin;
    public List<? extends LoginOption> loginOptions;
    public boolean shouldShowCountryDropDown;

    public final int getTheme() {
        return theme;
    }

    public final int getPrimaryCount() {
        return primaryCount;
    }

    public final boolean isShouldShowDivider() {
        return shouldShowDivider;
    }

    public final String getDividerText() {
        return dividerText;
    }

    public final boolean isMoreOptionEnabled() {
        return moreOptionEnabled;
    }

    public final String getMoreOptionText() {
        return moreOptionText;
    }

    public final boolean isShouldShowSkipLogin() {
        return shouldShowSkipLogin;
    }

    /**
     * The field is typed with a wildcard; the unchecked cast lets callers read it as
     * List<LoginOption> and returns the same list object.
     */
    public final List<LoginOption> getLoginOptions() {
        return (List<LoginOption>) loginOptions;
    }

    public final boolean isShouldShowCountryDropDown() {
        return shouldShowCountryDropDown;
    }

    public final void setShouldShowSkipLogin(boolean shouldShowSkipLogin) {
        this.shouldShowSkipLogin = shouldShowSkipLogin;
    }

    public final void setLoginOptions(List<? extends LoginOption> loginOptions) {
        this.loginOptions = loginOptions;
    }

    /**
     * dividerText and moreOptionText must be non-null and the checks reject null; loginOptions may
     * be null. hashCode relies on the two strings being non-null.
     */
    public AuthOptionsConfig(int theme, int primaryCount, boolean shouldShowDivider, String dividerText, boolean moreOptionEnabled, String moreOptionText, boolean shouldShowSkipLogin, List<? extends LoginOption> loginOptions, boolean shouldShowCountryDropDown) {
        Intrinsics.checkNotNullParameter(dividerText, "dividerText");
        Intrinsics.checkNotNullParameter(moreOptionText, "moreOptionText");
        this.theme = theme;
        this.primaryCount = primaryCount;
        this.shouldShowDivider = shouldShowDivider;
        this.dividerText = dividerText;
        this.moreOptionEnabled = moreOptionEnabled;
        this.moreOptionText = moreOptionText;
        this.shouldShowSkipLogin = shouldShowSkipLogin;
        this.loginOptions = loginOptions;
        this.shouldShowCountryDropDown = shouldShowCountryDropDown;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public AuthOptionsConfig(int theme, int primaryCount, boolean shouldShowDivider, String dividerText, boolean moreOptionEnabled, String moreOptionText, boolean shouldShowSkipLogin, List list, boolean shouldShowCountryDropDown, int mask, DefaultConstructorMarker marker) {
        // The bit values and their defaults are: 1 sets theme to 1, 2 sets primaryCount to -1, 4
        // turns the divider off, 8 takes the divider text from the or_continue_with string, 16
        // turns the more option off, 32 takes its text from try_other_options, 64 turns skip login
        // off, 128 sets the list to null, and 256 turns the drop-down off. For example, mask 9
        // (1+8) replaces only theme and dividerText. The two strings are looked up at construction
        // time.
        this((mask & 1) != 0 ? 1 : theme, (mask & 2) != 0 ? -1 : primaryCount, (mask & 4) != 0 ? false : shouldShowDivider, (mask & 8) != 0 ? ResourceUtils.getString(R.string.or_continue_with) : dividerText, (mask & 16) != 0 ? false : moreOptionEnabled, (mask & 32) != 0 ? ResourceUtils.getString(R.string.try_other_options) : moreOptionText, (mask & 64) != 0 ? false : shouldShowSkipLogin, (mask & 128) != 0 ? null : list, (mask & 256) != 0 ? false : shouldShowCountryDropDown);
    }

    public AuthOptionsConfig() {
        // 511 is the sum of all nine bits (1+2+...+256), so every argument, including the two null
        // strings, is replaced by its default before the non-null checks run.
        this(0, 0, false, null, false, null, false, null, false, 511, null);
    }

    @Override
    public int describeContents() {
        // Returns 0, reporting no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The field order here is the wire format, and createFromParcel reads in exactly this
        // order. Any field added, removed or moved must change both methods.
        parcel.writeInt(this.theme);
        parcel.writeInt(this.primaryCount);
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(this.shouldShowDivider ? 1 : 0);
        parcel.writeString(this.dividerText);
        parcel.writeInt(this.moreOptionEnabled ? 1 : 0);
        parcel.writeString(this.moreOptionText);
        parcel.writeInt(this.shouldShowSkipLogin ? 1 : 0);
        List<? extends LoginOption> list = this.loginOptions;
        // The presence flag is 0 for a null list. A 1 is followed by the size and then each
        // element, so an empty list (flag 1, size 0) comes back empty rather than null.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (LoginOption parcelable : list) {
                // writeParcelable records each element's class along with its data, which lets the
                // reader rebuild the concrete LoginOption types.
                parcel.writeParcelable(parcelable, flags);
            }
        }
        parcel.writeInt(this.shouldShowCountryDropDown ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthOptionsConfig)) {
            return false;
        }
        AuthOptionsConfig authOptionsConfig = (AuthOptionsConfig) obj;
        if (this.theme != authOptionsConfig.theme) {
            return false;
        }
        if (this.primaryCount != authOptionsConfig.primaryCount) {
            return false;
        }
        if (this.shouldShowDivider != authOptionsConfig.shouldShowDivider) {
            return false;
        }
        // areEqual treats two nulls as equal and otherwise uses equals.
        if (!Intrinsics.areEqual(this.dividerText, authOptionsConfig.dividerText)) {
            return false;
        }
        if (this.moreOptionEnabled != authOptionsConfig.moreOptionEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moreOptionText, authOptionsConfig.moreOptionText)) {
            return false;
        }
        if (this.shouldShowSkipLogin != authOptionsConfig.shouldShowSkipLogin) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loginOptions, authOptionsConfig.loginOptions)) {
            return false;
        }
        return this.shouldShowCountryDropDown == authOptionsConfig.shouldShowCountryDropDown;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as hash*31 + fieldHash, with booleans counting as 1 or 0 and a
        // null list as 0. It uses the same fields that equals compares.
        return (((((((((((((((this.theme * 31) + this.primaryCount) * 31) + (this.shouldShowDivider ? 1 : 0)) * 31) + this.dividerText.hashCode()) * 31) + (this.moreOptionEnabled ? 1 : 0)) * 31) + this.moreOptionText.hashCode()) * 31) + (this.shouldShowSkipLogin ? 1 : 0)) * 31) + (this.loginOptions == null ? 0 : this.loginOptions.hashCode())) * 31) + (this.shouldShowCountryDropDown ? 1 : 0);
    }

    @Override
    public String toString() {
        int theme = this.theme;
        int primaryCount = this.primaryCount;
        boolean shouldShowDivider = this.shouldShowDivider;
        String dividerText = this.dividerText;
        boolean moreOptionEnabled = this.moreOptionEnabled;
        String moreOptionText = this.moreOptionText;
        boolean shouldShowSkipLogin = this.shouldShowSkipLogin;
        List<? extends LoginOption> loginOptions = this.loginOptions;
        boolean shouldShowCountryDropDown = this.shouldShowCountryDropDown;
        return "AuthOptionsConfig(theme=" + theme + ", primaryCount=" + primaryCount + ", shouldShowDivider=" + shouldShowDivider + ", dividerText=" + dividerText + ", moreOptionEnabled=" + moreOptionEnabled + ", moreOptionText=" + moreOptionText + ", shouldShowSkipLogin=" + shouldShowSkipLogin + ", loginOptions=" + loginOptions + ", shouldShowCountryDropDown=" + shouldShowCountryDropDown + ")";
    }

    /**
     * Rebuilds the config through the full nine-argument constructor, so a null string read from
     * the parcel is rejected by that constructor's checks.
     */
    public static final Creator<AuthOptionsConfig> CREATOR = new Creator<AuthOptionsConfig>() {
        @Override
        public final AuthOptionsConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int theme = parcel.readInt();
            int primaryCount = parcel.readInt();
            boolean shouldShowDivider = parcel.readInt() != 0;
            String dividerText = parcel.readString();
            boolean moreOptionEnabled = parcel.readInt() != 0;
            String moreOptionText = parcel.readString();
            boolean shouldShowSkipLogin = parcel.readInt() != 0;
            ArrayList<LoginOption> loginOptions;
            if (parcel.readInt() == 0) {
                loginOptions = null;
            } else {
                int size = parcel.readInt();
                loginOptions = new ArrayList<>(size);
                // Reads exactly the number of elements written. The class loader of
                // AuthOptionsConfig resolves the element classes that writeParcelable recorded.
                for (int index = 0; index != size; index++) {
                    loginOptions.add(parcel.readParcelable(AuthOptionsConfig.class.getClassLoader()));
                }
            }
            boolean shouldShowCountryDropDown = parcel.readInt() != 0;
            return new AuthOptionsConfig(theme, primaryCount, shouldShowDivider, dividerText, moreOptionEnabled, moreOptionText, shouldShowSkipLogin, loginOptions, shouldShowCountryDropDown);
        }

        @Override
        public final AuthOptionsConfig[] newArray(int size) {
            // Only allocates the array; its elements start as null.
            return new AuthOptionsConfig[size];
        }
    };
}
