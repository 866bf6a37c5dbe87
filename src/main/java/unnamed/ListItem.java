/*
 * Immutable value that holds a non-null text, an optional type code and an optional list of bold
 * index models, with equality based on those values. equals, hashCode and toString all use the
 * three fields in the same order, so items with equal text, type and list compare equal and hash
 * alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.VoiceSentenceBoldIndicesModel;

import java.util.List;

public final class ListItem {
    public final String data;
    public final Integer type;
    public final List<VoiceSentenceBoldIndicesModel> boldModel;

    public ListItem(String data, Integer type, List<VoiceSentenceBoldIndicesModel> boldModel) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.type = type;
        this.boldModel = boldModel;
    }

    public final List<VoiceSentenceBoldIndicesModel> getBoldModel() {
        return this.boldModel;
    }

    public final String getData() {
        return this.data;
    }

    public final Integer getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListItem)) {
            return false;
        }
        ListItem other = (ListItem) o;
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.boldModel, other.boldModel)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash, ((data*31 + type)*31 + boldModel), where a null field
        // counts as 0. For example, a null type and a null boldModel give data.hashCode()*961.
        int result = this.data.hashCode() * 31;
        Integer type = this.type;
        int withType = (result + (type == null ? 0 : type.hashCode())) * 31;
        List<VoiceSentenceBoldIndicesModel> boldModel = this.boldModel;
        return withType + (boldModel != null ? boldModel.hashCode() : 0);
    }

    @Override
    public String toString() {
        String data = this.data;
        Integer type = this.type;
        List boldModel = this.boldModel;
        return "ListItem(data=" + data + ", type=" + type + ", boldModel=" + boldModel + ")";
    }
}
