/*
 * Supplies WeightCodeDecoder's two hooks. A number below 10000 gets "(3202)" and is kept as is; a
 * larger one gets "(3203)" and loses 10000, so 12345 becomes "(3203)" with 2345, and 9876 gets
 * "(3202)" with 9876.
 */
package unnamed;

public final class GroupedFormatter extends WeightCodeDecoder {

  public GroupedFormatter(BitWriter bitArray) {
    super(bitArray);
  }

  @Override
  public void appendSuffix(StringBuilder result, int threeDigitBlockWithoutLeadingZeros) {
    if (threeDigitBlockWithoutLeadingZeros < 10000) {
      result.append("(3202)");
    } else {
      result.append("(3203)");
    }
  }

  @Override
  public int stripPrefixOffset(int threeDigitBlockWithoutLeadingZeros) {
    return threeDigitBlockWithoutLeadingZeros < 10000
        ? threeDigitBlockWithoutLeadingZeros
        : threeDigitBlockWithoutLeadingZeros - 10000;
  }
}
