/*
 * Appends the identifier (3103) at any position, and adjustValue returns its argument unchanged,
 * adding no offset.
 */
package unnamed;

/** Weight encoder for the (3103) identifier. */
public final class WeightAi3103Encoder extends WeightAiEncoder {

  public WeightAi3103Encoder(BitWriter information) {
    super(information);
  }

  @Override
  public void appendIdentifier(StringBuilder buf, int currentPos) {
    buf.append("(3103)");
  }

  @Override
  public int adjustValue(int currentPos) {
    return currentPos;
  }
}
