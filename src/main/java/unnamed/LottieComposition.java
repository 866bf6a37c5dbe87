/*
 * Stores a parsed animation as plain fields that stay null or zero until init assigns them, then
 * answers queries from them. Timing derives from the start frame, end frame and frame rate, and
 * layers are reachable as a list, by id, or by precomposition reference id, while markers are
 * found by name. Warnings, the running performance count and the dash-pattern flag are kept apart
 * from init, which never touches them.
 */
package unnamed;

import androidx.collection.SparseArrayCompat;
import android.graphics.Rect;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.Marker;
import com.airbnb.lottie.model.layer.Layer;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Holds the parsed data of an animation: bounds, frame timing, layers, images, fonts and markers.
 */
public class LottieComposition {
  public final PerformanceTracker performanceTracker = new PerformanceTracker();
  /**
   * A set, so repeating a warning keeps one copy even though addWarning logs it every time.
   */
  public final HashSet<String> warnings = new HashSet<>();

  public Rect bounds;
  public float startFrame;
  public float endFrame;
  public float frameRate;
  public boolean hasDashPattern;
  public int performanceCount = 0;
  public List<Layer> layers;
  public Map<String, List<Layer>> precomps;
  public Map<String, Font> fonts;
  public List<Marker> markers;
  public SparseArrayCompat<FontCharacter> characters;
  public LongSparseArray<Layer> layersById;
  public Map<String, LottieImageAsset> images;

  public void addWarning(String warning) {
    Logger3.logInfo(warning);
    warnings.add(warning);
  }

  public Rect getBounds() {
    return bounds;
  }

  public SparseArrayCompat<FontCharacter> getCharacters() {
    return characters;
  }

  /**
   * Frames divided by frames per second gives seconds, and times 1000 gives milliseconds,
   * truncated by the long cast: 100 frames at 30 fps gives 3333.33, returned as 3333.0. A positive
   * duration over a frame rate of 0 is infinite and the cast yields Long.MAX_VALUE, while a zero
   * duration over 0 is NaN and yields 0.
   */
  public float getDurationMs() {
    return (long) (getDurationFrames() / frameRate * 1000);
  }

  public float getDurationFrames() {
    return getEndFrame() - getStartFrame();
  }

  public float getEndFrame() {
    return endFrame;
  }

  public Map<String, Font> getFonts() {
    return fonts;
  }

  public float getFrameRate() {
    return frameRate;
  }

  public Map<String, LottieImageAsset> getImages() {
    return images;
  }

  public List<Layer> getLayers() {
    return layers;
  }

  /**
   * Linear scan that returns the first marker whose matchesName accepts the name, or null if none
   * does.
   */
  public Marker getMarker(String markerName) {
    int size = markers.size();
    for (int i = 0; i < size; i++) {
      Marker marker = markers.get(i);
      if (marker.matchesName(markerName)) {
        return marker;
      }
    }
    return null;
  }

  public int getPerformanceCount() {
    return performanceCount;
  }

  public PerformanceTracker getPerformanceTracker() {
    return performanceTracker;
  }

  public List<Layer> getPrecomposedLayers(String refId) {
    return precomps.get(refId);
  }

  public float getStartFrame() {
    return startFrame;
  }

  public boolean hasDashPattern() {
    return hasDashPattern;
  }

  public void addPerformanceCount(int count) {
    // Adds to a running total that init leaves untouched.
    performanceCount += count;
  }

  public void init(Rect bounds, float startFrame, float endFrame, float frameRate,
      List<Layer> layers, LongSparseArray<Layer> layerMap, Map<String, List<Layer>> precomps,
      Map<String, LottieImageAsset> images, SparseArrayCompat<FontCharacter> characters,
      Map<String, Font> fonts, List<Marker> markers) {
    this.bounds = bounds;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.frameRate = frameRate;
    this.layers = layers;
    this.layersById = layerMap;
    this.precomps = precomps;
    this.images = images;
    this.characters = characters;
    this.fonts = fonts;
    this.markers = markers;
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("LottieComposition:\n");
    for (Layer layer:layers) {
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }

  public void setPerformanceTracking(boolean enabled) {
    performanceTracker.setEnabled(enabled);
  }

  public Layer getLayerForId(long id) {
    return layersById.get(id);
  }

  public void setHasDashPattern(boolean hasDashPattern) {
    this.hasDashPattern = hasDashPattern;
  }
}
