package unnamed

import android.os.Parcel
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * Writes a Gson JSON node into a parcel as its JSON text, and reads it back; a null node stays null.
 */
object JsonNodeParcelHelper {
    @JvmStatic
    fun write(node: JsonElement?, parcel: Parcel, flags: Int) {
        parcel.writeString(node?.toString())
    }

    @JvmStatic
    fun read(parcel: Parcel): JsonElement? = parcel.readString()?.let { JsonParser.parseString(it) }
}
