/*
 * Fluent builder that collects six optional logging fields and packs them into a BcpLoggingPayload
 * on build. Each setter stores one value and returns this so calls can be chained.
 */
package unnamed;

public final class EventDataBuilder {
    public Integer eventId;
    public String eventName;
    public String screen;
    public String source;
    public String extraData;
    public String label;

    /**
     * Any field not set is passed as null, and calling build again after more setters produces a
     * new payload with the updated values.
     */
    public final BcpLoggingPayload build() {
        return new BcpLoggingPayload(this.eventId, this.eventName, this.screen, this.source, this.extraData, this.label);
    }

    public final EventDataBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public final EventDataBuilder setExtraData(String extraData) {
        this.extraData = extraData;
        return this;
    }

    public final EventDataBuilder setScreen(String screen) {
        this.screen = screen;
        return this;
    }

    public final EventDataBuilder setEventId(Integer eventId) {
        this.eventId = eventId;
        return this;
    }

    public final EventDataBuilder setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public final EventDataBuilder setSource(String source) {
        this.source = source;
        return this;
    }
}
