package unnamed;

import com.lormevan.consumer.api.model.OyoIcon;

/**
 * What a login option button shows: title, colours and icon.
 */
public final class LoginOptionVM {
    private final String title;
    private final int textColor;
    private final int backgroundColor;
    private final OyoIcon icon;

    public LoginOptionVM(String title, int textColor, int backgroundColor, OyoIcon icon) {
        this.title = title;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public OyoIcon getIcon() {
        return icon;
    }
}
