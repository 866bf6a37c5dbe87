/*
 * Returns the store registered under the "profile" key in StoreProvider.
 */
package unnamed;

public final class ProfileStoreKt {
   public static Store getProfileStore() {
      return StoreProvider.get("profile");
   }
}
