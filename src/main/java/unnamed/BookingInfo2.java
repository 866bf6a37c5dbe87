/*
 * Plain mutable holder for a displayable booking option's text, image and selection.
 */
package unnamed;

public class BookingInfo2 {
   public String title;
   public String subtitle;
   public String description;

   public boolean isSelected;
   public String imageUrl;
}
