/*
 * CounterController whose count is fixed at construction; reset does nothing, so getCount always
 * returns value.
 */
package unnamed;

public final class FixedIntValue implements CounterController {
  public final int value;
  public FixedIntValue(int value) {
    this.value = value;
  }

  @Override
  public int getCount() {
    return value;
  }

  @Override
  public void reset() {
  }
}
