/*
 * Converts a TimedRecord to a TimeValue built from its timestamp by TimeValues.from.
 */
package unnamed;

public final class TimeConverter implements ValueConverter {

   public static TimeValue convert(TimedRecord record) {
      return TimeValues.from(record.getTimestamp());
   }
}
