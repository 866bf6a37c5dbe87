/*
 * Holds a payment filter's optional label, subtitle and note plus lists of amenity and room ids,
 * and serializes them by hand through Externalizable. Each setter raises a presence flag, and
 * writeExternal writes that flag before the value so readExternal can skip absent strings; the two
 * methods must keep the same field order.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class PaymentFilterState implements Externalizable {
  private static final long serialVersionUID = 1L;
  /**
   * Each has-flag tells whether its string was set; setting an empty string still counts as
   * present.
   */
  public boolean hasLabel;
  public String label = "";
  public boolean hasSubtitle;
  public String subtitle = "";
  public List<Integer> amenityIds = new ArrayList<>();
  public List<Integer> roomIds = new ArrayList<>();
  public boolean hasNote;
  public String note = "";

  public String getLabel() {
    return this.label;
  }

  public int getAmenityIdsCount() {
    return this.amenityIds.size();
  }

  /**
   * Returns the live list, so changes callers make to it are what writeExternal later writes.
   */
  public List<Integer> getAmenityIds() {
    return this.amenityIds;
  }

  public int getRoomIdsCount() {
    return this.roomIds.size();
  }

  public List<Integer> getRoomIds() {
    return this.roomIds;
  }

  public PaymentFilterState setNote(String value) {
    this.hasNote = true;
    this.note = value;
    return this;
  }

  public PaymentFilterState setLabel(String value) {
    this.hasLabel = true;
    this.label = value;
    return this;
  }

  public PaymentFilterState setSubtitle(String value) {
    this.hasSubtitle = true;
    this.subtitle = value;
    return this;
  }

  /**
   * Reads in write order; the lists are appended to, so entries already in this instance stay
   * ahead of the ones read.
   */
  @Override
  public void readExternal(ObjectInput input) throws IOException {
    if (input.readBoolean()) {
      this.setLabel(input.readUTF());
    }

    if (input.readBoolean()) {
      this.setSubtitle(input.readUTF());
    }

    int amenityIdsSize = input.readInt();

    for (int i = 0; i < amenityIdsSize; ++i) {
      this.amenityIds.add(input.readInt());
    }

    int roomIdsSize = input.readInt();

    for (int i = 0; i < roomIdsSize; ++i) {
      this.roomIds.add(input.readInt());
    }

    if (input.readBoolean()) {
      this.setNote(input.readUTF());
    }
  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException {
    // Example: label "A", no subtitle, amenity ids 3 and 5, no rooms and no note are written as
    // true, "A", false, 2, 3, 5, 0, false.
    output.writeBoolean(this.hasLabel);
    if (this.hasLabel) {
      output.writeUTF(this.label);
    }

    output.writeBoolean(this.hasSubtitle);
    if (this.hasSubtitle) {
      output.writeUTF(this.subtitle);
    }

    int amenityIdsSize = this.getAmenityIdsCount();
    output.writeInt(amenityIdsSize);

    for (int i = 0; i < amenityIdsSize; ++i) {
      output.writeInt(this.amenityIds.get(i));
    }

    int roomIdsSize = this.getRoomIdsCount();
    output.writeInt(roomIdsSize);

    for (int i = 0; i < roomIdsSize; ++i) {
      output.writeInt(this.roomIds.get(i));
    }

    output.writeBoolean(this.hasNote);
    if (this.hasNote) {
      output.writeUTF(this.note);
    }
  }
}
