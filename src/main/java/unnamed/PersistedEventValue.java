/*
 * Immutable value that holds an event id, its transport context and its payload, with value
 * equality against any PersistedEventBase. The constructor rejects a null context or event, so
 * equals, hashCode and toString can use both without null checks.
 */
package unnamed;

public final class PersistedEventValue extends PersistedEventBase {
  public final long eventId;
  public final EventTransportContext transportContext;
  public final TransportPayload event;

  public PersistedEventValue(long eventId, EventTransportContext transportContext, TransportPayload event) {
    this.eventId = eventId;
    if (transportContext == null) {
      throw new NullPointerException("Null transportContext");
    } else {
      this.transportContext = transportContext;
      if (event == null) {
        throw new NullPointerException("Null event");
      } else {
        this.event = event;
      }
    }
  }

  @Override
  public TransportPayload getEvent() {
    return this.event;
  }

  @Override
  public long getEventId() {
    return this.eventId;
  }

  @Override
  public EventTransportContext getTransportContext() {
    return this.transportContext;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else {
      // Compares through the getters of any PersistedEventBase, so an object of another subclass
      // with the same three values counts as equal.
      if (o instanceof PersistedEventBase) {
        PersistedEventBase that = (PersistedEventBase)o;
        if (this.eventId == that.getEventId() && this.transportContext.equals(that.getTransportContext()) && this.event.equals(that.getEvent())) {
          return true;
        }
      }

      return false;
    }
  }

  @Override
  public int hashCode() {
    long h = this.eventId;
    // Folds the 64-bit id into an int by xoring its two halves, then mixes in each field with the
    // multiplier 1000003.
    int h1 = (int)(h ^ h >>> 32);
    h1 = (h1 ^ 1000003) * 1000003 ^ this.transportContext.hashCode();
    h1 = h1 * 1000003 ^ this.event.hashCode();
    return h1;
  }

  @Override
  public String toString() {
    return "PersistedEvent{id=" + this.eventId + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
  }
}
