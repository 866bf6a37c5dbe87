/*
 * Holds a session record made of sixteen optional PaymentFilterState values, several string and
 * boolean fields, a count and two BookingPayload lists, and writes it to or reads it from a Java
 * object stream in a fixed order. Each setter sets a matching has flag, and writeExternal uses
 * those flags to decide whether to write a value. readExternal rebuilds the record by calling the
 * setters in the same order. The PaymentFilterState setters reject null, so a flag set through
 * them comes with a non-null value. The data itself carries no field names, so both methods must
 * change together.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SessionSnapshot
implements Externalizable {
    /**
     * Java serialization checks this against the reading class. Externalizable also needs the
     * public no-argument constructor that the class provides.
     */
    private static final long serialVersionUID = 1L;
    public PaymentFilterState backup;
    public PaymentFilterState cache;
    public int count;
    public PaymentFilterState destination;
    public boolean enabled;
    /**
     * Each has flag records that a setter ran for that value. writeExternal consults the flags of
     * the sixteen PaymentFilterState values and of label4, host, title, path, query and note2,
     * while the other flags are only ever set.
     */
    public boolean hasBackup;
    public boolean hasCache;
    public boolean hasCode;
    public boolean hasCount;
    public boolean hasDestination;
    public boolean hasEnabled;
    public boolean hasFallback;
    public boolean hasGateway;
    public boolean hasHost;
    public boolean hasLabel2;
    public boolean hasLocked;
    public boolean hasName;
    public boolean hasNote2;
    public boolean hasOrigin;
    public boolean hasPath;
    public boolean hasPrimary;
    public boolean hasProxy;
    public boolean hasQuery;
    public boolean hasReply;
    public boolean hasRouter;
    public boolean hasSecondary;
    public boolean hasSessionEnd;
    public boolean hasSessionStart;
    public boolean hasSourceNode;
    public boolean hasTargetNode;
    public boolean hasTertiary;
    public boolean hasTitle;
    public boolean hasVisible;
    public boolean hasActive;
    public PaymentFilterState proxy;
    public PaymentFilterState router;
    public PaymentFilterState sessionEnd;
    public PaymentFilterState sessionStart;
    public PaymentFilterState sourceNode;
    public PaymentFilterState targetNode;
    public PaymentFilterState origin;
    public PaymentFilterState reply;
    public PaymentFilterState fallback;
    public PaymentFilterState gateway;
    public PaymentFilterState primary;
    public PaymentFilterState secondary;
    public PaymentFilterState tertiary;
    public String code;
    public String host;
    public String name;
    public String note2;
    public boolean active;
    public boolean visible;
    public String label4;
    public String title;
    public String path;
    public String query;
    public boolean locked;
    public List<BookingPayload> children;
    public List<BookingPayload> items;

    /**
     * Starts with every PaymentFilterState null, strings empty, count zero, booleans false and two
     * empty mutable lists. The has flags keep their default false, so a fresh snapshot writes only
     * absent markers for the optional values.
     */
    public SessionSnapshot() {

        this.sessionStart = null;
        this.sessionEnd = null;
        this.sourceNode = null;
        this.targetNode = null;
        this.gateway = null;
        this.router = null;
        this.cache = null;
        this.backup = null;
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
        this.proxy = null;
        this.fallback = null;
        this.origin = null;
        this.destination = null;
        this.reply = null;
        this.name = "";
        this.count = 0;
        this.code = "";
        this.label4 = "";
        this.host = "";
        this.title = "";
        this.path = "";
        this.query = "";
        this.locked = false;
        // readExternal appends into these lists, so they must be non-null and are expected to be
        // empty before a read.
        this.children = new ArrayList<BookingPayload>();
        this.items = new ArrayList<BookingPayload>();
        this.enabled = false;
        this.note2 = "";
        this.active = false;
        this.visible = false;
    }

    public SessionSnapshot setReply(PaymentFilterState paymentFilterState) {
        // Stores into destination and sets hasDestination, which writeExternal writes fifteenth,
        // matching the fifteenth read in readExternal.
        if (paymentFilterState != null) {
            this.hasDestination = true;
            this.destination = paymentFilterState;
            return this;
        }
        // Null leaves both the flag and the value untouched. Every PaymentFilterState setter
        // shares this reject-null pattern.
        throw new NullPointerException();
    }

    public SessionSnapshot setCount(int input) {
        // Any int is accepted, including zero and negative values. writeExternal writes count
        // whether or not this ran.
        this.hasCount = true;
        this.count = input;
        return this;
    }

    public SessionSnapshot setTertiary(PaymentFilterState paymentFilterState) {
        if (paymentFilterState != null) {
            this.hasTertiary = true;
            this.tertiary = paymentFilterState;
            return this;
        }
        throw new NullPointerException();
    }

    public SessionSnapshot setSessionEnd(PaymentFilterState paymentFilterState) {
        if (paymentFilterState != null) {
            this.hasSessionEnd = true;
            this.sessionEnd = paymentFilterState;
            return this;
        }
        throw new NullPointerException();
    }

    public SessionSnapshot setSessionStart(PaymentFilterState paymentFilterState) {
        if (paymentFilterState != null) {
            this.hasSessionStart = true;
            this.sessionStart = paymentFilterState;
            return this;
        }
        throw new NullPointerException();
    }

    public SessionSnapshot setName(String input) {
        // Accepts null, but writeExternal hands name to writeUTF without a flag check, so name
        // must be non-null before writing.
        this.hasName = true;
        this.name = input;
        return this;
    }

    public SessionSnapshot setCode(String input) {
        // Like name, code is written without a flag and must be non-null at write time.
        this.hasCode = true;
        this.code = input;
        return this;
    }

    public SessionSnapshot setNote2(String input) {
        // note2 is written only when hasNote2 is set, so a null stored here causes a failure only
        // once writeExternal reaches it.
        this.hasNote2 = true;
        this.note2 = input;
        return this;
    }

    public SessionSnapshot setActive(boolean input) {
        this.hasActive = true;
        this.active = input;
        return this;
    }

    public SessionSnapshot setEnabled(boolean input) {
        this.hasEnabled = true;
        this.enabled = input;
        return this;
    }

    public int getLabel() {
        return this.count;
    }

    public SessionSnapshot setSourceNode(PaymentFilterState paymentFilterState) {
        if (paymentFilterState != null) {
            this.hasSourceNode = true;
            this.sourceNode = paymentFilterState;
            return this;
        }
        throw new NullPointerException();
    }

    public PaymentFilterState getAmenityIdsCount() {
        return this.sessionStart;
    }

    public SessionSnapshot setVisible(boolean input) {
        this.hasVisible = true;
        this.visible = input;
        return this;
    }

    public String getAmenityIds() {
        return this.code;
    }

    public String getRoomIdsCount() {
        return this.path;
    }

    public String getRoomIds() {
        return this.query;
    }

    public int getItemCount() {
        // Counts come from the live lists, so writeExternal also sees any entries added directly
        // to items or children.
        return this.items.size();
    }

    public int getChildCount() {
        return this.children.size();
    }

    public SessionSnapshot setHost(String paymentFilterState) {
        // Like the other optional strings, host is written only after this setter has run.
        this.hasHost = true;
        this.host = paymentFilterState;
        return this;
    }

    public SessionSnapshot setOrigin(PaymentFilterState paymentFilterState) {
        // Writes into primary and hasPrimary. readExternal calls this ninth, the position where
        // writeExternal emits primary.
        if (paymentFilterState != null) {
            this.hasPrimary = true;
            this.primary = paymentFilterState;
            return this;
        }
        throw new NullPointerException();
    }

    public SessionSnapshot setCache(PaymentFilterState paymentFilterState) {
        if (paymentFilterState != null) {
            this.hasCache = true;
            this.cache = paymentFilterState;
            return this;
        }
        throw new NullPointerException();
    }

    public SessionSnapshot setTitle(String paymentFilterState) {
        this.hasTitle = true;
        this.title = paymentFilterState;
        return this;
    }


    /**
     * Sets hasLabel2 but stores into label4, the field that writeExternal sends under that flag.
     */
    public SessionSnapshot setLabel2(String paymentFilterState) {
        this.hasLabel2 = true;
        this.label4 = paymentFilterState;
        return this;
    }

    public SessionSnapshot setGateway(PaymentFilterState paymentFilterState) {
        if (paymentFilterState != null) {
            this.hasGateway = true;
            this.gateway = paymentFilterState;
            return this;
        }
        throw new NullPointerException();
    }


    public SessionSnapshot setPath(String paymentFilterState) {
        this.hasPath = true;
        this.path = paymentFilterState;
        return this;
    }

    public SessionSnapshot setQuery(String paymentFilterState) {
        this.hasQuery = true;
        this.query = paymentFilterState;
        return this;
    }

    public SessionSnapshot setLocked(boolean input) {
        this.hasLocked = true;
        this.locked = input;
        return this;
    }

    public SessionSnapshot setRouter(PaymentFilterState paymentFilterState) {
        if (paymentFilterState != null) {
            this.hasRouter = true;
            this.router = paymentFilterState;
            return this;
        }
        throw new NullPointerException();
    }

    public SessionSnapshot setFallback(PaymentFilterState paymentFilterState) {
        if (paymentFilterState != null) {
            this.hasFallback = true;
            this.fallback = paymentFilterState;
            return this;
        }
        throw new NullPointerException();
    }

    public SessionSnapshot setOrigin2(PaymentFilterState paymentFilterState) {
        // Sets origin and hasOrigin, the fourteenth value in the stream; setOrigin fills primary
        // instead.
        if (paymentFilterState != null) {
            this.hasOrigin = true;
            this.origin = paymentFilterState;
            return this;
        }
        throw new NullPointerException();
    }

    public SessionSnapshot setTargetNode(PaymentFilterState paymentFilterState) {
        if (paymentFilterState != null) {
            this.hasTargetNode = true;
            this.targetNode = paymentFilterState;
            return this;
        }
        throw new NullPointerException();
    }

    public SessionSnapshot setSecondary(PaymentFilterState paymentFilterState) {
        if (paymentFilterState != null) {
            this.hasSecondary = true;
            this.secondary = paymentFilterState;
            return this;
        }
        throw new NullPointerException();
    }

    public SessionSnapshot setReplyNode(PaymentFilterState paymentFilterState) {
        // Sets reply and hasReply, the last PaymentFilterState in the stream, which readExternal
        // restores through this method.
        if (paymentFilterState != null) {
            this.hasReply = true;
            this.reply = paymentFilterState;
            return this;
        }
        throw new NullPointerException();
    }

    public SessionSnapshot setProxy(PaymentFilterState paymentFilterState) {
        if (paymentFilterState != null) {
            this.hasProxy = true;
            this.proxy = paymentFilterState;
            return this;
        }
        throw new NullPointerException();
    }

    public SessionSnapshot setBackup(PaymentFilterState paymentFilterState) {
        if (paymentFilterState != null) {
            this.hasBackup = true;
            this.backup = paymentFilterState;
            return this;
        }
        throw new NullPointerException();
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        // Each true flag is followed by a nested PaymentFilterState that reads its own data from
        // the same stream. A false flag means nothing follows, and the field stays null.
        if (input.readBoolean()) {
            PaymentFilterState mostRecentReplies =  new PaymentFilterState();
            mostRecentReplies.readExternal(input);
            this.setSessionStart(mostRecentReplies);
        }

        if (input.readBoolean()) {
            PaymentFilterState mostRecentReplies =  new PaymentFilterState();
            mostRecentReplies.readExternal(input);
            this.setSessionEnd(mostRecentReplies);
        }

        if (input.readBoolean()) {
            PaymentFilterState mostRecentReplies =  new PaymentFilterState();
            mostRecentReplies.readExternal(input);
            this.setSourceNode(mostRecentReplies);
        }

        if (input.readBoolean()) {
            PaymentFilterState mostRecentReplies =  new PaymentFilterState();
            mostRecentReplies.readExternal(input);
            this.setTargetNode(mostRecentReplies);
        }

        if (input.readBoolean()) {
            PaymentFilterState mostRecentReplies =  new PaymentFilterState();
            mostRecentReplies.readExternal(input);
            this.setGateway(mostRecentReplies);
        }

        if (input.readBoolean()) {
            PaymentFilterState mostRecentReplies =  new PaymentFilterState();
            mostRecentReplies.readExternal(input);
            this.setRouter(mostRecentReplies);
        }

        if (input.readBoolean()) {
            PaymentFilterState mostRecentReplies =  new PaymentFilterState();
            mostRecentReplies.readExternal(input);
            this.setCache(mostRecentReplies);
        }

        if (input.readBoolean()) {
            PaymentFilterState mostRecentReplies =  new PaymentFilterState();
            mostRecentReplies.readExternal(input);
            this.setBackup(mostRecentReplies);
        }

        if (input.readBoolean()) {
            PaymentFilterState mostRecentReplies =  new PaymentFilterState();
            mostRecentReplies.readExternal(input);
            this.setOrigin(mostRecentReplies);
        }

        if (input.readBoolean()) {
            PaymentFilterState mostRecentReplies =  new PaymentFilterState();
            mostRecentReplies.readExternal(input);
            this.setSecondary(mostRecentReplies);
        }

        if (input.readBoolean()) {
            PaymentFilterState mostRecentReplies =  new PaymentFilterState();
            mostRecentReplies.readExternal(input);
            this.setTertiary(mostRecentReplies);
        }

        if (input.readBoolean()) {
            PaymentFilterState mostRecentReplies =  new PaymentFilterState();
            mostRecentReplies.readExternal(input);
            this.setProxy(mostRecentReplies);
        }

        if (input.readBoolean()) {
            PaymentFilterState mostRecentReplies =  new PaymentFilterState();
            mostRecentReplies.readExternal(input);
            this.setFallback(mostRecentReplies);
        }

        // The last three reads use setOrigin2, setReply and setReplyNode, which fill origin,
        // destination and reply in the order writeExternal wrote them.
        if (input.readBoolean()) {
            PaymentFilterState mostRecentReplies =  new PaymentFilterState();
            mostRecentReplies.readExternal(input);
            this.setOrigin2(mostRecentReplies);
        }

        if (input.readBoolean()) {
            PaymentFilterState mostRecentReplies =  new PaymentFilterState();
            mostRecentReplies.readExternal(input);
            this.setReply(mostRecentReplies);
        }

        if (input.readBoolean()) {
            PaymentFilterState mostRecentReplies =  new PaymentFilterState();
            mostRecentReplies.readExternal(input);
            this.setReplyNode(mostRecentReplies);
        }

        // Name, count and code have no presence flag, so they are read unconditionally. As a
        // result, readExternal marks hasName, hasCount and hasCode true even if the writer never
        // called those setters.
        this.setName(input.readUTF());
        this.setCount(input.readInt());
        this.setCode(input.readUTF());
        // Optional strings follow the same flag-then-value rule. A false flag leaves the
        // constructor's empty string and a false has flag.
        if (input.readBoolean()) {
            this.setLabel2(input.readUTF());
        }

        if (input.readBoolean()) {
            this.setHost(input.readUTF());
        }

        if (input.readBoolean()) {
            this.setTitle(input.readUTF());
        }

        if (input.readBoolean()) {
            this.setPath(input.readUTF());
        }

        if (input.readBoolean()) {
            this.setQuery(input.readUTF());
        }

        // locked is read as a plain boolean, matching writeExternal, which writes the value itself
        // rather than hasLocked.
        this.setLocked(input.readBoolean());
        // A zero or negative count reads no payloads; otherwise exactly that many BookingPayload
        // entries must follow.
        int childCount = input.readInt();

        int paymentMethod3;
        BookingPayload payload;
        // Each payload is created fresh and appended only after its read completes, so an
        // exception in the middle of an entry leaves the earlier entries in the list.
        for(paymentMethod3 = 0; paymentMethod3 < childCount; ++paymentMethod3) {
             payload =  new BookingPayload();
            payload.readExternal(input);
            this.children.add(payload);
        }

        // The children loop variable is reused to hold the items count that is read next.
        paymentMethod3 = input.readInt();

        // Items follow children directly, with no separator between the two lists.
        for(int itemIndex = 0; itemIndex < paymentMethod3; ++itemIndex) {
            payload =  new BookingPayload();
            payload.readExternal(input);
            this.items.add(payload);
        }

        // enabled, active and visible are plain booleans, while note2, which sits between them,
        // has its own presence flag.
        this.setEnabled(input.readBoolean());
        if (input.readBoolean()) {
            this.setNote2(input.readUTF());
        }

        this.setActive(input.readBoolean());
        // These two reads end the record; anything after them belongs to the enclosing stream.
        this.setVisible(input.readBoolean());
    }

    // Optional values are written as a presence flag followed by the value
    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        // The sixteen PaymentFilterState entries go out in a fixed order that readExternal
        // mirrors, and reordering either side shifts every later read. For a fresh snapshot with
        // only setCount(3) applied, the stream holds sixteen false flags, an empty name, 3, an
        // empty code, five false string flags, false for locked, two zero list counts, false for
        // enabled, a false note2 flag, and false for active and visible.
        output.writeBoolean(this.hasSessionStart);
        if (this.hasSessionStart) {
           this.sessionStart.writeExternal(output);
        }

        output.writeBoolean(this.hasSessionEnd);
        if (this.hasSessionEnd) {
           this.sessionEnd.writeExternal(output);
        }

        output.writeBoolean(this.hasSourceNode);
        if (this.hasSourceNode) {
            this.sourceNode.writeExternal(output);
        }

        output.writeBoolean(this.hasTargetNode);
        if (this.hasTargetNode) {
            this.targetNode.writeExternal(output);
        }

        output.writeBoolean(this.hasGateway);
        if (this.hasGateway) {
           this.gateway.writeExternal(output);
        }

        output.writeBoolean(this.hasRouter);
        if (this.hasRouter) {
           this.router.writeExternal(output);
        }

        output.writeBoolean(this.hasCache);
        if (this.hasCache) {
           this.cache.writeExternal(output);
        }

        output.writeBoolean(this.hasBackup);
        if (this.hasBackup) {
           this.backup.writeExternal(output);
        }

        // This slot holds primary, which readExternal restores through setOrigin.
        output.writeBoolean(this.hasPrimary);
        if (this.hasPrimary) {
           this.primary.writeExternal(output);
        }

        output.writeBoolean(this.hasSecondary);
        if (this.hasSecondary) {
           this.secondary.writeExternal(output);
        }

        output.writeBoolean(this.hasTertiary);
        if (this.hasTertiary) {
           this.tertiary.writeExternal(output);
        }

        output.writeBoolean(this.hasProxy);
        if (this.hasProxy) {
           this.proxy.writeExternal(output);
        }

        output.writeBoolean(this.hasFallback);
        if (this.hasFallback) {
           this.fallback.writeExternal(output);
        }

        // Then come origin, destination and reply, restored by setOrigin2, setReply and
        // setReplyNode.
        output.writeBoolean(this.hasOrigin);
        if (this.hasOrigin) {
           this.origin.writeExternal(output);
        }

        output.writeBoolean(this.hasDestination);
        if (this.hasDestination) {
           this.destination.writeExternal(output);
        }

        output.writeBoolean(this.hasReply);
        if (this.hasReply) {
           this.reply.writeExternal(output);
        }

        // writeUTF throws on null and on strings whose encoded form is longer than 65535 bytes, so
        // name and code must be non-null and short enough.
        output.writeUTF(this.name);
        output.writeInt(this.count);
        output.writeUTF(this.code);
        output.writeBoolean(this.hasLabel2);
        if (this.hasLabel2) {
            output.writeUTF(this.label4);
        }

        output.writeBoolean(this.hasHost);
        if (this.hasHost) {
            output.writeUTF(this.host);
        }

        output.writeBoolean(this.hasTitle);
        if (this.hasTitle) {
            output.writeUTF(this.title);
        }

        output.writeBoolean(this.hasPath);
        if (this.hasPath) {
            output.writeUTF(this.path);
        }

        output.writeBoolean(this.hasQuery);
        if (this.hasQuery) {
            output.writeUTF(this.query);
        }

        output.writeBoolean(this.locked);
        // Each list is written as its size followed by that many BookingPayload entries, so an
        // empty list writes just 0. For example, two children and no items give 2, two payloads,
        // then 0.
        int childCount = this.getChildCount();
        output.writeInt(childCount);

        int paymentMethod3;
        for (paymentMethod3 = 0; paymentMethod3 < childCount; ++paymentMethod3) {
            this.children.get(paymentMethod3).writeExternal(output);
        }

        paymentMethod3 = this.getItemCount();
        output.writeInt(paymentMethod3);

        for (int itemIndex = 0; itemIndex < paymentMethod3; ++itemIndex) {
            this.items.get(itemIndex).writeExternal(output);
        }

        // This follows the same order as the read side: enabled, then note2's flag and value, then
        // active and visible.
        output.writeBoolean(this.enabled);
        output.writeBoolean(this.hasNote2);
        if (this.hasNote2) {
            output.writeUTF(this.note2);
        }

        output.writeBoolean(this.active);
        output.writeBoolean(this.visible);
    }
}
