/*
 * Holds a fixed bit pattern of a given width and, when asked to write, emits it through the bit
 * writer as one field of that many bits.
 */
package unnamed;

public final class BitFieldEncoder extends EncodingNode {

   
   public final short value;
   public final short width;


   public BitFieldEncoder(EncodingNode next, int value, int width) {
      super(next);
      this.value = (short) value;
      this.width = (short) width;
   }

   
   
   @Override
   public void writeBits(BitWriter out, byte[] outputBuffer) {
      out.write(value, width);
   }

   
   @Override
   public String toString() {
      // Masks the value to its low width bits and sets a marker bit just above them, so leading
      // zeros survive toBinaryString and are removed with the marker. Example: value 5, width 4
      // gives 0101, then 10101, then "<0101>".
      int intVal = value &  (1 << width) - 1; 
      intVal |= 1 << width; 
      intVal |= 1 << this.width; 
      String binData = Integer.toBinaryString(intVal);
      binData = binData.substring(1); 
      return '<' + binData + '>';
   }

}
