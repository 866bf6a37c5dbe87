package unnamed;

/**
 * Mutable builder; every setter returns this for chaining, and any field never set reaches the
 * payload as null.
 */
public final class EventDataBuilder {
    public Integer eventId;
    public String eventName;
    public String screen;
    public String source;
    public String extraData;
    public String label;

    /**
     * Arguments go in the order id, name, screen, source, extraData, label; keep this matched to
     * the BcpLoggingPayload constructor.
     */
    public final BcpLoggingPayload build() {
        return new BcpLoggingPayload(this.eventId, this.eventName, this.screen, this.source, this.extraData, this.label);
    }

    public final EventDataBuilder setLabel(String str) {
        this.label = str;
        return this;
    }

    public final EventDataBuilder setExtraData(String str) {
        this.extraData = str;
        return this;
    }

    public final EventDataBuilder setScreen(String str) {
        this.screen = str;
        return this;
    }

    public final EventDataBuilder setEventId(Integer num) {
        this.eventId = num;
        return this;
    }

    public final EventDataBuilder setEventName(String str) {
        this.eventName = str;
        return this;
    }

    public final EventDataBuilder setSource(String str) {
        this.source = str;
        return this;
    }
}
