/*
 * Android Filter that hands the query, the result-to-text conversion and the cursor swap to a
 * CursorFilterCallbacks implementation. performFiltering runs the query on the Filter's worker
 * thread, and publishResults passes the new cursor back on the UI thread.
 */
package unnamed;

import android.database.Cursor;
import android.widget.Filter;

public class CursorFilter extends Filter {
   public CursorFilter.CursorFilterCallbacks callbacks;

   public CursorFilter(CursorFilter.CursorFilterCallbacks callbacks) {
      this.callbacks = callbacks;
   }

   @Override
   public CharSequence convertResultToString(Object result) {
      return this.callbacks.convertToString((Cursor) result);
   }

   @Override
   public FilterResults performFiltering(CharSequence constraint) {
      Cursor cursor = this.callbacks.runQuery(constraint);
      FilterResults results = new FilterResults();
      if (cursor != null) {
         results.count = cursor.getCount();
         results.values = cursor;
      } else {
         results.count = 0;
         results.values = null;
      }

      return results;
   }

   @Override
   public void publishResults(CharSequence constraint, FilterResults results) {
      Cursor current = this.callbacks.getCursor();
      Object values = results.values;
      // A null result, or the cursor already in use, leaves the current cursor in place, so a
      // failed query does not clear the list.
      if (values != null && values != current) {
         this.callbacks.changeCursor((Cursor) values);
      }
   }

   public interface CursorFilterCallbacks {
      void changeCursor(Cursor cursor);

      CharSequence convertToString(Cursor cursor);

      Cursor getCursor();

      Cursor runQuery(CharSequence constraint);
   }
}
