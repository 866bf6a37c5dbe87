/*
 * Wraps a platform delegate chosen by SDK level: Android P (API 28) and newer get
 * PlatformDelegateApi28, and older versions get PlatformDelegateLegacy. Both are built from the
 * same id, type and backpress mode. Equality and the hash code defer entirely to the delegate.
 */
package unnamed;

import android.os.Build;

public final class PlatformHolder {

    public PlatformDelegate delegate;

    public PlatformHolder(String id, int type, int backpressMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            delegate = new PlatformDelegateApi28(id, type, backpressMode);
        } else {
            delegate = new PlatformDelegateLegacy(id, type, backpressMode);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof PlatformHolder))
            return false;
        return delegate.equals(((PlatformHolder) o).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }
}
