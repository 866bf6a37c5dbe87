package unnamed;

import android.content.Context;

public interface ContextActionListener {
    void openUrl(String url, String eventName, Context mContext);

    void onComplete();
}
