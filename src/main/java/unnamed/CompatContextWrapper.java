/*
 * Wraps a Context so that its resources, assets and theme come from a replacement Resources
 * object, and caches wrappers per base context through weak references. wrap calls shouldWrap
 * first, then prunes cleared entries from the shared cache and reuses a live wrapper whose base is
 * the same instance; otherwise it builds and caches a new one. When ThemeResources is supported,
 * the wrapper owns a copy of the base theme; otherwise theme stays null and the theme methods
 * defer to ContextWrapper.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Context wrapper that supplies its own {@link Resources} and, where supported, its own theme (see {@link
 * ThemeResources}).
 */
public class CompatContextWrapper extends ContextWrapper {

  /**
   * Guards every read and write of wrapperCache; the list itself is created lazily inside wrap.
   */
  public static final Object cacheLock = new Object();
  public static ArrayList<WeakReference<CompatContextWrapper>> wrapperCache;

  public final Resources resources;
  public final Resources.Theme theme;

  public CompatContextWrapper(Context base) {
    super(base);
    if (ThemeResources.isSupported()) {
      resources = new ThemeResources(this, base.getResources());
      theme = resources.newTheme();
      // Copying the base theme keeps its attributes before setTheme layers further styles on top.
      theme.setTo(base.getTheme());
    } else {
      resources = new FallbackResources(this, base.getResources());
      theme = null;
    }
  }

  /**
   * Rejects contexts that are already wrapped or already backed by either replacement Resources
   * type, so wrappers never nest; below Lollipop wrapping is always allowed, and from Lollipop on
   * only when ThemeResources is supported.
   */
  public static boolean shouldWrap(Context context) {
    return !(context instanceof CompatContextWrapper)
        && !(context.getResources() instanceof FallbackResources)
        && !(context.getResources() instanceof ThemeResources)
        && (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
        || ThemeResources.isSupported());
  }

  /**
   * Returns {@code base} wrapped in a {@link CompatContextWrapper}, reusing a cached wrapper for the same
   * base, or {@code base} itself if no wrapping is required.
   */
  public static Context wrap(Context base) {
    if (!shouldWrap(base)) {
      return base;
    }
    synchronized (cacheLock) {
      if (wrapperCache == null) {
        wrapperCache = new ArrayList<>();
      } else {
        // Walking backwards lets remove(i) run without shifting entries that have not been visited
        // yet.
        for (int i = wrapperCache.size() - 1; i >= 0; i--) {
          WeakReference<CompatContextWrapper> wrapperRef = wrapperCache.get(i);
          // noinspection ConstantConditions
          if (wrapperRef == null || wrapperRef.get() == null) {
            wrapperCache.remove(i);
          }
        }
        for (int i = wrapperCache.size() - 1; i >= 0; i--) {
          WeakReference<CompatContextWrapper> ref = wrapperCache.get(i);
          CompatContextWrapper wrapper = ref != null ? ref.get() : null;
          // Matches by identity rather than equals, so each distinct base instance gets its own
          // wrapper.
          if (wrapper != null && wrapper.getBaseContext() == base) {
            return wrapper;
          }
        }
      }
      CompatContextWrapper wrapper = new CompatContextWrapper(base);
      wrapperCache.add(new WeakReference<>(wrapper));
      return wrapper;
    }
  }

  @Override
  public Resources getResources() {
    return resources;
  }

  @Override
  public AssetManager getAssets() {
    return resources.getAssets();
  }

  @Override
  public Resources.Theme getTheme() {
    return theme == null ? super.getTheme() : theme;
  }

  @Override
  public void setTheme(int resid) {
    if (theme == null) {
      super.setTheme(resid);
    } else {
      // With force set to true, the style's values overwrite values already present in the copied
      // theme.
      theme.applyStyle(resid, true);
    }
  }
}
