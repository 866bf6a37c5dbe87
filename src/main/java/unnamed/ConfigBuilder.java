/*
 * Collects settings for a Config and passes all of them to a new ConfigImpl when build is called
 * with a Context. The mode starts as DEFAULT, and the header map and item list start empty. The
 * endpoint and input stream stay null unless they are set.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigBuilder {

    public ConfigMode mode;

    public String endpoint;

    public InputStream inputStream;

    public final Map<String, String> headers;

    public final List<ConfigItem> items;

    public Config build(Context context) {
        return new ConfigImpl(context, this.endpoint, this.mode, this.inputStream, this.headers, this.items, null);
    }

    /**
     * Returns this builder so that calls can be chained.
     */
    public ConfigBuilder setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
        return this;
    }

    public ConfigBuilder() {
        this.mode = ConfigMode.DEFAULT;
        this.headers = new HashMap<>();
        this.items = new ArrayList<>();
    }

}
