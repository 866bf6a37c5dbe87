package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * A developer options endpoint row: the endpoint's key above its editable base url and path; a
 * field whose value failed validation shows an error.
 */
public final class EndpointItemView extends LinearLayout {
    private final OyoTextView endpointKey;
    private final OyoEditText endpointBaseText;
    private final OyoEditText endpointPathText;

    public EndpointItemView(Context context, String key, String baseUrl, String path, Boolean pathError,
            Boolean baseUrlError) {
        super(context);
        setOrientation(VERTICAL);
        endpointKey = new OyoTextView(context);
        endpointBaseText = new OyoEditText(context, null);
        endpointPathText = new OyoEditText(context, null);
        addView(endpointKey);
        addView(endpointBaseText);
        addView(endpointPathText);
        bindEndpoint(key, baseUrl, path, pathError, baseUrlError);
    }

    public void bindEndpoint(String key, String baseUrl, String path, Boolean pathError, Boolean baseUrlError) {
        endpointKey.setText(key);
        endpointBaseText.setText(baseUrl);
        endpointPathText.setText(path);
        String error = getContext().getString(R.string.message_error_occurred);
        endpointBaseText.setError(BooleanUtils.isTrue(baseUrlError) ? error : null);
        endpointPathText.setError(BooleanUtils.isTrue(pathError) ? error : null);
    }

    public OyoTextView getEndpointKey() {
        return endpointKey;
    }

    public OyoEditText getEndpointBaseText() {
        return endpointBaseText;
    }

    public OyoEditText getEndpointPathText() {
        return endpointPathText;
    }
}
