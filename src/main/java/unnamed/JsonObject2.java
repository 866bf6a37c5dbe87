/*
 * JSON object node that keeps its named members in an OrderedMap, with equality and hash taken
 * from that map alone. A null value is never stored: putMember and the add helpers replace it with
 * SingletonMarker.INSTANCE. The typed getters cast whatever is stored under the name without
 * checking.
 */
package unnamed;

import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.Set;

public final class JsonObject2 extends JsonElement2 {
    public final OrderedMap<String, JsonElement2> members = new OrderedMap<>();

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof JsonObject2 && ((JsonObject2) obj).members.equals(this.members));
    }

    @Override
    public int hashCode() {
        return this.members.hashCode();
    }

    /**
     * Because null becomes the marker, a member set to null still counts for hasMember.
     */
    public void putMember(String fieldName, JsonElement2 jsonElement) {
        if (jsonElement == null) {
            jsonElement = SingletonMarker.INSTANCE;
        }
        this.members.put(fieldName, jsonElement);
    }

    public void addBoolean(String fieldName, Boolean value) {
        putMember(fieldName, value == null ? SingletonMarker.INSTANCE : new JsonPrimitive(value));
    }

    public void addNumber(String fieldName, Number value) {
        putMember(fieldName, value == null ? SingletonMarker.INSTANCE : new JsonPrimitive(value));
    }

    public void addString(String fieldName, String value) {
        putMember(fieldName, value == null ? SingletonMarker.INSTANCE : new JsonPrimitive(value));
    }

    public Set<Map.Entry<String, JsonElement2>> entrySet() {
        return this.members.entrySet();
    }

    public JsonElement2 getMember(String memberName) {
        return this.members.get(memberName);
    }

    /**
     * Casts without a type check, so a member of another type raises ClassCastException; the same
     * holds for getJsonObject and getJsonPrimitive.
     */
    public StringJoiner getJsonArray(String memberName) {
        return (StringJoiner) this.members.get(memberName);
    }

    public JsonObject2 getJsonObject(String memberName) {
        return (JsonObject2) this.members.get(memberName);
    }

    public JsonPrimitive getJsonPrimitive(String memberName) {
        return (JsonPrimitive) this.members.get(memberName);
    }

    public boolean hasMember(String memberName) {
        return this.members.containsKey(memberName);
    }

    public JsonElement2 removeMember(String memberName) {
        return this.members.remove(memberName);
    }
}
