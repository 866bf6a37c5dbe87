/*
 * Adapts an android.os.Parcel to VersionedParcel, writing each value straight to the parcel.
 * Fields are framed as records: a size int, a field id int, then the field's data. w() opens a
 * record with a placeholder size and a() later patches in the real size. On the reading side, m()
 * hops from record to record by those sizes between startOffset and endOffset. The int fields
 * below carry this position state between calls, so each field's values are written after its w()
 * call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class ParcelableVersionedParcel extends VersionedParcel {

    public final Parcel parcel;
    public final int startOffset;
    public final int endOffset;
    public final String prefix;

    public final SparseIntArray fieldPositions = new SparseIntArray();
    /**
     * -1 means no record is open, so a() has nothing to patch.
     */
    public int currentFieldId = -1;
    public int readPosition = 0;
    public int readFieldId = -1;


    public ParcelableVersionedParcel(Parcel p) {
        // Covers the parcel from its current position to the end of its data, with an empty prefix
        // and new caches.
        this(p, p.dataPosition(), p.dataSize(), "", new androidx.collection.ArrayMap<String, Method>(),
                new androidx.collection.ArrayMap<String, Method>(),
                new androidx.collection.ArrayMap<String, Class>());
    }

    public ParcelableVersionedParcel(Parcel p, int start, int end,
                                     String prefix,
                                     androidx.collection.ArrayMap<String, Method> readCache,
                                     androidx.collection.ArrayMap<String, Method> writeCache,
                                     androidx.collection.ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = p;
        this.startOffset = start;
        this.endOffset = end;
        this.readPosition = this.startOffset;
        this.prefix = prefix;
    }

    @Override
    public boolean g() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public void y(boolean b) {
        this.parcel.writeInt(b ? 1 : 0);
    }

    @Override
    public byte[] i() {
        // A negative length means null. Parcel.writeByteArray also stores its own length, so
        // readByteArray reads and checks that second copy.
        int len = this.parcel.readInt();
        if (len < 0) {
            return null;
        } else {
            byte[] bytes = new byte[len];
            this.parcel.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public void A(byte[] b) {
        if (b != null) {
            this.parcel.writeInt(b.length);
            this.parcel.writeByteArray(b);
        } else {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    public CharSequence k() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public void C(CharSequence c) {
        TextUtils.writeToParcel(c, this.parcel, 0);
    }

    @Override
    public void E(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public int o() {
        return this.parcel.readInt();
    }

    @Override
    public String s() {
        return this.parcel.readString();
    }

    @Override
    public <T extends Parcelable> T q() {
        return this.parcel.readParcelable(this.getClass().getClassLoader());
    }

    @Override
    public void G(Parcelable p) {
        this.parcel.writeParcelable(p, 0);
    }

    @Override
    public void I(String s) {
        this.parcel.writeString(s);
    }

    /**
     * Each header read moves readPosition on by the record's size and leaves the parcel at that
     * record's data, where the caller reads the value once the ids match.
     */
    @Override
    public boolean m(int fieldId) {
        while(this.readPosition < this.endOffset) {
            if (this.readFieldId == fieldId) {
                return true;
            }

            String readFieldIdStr = String.valueOf(this.readFieldId);
            String fieldIdStr = String.valueOf(fieldId);
            if (readFieldIdStr.compareTo(fieldIdStr) > 0) {
                return false;
            }

            this.parcel.setDataPosition(this.readPosition);
            int size = this.parcel.readInt();
            this.readFieldId = this.parcel.readInt();
            this.readPosition += size;
        }

        return this.readFieldId == fieldId;
    }

    @Override
    public void w(int fieldId) {
        this.a();
        this.currentFieldId = fieldId;
        this.fieldPositions.put(fieldId, this.parcel.dataPosition());
        this.E(0);
        this.E(fieldId);
    }

    @Override
    public void a() {
        if (this.currentFieldId >= 0) {
            int key = this.fieldPositions.get(this.currentFieldId);
            int pos = this.parcel.dataPosition();
            this.parcel.setDataPosition(key);
            // For a record started at 100 with the parcel now at 140, this writes 40 at 100, which
            // is the step m() adds to reach the next record.
            this.parcel.writeInt(pos - key);
            this.parcel.setDataPosition(pos);
        }
    }

    @Override
    public VersionedParcel b() {
        // The child parcel starts at the current position. It ends at endOffset if no record has
        // been read yet, otherwise at readPosition, the start of the next record; its prefix gains
        // two spaces.
        return new ParcelableVersionedParcel(this.parcel, this.parcel.dataPosition(), this.readPosition == this.startOffset ? this.endOffset : this.readPosition, this.prefix + "  ", this.a, this.b, this.c);
    }
}
