package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Listener interface for the {@code onApplyWindowInsets} callback.
 */
public interface OnApplyWindowInsetsListener {
    /**
     * Return the insets that are left for child views.
     */
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
