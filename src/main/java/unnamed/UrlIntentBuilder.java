package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lormevan.consumer.activity.WebviewActivity;

/** Builds the intent that opens a url inside the app's web view screen. */
public class UrlIntentBuilder {
    private final Context context;
    private String url;

    public UrlIntentBuilder(Context context) {
        this.context = context;
    }

    public UrlIntentBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        return intent;
    }
}
