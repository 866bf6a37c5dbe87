package unnamed;

import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ordered JSON array. Null inputs are stored as SingletonMarker.INSTANCE, so they count in size()
 * and appear during iteration.
 */
public final class StringJoiner extends JsonElement2 implements Iterable<JsonElement2> {
  public final List<JsonElement2> elements = new ArrayList<>();

  /**
   * Creates an empty array.
   */
  public StringJoiner() {
  }


  /**
   * Adds the specified string to self.
   *
   * @param string the string that needs to be added to the array.
   */
  public void addString(String string) {
    elements.add(
        string == null 
                ? SingletonMarker.INSTANCE 
                : new JsonPrimitive(string));
  }

  public void addNumber(java.lang.Number number) {
    elements.add(
        number == null
                ? SingletonMarker.INSTANCE
                : new JsonPrimitive(number));
  }


  public int size() {
    return elements.size();
  }

  /**
   * Returns the backing list's iterator, so removing through it changes this array.
   */
  @Override public Iterator<JsonElement2> iterator() {
    return elements.iterator();
  }

  /**
   * Returns the element at the specified position in this array.
   *
   * @param i the index of the element to return.
   * @return the element at the specified position in this array.
   * @throws IndexOutOfBoundsException if the specified index is outside the array bounds.
   */
  public JsonElement2 get(int i) {
    return elements.get(i);
  }

 

  @Override public boolean equals(Object o) {
    // Equal only to another StringJoiner with equal elements in the same order.
    return (o == this) || (o instanceof StringJoiner && ((StringJoiner) o).elements.equals(elements));
  }

  @Override public int hashCode() {
    return elements.hashCode();
  }
  
   /**
     * Adds the specified element at the end of the array.
     *
     * @param element the element that needs to be added to the array.
     */
    public void add(JsonElement2 element) {
      if (element == null) {
        element = SingletonMarker.INSTANCE;
      }
      elements.add(element);
    }

 @Override public String getAsString() {
    // The scalar getters work only for exactly one element; an empty or longer array throws
    // IllegalStateException.
    if (elements.size() == 1) {
      return elements.get(0).getAsString();
    }
    throw new IllegalStateException();
  }

  @Override public double getAsDouble() {
    if (elements.size() == 1) {
      return elements.get(0).getAsDouble();
    }
    throw new IllegalStateException();
  }



  @Override public int getAsInt() {
    if (elements.size() == 1) {
      return elements.get(0).getAsInt();
    }
    throw new IllegalStateException();
  }



  @Override public boolean getAsBoolean() {
    if (elements.size() == 1) {
      return elements.get(0).getAsBoolean();
    }
    throw new IllegalStateException();
  }
}
