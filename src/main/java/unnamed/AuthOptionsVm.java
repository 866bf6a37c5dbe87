/*
 * Immutable value holder for the sign-in options screen: three option view models, two flags that
 * hide the gap between buttons and the separator, and the separator label. It is a pure data
 * carrier; equals, hashCode and toString all cover the same six fields in the same order, so
 * adding or removing a field means updating all three together. Any of the view models or the
 * label may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AuthOptionsVm {
    public final PhoneLoginOptionVm phoneNumberLoginOptionVm;
    public final TrueCallerButtonVm trueCallerLoginButtonVm;
    public final ChatAppButtonVm chatAppLoginButtonVm;
    public final boolean shouldHideSpaceBetweenLoginButtons;
    public final boolean shouldHideAuthOptionSeparator;
    public final String authOptionSeparatorLabel;

    /**
     * No null checks are made, so callers may pass null for any view model or the label, and the
     * getters hand that null back.
     */
    public AuthOptionsVm(
            PhoneLoginOptionVm phoneLoginOptionVm,
            TrueCallerButtonVm trueCallerButtonVm,
            ChatAppButtonVm chatAppButtonVm,
            boolean shouldHideSpaceBetweenLoginButtons,
            boolean shouldHideAuthOptionSeparator,
            String authOptionSeparatorLabel) {
        this.phoneNumberLoginOptionVm = phoneLoginOptionVm;
        this.trueCallerLoginButtonVm = trueCallerButtonVm;
        this.chatAppLoginButtonVm = chatAppButtonVm;
        this.shouldHideSpaceBetweenLoginButtons = shouldHideSpaceBetweenLoginButtons;
        this.shouldHideAuthOptionSeparator = shouldHideAuthOptionSeparator;
        this.authOptionSeparatorLabel = authOptionSeparatorLabel;
    }

    public final String getAuthOptionSeparatorLabel() {
        return this.authOptionSeparatorLabel;
    }

    public final ChatAppButtonVm getChatAppLoginButtonVm() {
        return this.chatAppLoginButtonVm;
    }

    public final PhoneLoginOptionVm getPhoneNumberLoginOptionVm() {
        return this.phoneNumberLoginOptionVm;
    }

    public final boolean getShouldHideAuthOptionSeparator() {
        return this.shouldHideAuthOptionSeparator;
    }

    public final boolean getShouldHideSpaceBetweenLoginButtons() {
        return this.shouldHideSpaceBetweenLoginButtons;
    }

    public final TrueCallerButtonVm getTrueCallerLoginButtonVm() {
        return this.trueCallerLoginButtonVm;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthOptionsVm)) {
            return false;
        }
        AuthOptionsVm authOptionsVm = (AuthOptionsVm) obj;
        // Intrinsics.areEqual is null-safe, so two instances whose matching fields are both null
        // compare equal; booleans are compared directly.
        return Intrinsics.areEqual(this.phoneNumberLoginOptionVm, authOptionsVm.phoneNumberLoginOptionVm) && Intrinsics.areEqual(this.trueCallerLoginButtonVm, authOptionsVm.trueCallerLoginButtonVm) && Intrinsics.areEqual(this.chatAppLoginButtonVm, authOptionsVm.chatAppLoginButtonVm) && this.shouldHideSpaceBetweenLoginButtons == authOptionsVm.shouldHideSpaceBetweenLoginButtons && this.shouldHideAuthOptionSeparator == authOptionsVm.shouldHideAuthOptionSeparator && Intrinsics.areEqual(this.authOptionSeparatorLabel, authOptionsVm.authOptionSeparatorLabel);
    }

    @Override // java.lang.Object
    public int hashCode() {
        PhoneLoginOptionVm phoneLoginOptionVm = this.phoneNumberLoginOptionVm;
        TrueCallerButtonVm trueCallerButtonVm = this.trueCallerLoginButtonVm;
        int chatAppHash = 0;
        // Standard 31-multiplier fold in field order, with null fields contributing 0. Example:
        // all references null and both flags false gives 0; setting only
        // shouldHideSpaceBetweenLoginButtons gives ((0 + 1) * 31 + 0) * 31 + 0 = 961.
        int hashCode = ((phoneLoginOptionVm == null ? 0 : phoneLoginOptionVm.hashCode()) * 31) + (trueCallerButtonVm == null ? 0 : trueCallerButtonVm.hashCode());
        ChatAppButtonVm chatAppButtonVm = this.chatAppLoginButtonVm;
        if (chatAppButtonVm != null) {
            chatAppHash = chatAppButtonVm.hashCode();
        }
        int result = ((hashCode * 31) + chatAppHash) * 31;
        // Each boolean contributes 1 or 0 before the next multiply by 31, so the two flags land at
        // different weights and swapping their values changes the hash.
        int spaceHash = this.shouldHideSpaceBetweenLoginButtons ? 1 : 0;
        int withSpace = (result + spaceHash) * 31;
        int separatorHash = this.shouldHideAuthOptionSeparator ? 1 : 0;
        String label = this.authOptionSeparatorLabel;
        return ((withSpace + separatorHash) * 31) + (label == null ? 0 : label.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        PhoneLoginOptionVm phoneLoginOptionVm = this.phoneNumberLoginOptionVm;
        TrueCallerButtonVm trueCallerButtonVm = this.trueCallerLoginButtonVm;
        ChatAppButtonVm chatAppButtonVm = this.chatAppLoginButtonVm;
        boolean hideSpace = this.shouldHideSpaceBetweenLoginButtons;
        boolean hideSeparator = this.shouldHideAuthOptionSeparator;
        String label = this.authOptionSeparatorLabel;
        // Null fields print as the text "null" through string concatenation, so toString never
        // throws on a partly filled instance.
        return "AuthOptionsVm(phoneNumberLoginOptionVm=" + phoneLoginOptionVm + ", trueCallerLoginButtonVm=" + trueCallerButtonVm + ", chatAppLoginButtonVm=" + chatAppButtonVm + ", shouldHideSpaceBetweenLoginButtons=" + hideSpace + ", shouldHideAuthOptionSeparator=" + hideSeparator + ", authOptionSeparatorLabel=" + label + ")";
    }
}
