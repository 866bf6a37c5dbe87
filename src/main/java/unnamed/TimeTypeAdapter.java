package unnamed;

import com.google.gson.Gson;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeTypeAdapter extends TypeAdapter<Time> {

  /**
   * Returns null for any type other than java.sql.Time, so Gson asks other factories for those
   * types.
   */
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new TimeTypeAdapter() : null;
    }
  };

  /**
   * SimpleDateFormat is not thread-safe, so read and write are synchronized on this adapter.
   */
  public final DateFormat formatter = new SimpleDateFormat("hh:mm:ss a");

  @Override public synchronized Time read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    String timeString = reader.nextString();
    try {
      Date date = formatter.parse(timeString);
      // Only the time of day is parsed, so the date part comes from the formatter's default date.
      return new Time(date.getTime());
    } catch (ParseException e) {
      throw new JsonSyntaxException(e);
    }
  }

  @Override public synchronized void write(JsonWriter writer, Time time) throws IOException {
    writer.value(time == null ? null : formatter.format(time));
  }
}
