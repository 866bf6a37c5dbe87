/*
 * Map helpers used by the hotel screens. They render marker bitmaps by restyling a caller's
 * IconGenerator and label view, and draw pill-shaped cluster icons on a Canvas. They also average
 * hotel coordinates on a sphere, measure and round distances, bucket a search radius, and launch
 * map apps with a chain of intent fallbacks. The marker and cluster methods change the generator,
 * label and paints they are given, so callers that share these objects see the new styling
 * afterwards.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.ui.IconGenerator;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.ui.view.IconTextView;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class MapUtils {

  /**
   * Style for createMarkerBitmap. After either resetDefaults call, a selected marker is gray with
   * white text and an unselected one is white with gray text.
   */
  public static class MarkerStyle {
    public int selectedBackgroundColor;
    public int defaultBackgroundColor;
    public int selectedTextColor;
    public int defaultTextColor;
    public String soldOutText;
    public String badgeText;

    /**
     * Same values as the Context overload, read through ResourceUtils. Both overloads null
     * badgeText, so the badge slot gets null until a caller sets it.
     */
    public void resetDefaults() {
      selectedBackgroundColor = ResourceUtils.getColor(R.color.placeholder_gray);
      selectedTextColor = ResourceUtils.getColor(R.color.white);
      defaultBackgroundColor = ResourceUtils.getColor(R.color.white);
      defaultTextColor = ResourceUtils.getColor(R.color.placeholder_gray);
      soldOutText = ResourceUtils.getString(R.string.sold_out);
      badgeText = null;
    }

    public void resetDefaults(Context context) {
      selectedBackgroundColor = ContextCompat.getColor(context, R.color.placeholder_gray);
      selectedTextColor = ContextCompat.getColor(context, R.color.white);
      defaultBackgroundColor = ContextCompat.getColor(context, R.color.white);
      defaultTextColor = ContextCompat.getColor(context, R.color.placeholder_gray);
      soldOutText = context.getString(R.string.sold_out);
      badgeText = null;
    }
  }

  /**
   * Colours and texts of a listing-map marker: a price label with an optional icon, filled with
   * fillColor (or backgroundColor when no fill is set) and outlined with borderColor; a highlighted
   * marker takes highlightColor and accentColor instead. A cleared config has no colours or texts.
   */
  public static class MarkerConfig {
    public int backgroundColor;
    /**
     * Zero means unset: renderMarkerBitmap then fills with backgroundColor instead, so a fill of 0
     * cannot be chosen through this field.
     */
    public int fillColor;
    public int textColor;
    public int borderColor;
    public int highlightColor;
    public int accentColor;
    public String priceText;
    public String iconText;

    /**
     * applyContext calls this first, so no colour or text from an earlier style survives a
     * restyle.
     */
    public void clear() {
      backgroundColor = 0;
      fillColor = 0;
      textColor = 0;
      borderColor = 0;
      highlightColor = 0;
      accentColor = 0;
      priceText = null;
      iconText = null;
    }

    /** The sold-out look: gray text and border on white, reading "sold out". */
    public void applyContext(Context context) {
      clear();
      backgroundColor = ContextCompat.getColor(context, R.color.white);
      textColor = ContextCompat.getColor(context, R.color.placeholder_gray);
      borderColor = textColor;
      highlightColor = textColor;
      accentColor = backgroundColor;
      priceText = context.getString(R.string.sold_out);
    }
  }

  /**
   * Wraps the rendered bitmap in a BitmapDescriptor, ready to use as a map marker icon.
   */
  public static BitmapDescriptor createMarkerDescriptor(
      IconGenerator iconGenerator, IconTextView label, boolean isHighlighted, MarkerConfig config) {
    return BitmapDescriptorFactory.fromBitmap(
        renderMarkerBitmap(iconGenerator, label, isHighlighted, config));
  }

  /** Like createMarkerBitmap, it restyles the shared generator and label before drawing. */
  public static Bitmap renderMarkerBitmap(
      IconGenerator iconGenerator, IconTextView label, boolean isHighlighted, MarkerConfig config) {
    GradientDrawable background = new GradientDrawable();
    // Example: with fillColor 0 and a white backgroundColor the fill is white; a highlighted
    // marker ignores both and uses highlightColor.
    int fill = config.fillColor != 0 ? config.fillColor : config.backgroundColor;
    background.setColor(isHighlighted ? config.highlightColor : fill);
    // Corner radius is 4 dp and the stroke is 1 dp rounded to whole pixels, both from the label's
    // density. At density 2.5 that gives 10 px and a 3 px stroke.
    background.setCornerRadius(label.getResources().getDisplayMetrics().density * 4);
    background.setStroke(Math.round(label.getResources().getDisplayMetrics().density),
        isHighlighted ? config.accentColor : config.borderColor);
    iconGenerator.setBackground(background);
    label.setIconAndTextColor(config.textColor);
    label.setIconNames(config.iconText, null, null, null);
    label.setTypeface(null, Typeface.BOLD);
    return iconGenerator.makeIcon(config.priceText);
  }

  public static BitmapDescriptor createMarkerIcon(
      IconGenerator iconGenerator, IconTextView defaultProfile, boolean isSelected,
      MarkerStyle style) {
    return BitmapDescriptorFactory.fromBitmap(
        createMarkerBitmap(iconGenerator, defaultProfile, isSelected, style));
  }

  /** A copy of the map ordered by the comparator over its keys; keys it finds equal keep one entry. */
  public static <K, V> SortedMap<K, V> sortMap(Map<K, V> map, Comparator<K> comparator) {
    // A null comparator makes the TreeMap fall back to the keys' natural ordering.
    SortedMap<K, V> sorted = new TreeMap<>(comparator);
    sorted.putAll(map);
    return sorted;
  }

  /**
   * Averages the points as unit vectors, not as degrees, so points on either side of the
   * antimeridian stay together. For (0, 179) and (0, -179), x is about -1 and y is 0, which gives
   * longitude 180 instead of 0.
   */
  public static LatLng getCenterOfHotels(List<Hotel> cluster) {
    // A single hotel is returned unchanged. An empty list reaches the divisions with a size of
    // zero, and the coordinates come out as NaN.
    if (1 == cluster.size()) {
      return new LatLng(cluster.get(0).latitude, cluster.get(0).longitude);
    }

    double x = 0, y = 0, z = 0;

    for (Hotel hotel : cluster) {
      double lat = hotel.latitude * Math.PI / 180;
      double lng = hotel.longitude * Math.PI / 180;

      x += Math.cos(lat) * Math.cos(lng);
      y += Math.cos(lat) * Math.sin(lng);
      z += Math.sin(lat);
    }

    x /= cluster.size();
    y /= cluster.size();
    z /= cluster.size();

    // Turns the mean vector back into degrees. For example, (0, 0) and (0, 90) average to x 0.5, y
    // 0.5 and z 0, which is longitude 45 on the equator.
    double longitude = Math.atan2(y, x);
    double hypotenuse = Math.sqrt(x * x + y * y);
    double latitude = Math.atan2(z, hypotenuse);

    double centerLatitude = latitude * 180 / Math.PI;
    double centerLongitude = longitude * 180 / Math.PI;

    return new LatLng(centerLatitude, centerLongitude);
  }

  /**
   * Colours the generator with setColor rather than a custom drawable, and puts badgeText in the
   * third icon slot. The marker text is always soldOutText.
   */
  public static Bitmap createMarkerBitmap(
      IconGenerator iconGenerator, IconTextView defaultProfile, boolean isSelected,
      MarkerStyle style) {
    iconGenerator.setColor(
        (isSelected) ? style.selectedBackgroundColor : style.defaultBackgroundColor);
    defaultProfile.setIconAndTextColor(
        (isSelected) ? style.selectedTextColor : style.defaultTextColor);
    defaultProfile.setIconNames(null, null, style.badgeText, null);
    defaultProfile.setTypeface(null, Typeface.BOLD);
    return iconGenerator.makeIcon(style.soldOutText);
  }

  /**
   * Opens directions on google maps app
   */
  public static void openDirections(
      Context context, double fromLat, double fromLng, double toLat, double toLng) {
    // The URI goes through startMapsIntent, so if the Maps app is absent, any app that handles the
    // URI may open it.
    Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?saddr=" + fromLat + "," + fromLng +
        "&daddr=" + toLat + "," + toLng);
    startMapsIntent(context, gmmIntentUri);
  }

  /**
   * Opens navigation to the destination lat/lng.
   */
  public static void openNavigation(
      Context context, double toLat, double toLng, String hotelName) {
    // When the flag is set, MapAppLauncher handles the hand-off and receives the hotel name;
    // otherwise a destination-only maps URI is launched.
    if (AppFlags.useMapLauncher) {
      MapAppLauncher.INSTANCE.openMapApp(context, toLat, toLng, hotelName);
    } else {
      Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=" + toLat + "," + toLng);
      startMapsIntent(context, gmmIntentUri);
    }
  }

  /**
   * Tries three launches in order: the Google Maps app with the URI, then any app that handles the
   * URI, then the Maps app with no data. A null resolveActivity moves on to the next attempt, and
   * when none resolve, a long toast asks the user to install a map app.
   */
  public static void startMapsIntent(Context context, Uri uri) {
    Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
    mapIntent.setPackage("com.google.android.apps.maps");
    if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(mapIntent);
    } else {
      mapIntent = new Intent(Intent.ACTION_VIEW, uri);
      if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
        context.startActivity(mapIntent);
      } else {
        mapIntent = new Intent(Intent.ACTION_VIEW);
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
          context.startActivity(mapIntent);
        } else {
          Toast.makeText(
              AppController.getInstance(), R.string.install_map_application, Toast.LENGTH_LONG)
              .show();
        }
      }
    }
  }

  /**
   * Rounds to two decimals by scaling: 1.23456 km becomes 123.456, then 123, then 1.23.
   */
  public static Double distanceKm(double srcLat, double srcLng, double destLat, double destLng) {
    return Math.round(AppUtils2.toKilometers(
        distanceMeters(srcLat, srcLng, destLat, destLng).doubleValue()) * 100.0) / 100.0;
  }

  public static Double distanceBetween(LatLng srcPoint, LatLng destPoint) {
    return distanceMeters(srcPoint.latitude, srcPoint.longitude, destPoint.latitude,
        destPoint.longitude);
  }

  /**
   * This method returns distance in meters.
   */
  public static Double distanceMeters(double srcLat, double srcLng, double destLat, double destLng) {
    // Location.distanceBetween puts the distance at index 0 and the initial and final bearings at
    // indices 1 and 2, so three slots hold all of its results.
    float[] distance = new float[3];
    Location.distanceBetween(srcLat, srcLng, destLat, destLng, distance);
    // Rounds to centimetres. Math.round of a float returns an int, and metres on Earth times 100
    // stay below Integer.MAX_VALUE.
    return Math.round(distance[0] * 100.0f) / 100.0;
  }

  /**
   * Draws the cluster pill: the name on the left and the hotel count in a filled inner pill on the
   * right, with a border in color. textNumberPaint's colour is restored after each fill, but both
   * paints are left with CENTER alignment.
   */
  public static BitmapDescriptor createClusterIcon(
      HotelCluster cluster, Paint textNumberPaint, Paint textNamePaint, int color) {
    // Without a location range, both texts are empty and their bounds are empty, so only padding
    // and border size the pill.
    String count = cluster.getLocationRange() == null
        ? "" : String.valueOf(cluster.getLocationRange().hotelCount);
    String name =
        cluster.getLocationRange() == null ? "" : cluster.getLocationRange().name;

    int outsidePadding = AppUtils2.dpToPx(6.0f);
    int borderWidth = AppUtils2.dpToPx(1.0f);

    Rect countBounds = new Rect();
    textNumberPaint.getTextBounds(count, 0, count.length(), countBounds);
    Rect nameBounds = new Rect();
    textNamePaint.getTextBounds(name, 0, name.length(), nameBounds);

    Bitmap bitmap;
    RectF rect;
    RectF countRect;
    int initialColor = textNumberPaint.getColor();

    // Example with 6 px padding, a 1 px border, count bounds 14×10 and name bounds 60×12: height
    // is 26, radius 13, countWidth is max(26, 22) = 26, and width is 26 + 60 + 12 + 3 = 101.
    int height = Math.max(nameBounds.height(), countBounds.height()) +
        2 * (outsidePadding + borderWidth);
    int smallRadius = height / 2;
    // The count pill's height is the full height minus four borders. This lower bound keeps the
    // pill at least as wide as it is tall, even for a one-digit count.
    int countWidth = Math.max(countBounds.width() + 2 * outsidePadding,
        height - 4 * borderWidth);
    int width = countWidth + nameBounds.width() + 2 * outsidePadding + 3 * borderWidth;

    // Pill on the right side that holds the hotel count
    countRect = new RectF(width - (countWidth + 2 * borderWidth), 2 * borderWidth,
        width - 2 * borderWidth, height - 2 * borderWidth);

    bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.TRANSPARENT);
    Canvas canvas = new Canvas(bitmap);

    // The fill order makes the look. The outer shape in color becomes the border, the inset shape
    // in the paint's own colour leaves only a rim, and the count pill goes on top. Reordering them
    // would hide the border or the pill.
    textNumberPaint.setColor(color);
    // The float-coordinate overload of drawRoundRect exists only from Lollipop, so older versions
    // draw through a RectF.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      canvas.drawRoundRect(0, 0, width, height, smallRadius, smallRadius, textNumberPaint);
    } else {
      rect = new RectF(0, 0, width, height);
      canvas.drawRoundRect(rect, smallRadius, smallRadius, textNumberPaint);
    }

    textNumberPaint.setColor(initialColor);
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      canvas.drawRoundRect(borderWidth, borderWidth, width - borderWidth, height - borderWidth,
          smallRadius, smallRadius, textNumberPaint);
    } else {
      rect =
          new RectF(borderWidth, borderWidth, width - borderWidth, height - borderWidth);
      canvas.drawRoundRect(rect, smallRadius, smallRadius, textNumberPaint);
    }

    textNumberPaint.setColor(color);
    // The radius equals half the pill's height, so both of its ends are full semicircles.
    canvas.drawRoundRect(countRect, smallRadius - 2 * borderWidth, smallRadius - 2 * borderWidth,
        textNumberPaint);

    textNumberPaint.setColor(initialColor);
    textNumberPaint.setTextAlign(Paint.Align.CENTER);
    textNamePaint.setTextAlign(Paint.Align.CENTER);

    // Text bounds are measured from the baseline, so the top is negative. Subtracting exactCenterY
    // centres the glyphs vertically: a centre of 13 with bounds from -10 to 0 gives a baseline of
    // 18.
    canvas.drawText(count, countRect.centerX(), countRect.centerY() - countBounds.exactCenterY(),
        textNumberPaint);

    canvas.drawText(name, outsidePadding + nameBounds.width() / 2,
        smallRadius - nameBounds.exactCenterY(), textNamePaint);

    return BitmapDescriptorFactory.fromBitmap(bitmap);
  }

  /**
   * Buckets the radius into 1, 3, 5, 8 or 10 and multiplies by 1000. Upper bounds are included, so
   * 3 gives 3000, 3.1 gives 5000 and 12 gives 10000. Anything up to 1, including negatives and
   * NaN, gives 1000.
   */
  public static int getSearchRadius(double radius) {
    int searchRadius = 1;

    if (radius > 1 && radius <= 3) {
      searchRadius = 3;
    } else if (radius > 3 && radius <= 5) {
      searchRadius = 5;
    } else if (radius > 5 && radius <= 8) {
      searchRadius = 8;
    } else if (radius > 8) {
      searchRadius = 10;
    }

    return searchRadius * 1000;
  }
}
