/*
 * Wraps a platform AudioAttributes together with a legacy stream type and gives it value
 * semantics: equality, hashing and the text form all come from the wrapped attributes alone.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.AudioAttributes;

@TargetApi(21)
public class AudioAttributesHolder implements AudioAttributesSource {
    public AudioAttributes audioAttributes;
    /**
     * Starts at -1; equals and hashCode ignore it, so two holders differing only here compare
     * equal.
     */
    public int legacyStreamType = -1;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AudioAttributesHolder)) {
            return false;
        }
        return this.audioAttributes.equals(((AudioAttributesHolder) o).audioAttributes);
    }

    @Override
    public int hashCode() {
        return this.audioAttributes.hashCode();
    }

    @Override
    public String toString() {
        return "AudioAttributesCompat: audioattributes=" + this.audioAttributes;
    }
}
