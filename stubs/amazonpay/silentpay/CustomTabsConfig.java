/*
 * Stand-in for the Amazon Pay silent-pay SDK's custom tab settings (no registry serves the SDK): holds the toolbar
 * colour the app asks for; nothing here opens a tab.
 */
package amazonpay.silentpay;

public class CustomTabsConfig {
    private final int toolbarColor;

    CustomTabsConfig(int toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    public int getToolbarColor() {
        return toolbarColor;
    }

    public static class Builder {
        private int toolbarColor;

        public Builder setToolbarColor(int color) {
            this.toolbarColor = color;
            return this;
        }

        public CustomTabsConfig build() {
            return new CustomTabsConfig(toolbarColor);
        }
    }
}
