/*
 * A mutable record of a name, description, tag list, optional suffix, optional key and an enabled
 * flag, with its own Externalizable wire format. The with* setters chain and also raise a matching
 * has* flag. writeExternal and readExternal must keep the same field order: name, description, tag
 * count, tags, suffix flag and value, key flag and value, enabled.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class BookingPayload implements Externalizable {
  private static final long serialVersionUID = 1;
  public String description;
  public boolean enabled;
  /**
   * Set by withEnabled; neither this nor hasName or hasDescription is written out.
   */
  public boolean enabledSet;
  public boolean hasDescription;
  public boolean hasKey;
  public boolean hasName;
  public boolean hasSuffix;
  public String key;
  public String name;
  public String suffix;
  public List<String> tags;

  public BookingPayload() {
    this.name = "";
    this.description = "";
    // readExternal appends to this list, so a fresh instance starts empty.
    this.tags = new ArrayList();
    this.suffix = "";
    this.enabled = false;
    this.key = "";
  }

  public int getTagCount() {
    return this.tags.size();
  }

  public BookingPayload withKey(String key) {
    this.hasKey = true;
    this.key = key;
    return this;
  }

  public BookingPayload withDescription(String description) {
    this.hasDescription = true;
    this.description = description;
    return this;
  }

  public BookingPayload withSuffix(String suffix) {
    this.hasSuffix = true;
    this.suffix = suffix;
    return this;
  }

  public BookingPayload withEnabled(boolean enabled) {
    this.enabledSet = true;
    this.enabled = enabled;
    return this;
  }

  public BookingPayload withName(String name) {
    this.hasName = true;
    this.name = name;
    return this;
  }

  @Override
  public void readExternal(ObjectInput objectInput) throws IOException {
    // Name and description are always present on the stream, so reading them always sets hasName
    // and hasDescription.
    withName(objectInput.readUTF());
    withDescription(objectInput.readUTF());
    // Example: tags ["a","b"] arrive as the int 2 followed by two UTF strings.
    int tagCount = objectInput.readInt();
    for (int i = 0; i < tagCount; i++) {
      this.tags.add(objectInput.readUTF());
    }
    // Suffix and key are present only when their preceding boolean is true, which mirrors
    // writeExternal.
    if (objectInput.readBoolean()) {
      withSuffix(objectInput.readUTF());
    }
    if (objectInput.readBoolean()) {
      withKey(objectInput.readUTF());
    }
    withEnabled(objectInput.readBoolean());
  }

  @Override
  public void writeExternal(ObjectOutput objectOutput) throws IOException {
    objectOutput.writeUTF(this.name);
    objectOutput.writeUTF(this.description);
    int tagCount = getTagCount();
    objectOutput.writeInt(tagCount);
    for (int i = 0; i < tagCount; i++) {
      objectOutput.writeUTF(this.tags.get(i));
    }
    // The presence flag comes first so the reader knows whether a UTF string follows.
    objectOutput.writeBoolean(this.hasSuffix);
    if (this.hasSuffix) {
      objectOutput.writeUTF(this.suffix);
    }
    objectOutput.writeBoolean(this.hasKey);
    if (this.hasKey) {
      objectOutput.writeUTF(this.key);
    }
    objectOutput.writeBoolean(this.enabled);
  }
}
