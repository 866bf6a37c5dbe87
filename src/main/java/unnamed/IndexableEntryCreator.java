/*
 * Rebuilds a zzb from a Parcel written in the SafeParcel layout. It reads field headers up to the
 * recorded end, stores each known field by its id, and passes the six values to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.appindexing.internal.zzb;

public final class IndexableEntryCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // validateObjectHeader returns the parcel position where this object's data ends.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String firstString = null;
      String secondString = null;
      byte[] bytes = null;
      boolean secondFlag = false;
      boolean flag = false;
      // Fields absent from the parcel keep these defaults: null, false and 0.
      int intValue = 0;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            intValue = SafeParcelReader.readInt(parcel, header);
            break;
         case 2:
            flag = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 3:
            firstString = SafeParcelReader.createString(parcel, header);
            break;
         case 4:
            secondString = SafeParcelReader.createString(parcel, header);
            break;
         case 5:
            bytes = SafeParcelReader.createByteArray(parcel, header);
            break;
         case 6:
            secondFlag = SafeParcelReader.readBoolean(parcel, header);
            break;
         // Unknown field ids are skipped, so data carrying extra fields still reads.
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Fails if reading stopped anywhere other than the recorded end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new zzb(intValue, flag, firstString, secondString, bytes, secondFlag);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzb[size];
   }
}
