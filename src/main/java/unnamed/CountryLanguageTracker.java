/*
 * Sends analytics events for the country and language screen: page opened, done clicked and close
 * clicked. The analytics client is created lazily on first use and then shared by all three
 * events. Open and done events carry two dimensions, both filled from the device locale code and
 * language.
 */
package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CountryLanguageTracker extends BaseWizardPage {

   /**
    * Uses the singleton factory below, so the first getTracker call creates the client and later
    * calls get the same one.
    */
   public final Lazy<EcommerceAnalytics> tracker$delegate = LazyKt.lazy(TrackerFactory.INSTANCE);

   public final EcommerceAnalytics getTracker() {
      return tracker$delegate.getValue();
   }

   public final void trackDoneClicked(String selectedLanguageCode, String selectedCountryCode) {
      GaDimensionMap dimMap = new GaDimensionMap();
      dimMap.putNonNullValue(194, AppUtils.getLocaleCode(true));
      dimMap.putNonNullValue(196, DeviceInfo.getLanguage());
      // The label is country first, then language, joined by a dash, for example "IN-en" for
      // country "IN" and language "en".
      getTracker().sendEvent("Country/Language Screen", "Done Clicked", selectedCountryCode + "-" + selectedLanguageCode, dimMap);
   }

   public final void trackCloseClicked() {
      getTracker().sendEvent("Country/Language Screen", "Close Clicked");
   }

   public final void trackPageOpen() {
      String code = AppUtils.getLocaleCode(true);
      String language = DeviceInfo.getLanguage();
      GaDimensionMap dimensionMap = new GaDimensionMap();
      dimensionMap.putNonNullValue(194, AppUtils.getLocaleCode(true));
      dimensionMap.putNonNullValue(196, DeviceInfo.getLanguage());
      // Unlike the done event, the label here comes from the device's own locale code and
      // language, not from a user selection.
      getTracker().sendEvent("Country/Language Screen", "Page Open", code + "-" + language, dimensionMap);
   }

    public static final class TrackerFactory extends Lambda<EcommerceAnalytics> implements Function0<EcommerceAnalytics> {
       public static final TrackerFactory INSTANCE = new TrackerFactory();

       @Override
       public final EcommerceAnalytics invoke() {
          return new EcommerceAnalytics();
       }

       public TrackerFactory() {
          // The Lambda base class takes the function's arity; zero matches the no-argument invoke.
          super(0);
       }
    }
}
