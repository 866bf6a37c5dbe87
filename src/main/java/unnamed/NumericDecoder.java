/*
 * Decodes its bit data by delegating to the general decoder's numeric routine, with a fresh, empty
 * StringBuilder and the fixed argument 5.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class NumericDecoder extends AbstractDecoder {


   @Override
   public String decodeInformation() throws NotFoundException, FormatException {
    StringBuilder builder = new StringBuilder();
      return this.getGeneralDecoder().decodeNumeric(builder, 5);
   }

   public NumericDecoder(BitWriter information) {
      super(information);
   }
}
