package unnamed;

import android.graphics.drawable.Drawable;

import com.lormevan.consumer.api.model.AppInfo;

import java.util.Objects;

/**
 * The sign-in button for a chat app: its label, colours and icon, and the app it opens.
 */
public final class ChatAppButtonVm {
    private final String label;
    private final Integer buttonColor;
    private final int labelColor;
    private final Drawable icon;
    private final String appId;
    private final AppInfo appInfo;

    public ChatAppButtonVm(String label, Integer buttonColor, int labelColor, Drawable icon, String appId, AppInfo appInfo) {
        this.label = label;
        this.buttonColor = buttonColor;
        this.labelColor = labelColor;
        this.icon = icon;
        this.appId = appId;
        this.appInfo = appInfo;
    }

    public String getLabel() {
        return label;
    }

    public Integer getButtonColor() {
        return buttonColor;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getAppId() {
        return appId;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatAppButtonVm)) {
            return false;
        }
        ChatAppButtonVm that = (ChatAppButtonVm) other;
        return labelColor == that.labelColor && Objects.equals(label, that.label)
                && Objects.equals(buttonColor, that.buttonColor) && Objects.equals(icon, that.icon)
                && Objects.equals(appId, that.appId) && Objects.equals(appInfo, that.appInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, buttonColor, labelColor, icon, appId, appInfo);
    }
}
