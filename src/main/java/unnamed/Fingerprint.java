/*
 * Holds a name and a list of byte chunks as one serialized byte array: a writeUTF name, an int
 * count, then each chunk as an int length followed by its bytes, with chunks sorted by
 * compareBytes. create builds both the bytes and parsed copies at once, while wrap keeps only the
 * bytes and leaves parsing to ensureParsed, which the getters call first. Equality and hashing use
 * the bytes alone.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Serialized form of a name and a sorted list of byte chunks; parsed lazily.
 */
public final class Fingerprint {
    public final byte[] bytes;

    /**
     * Null until parsed; name doubles as the parsed marker, so ensureParsed checks name, not
     * chunks.
     */
    public List<byte[]> chunks;
    public String name;

    public static Fingerprint wrap(byte[] bytes) {
        return new Fingerprint(bytes);
    }

    public static Fingerprint create(String name, List<byte[]> chunks) throws IOException {
        return new Fingerprint(
                serialize(name, chunks),
                name,
                chunks);
    }

    public static byte[] serialize(String name, List<byte[]> chunks) throws IOException {
        // Sorts the caller's list in place. For example, name "ab" with chunks {1} and {} puts {}
        // first and yields 17 bytes: 2+2 for the name, 4 for the count, 4 for the empty chunk's
        // length, and 4+1 for the other chunk.
        Collections.sort(chunks, Fingerprint::compareBytes);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(buffer);
        data.writeUTF(name);
        data.writeInt(chunks.size());
        for (byte[] chunk : chunks) {
            data.writeInt(chunk.length);
            data.write(chunk);
        }
        data.flush();

        return buffer.toByteArray();
    }

    public Fingerprint(byte[] bytes) {
        this.bytes = bytes;
    }

    public Fingerprint(byte[] bytes, String name, List<byte[]> chunks) {
        this.bytes = bytes;
        this.name = name;
        this.chunks = new ArrayList<>(chunks.size());
        for (byte[] chunk : chunks) {
            // Each chunk is copied, so later changes to the passed arrays don't reach this
            // instance.
            this.chunks.add(Arrays.copyOf(chunk, chunk.length));
        }
    }

    public byte[] getChunk(int index) throws IOException {
        ensureParsed();

        if (chunks == null) {
            throw new IllegalStateException();
        }
        return Arrays.copyOf(chunks.get(index), chunks.get(index).length);
    }

    public String getName() throws IOException {
        ensureParsed();
        if (name == null) {
            throw new IllegalStateException();
        }
        return name;
    }

    public final void ensureParsed() throws IOException {
        if (name != null) {
            return;
        }
        DataInputStream data = new DataInputStream(new ByteArrayInputStream(bytes));
        String parsedName = data.readUTF();
        int chunksCount = data.readInt();
        chunks = new ArrayList<>(chunksCount);
        for (int i = 0; i < chunksCount; ++i) {
            int chunkLength = data.readInt();
            byte[] chunk = new byte[chunkLength];
            // A truncated chunk body fails here with IllegalStateException, while a truncated
            // length or count field throws EOFException from readInt.
            if (data.read(chunk) != chunkLength) {
                throw new IllegalStateException("Could not read fingerprint");
            }
            chunks.add(chunk);
        }
        // Set last, so a parse that throws leaves name null and the next call parses again.
        name = parsedName;
    }

    public byte[] copyBytes() {
        return Arrays.copyOf(bytes, bytes.length);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Fingerprint that = (Fingerprint) o;

        return Arrays.equals(bytes, that.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    public static int compareBytes(byte[] a, byte[] b) {
        if (a == b) {
            return 0;
        }

        if (a == null) {
            return -1;
        }

        if (b == null) {
            return +1;
        }

        for (int i = 0; i < Math.min(a.length, b.length); ++i) {
            if (a[i] != b[i]) {
                // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01; when one array
                // is a prefix of the other, the shorter one comes first.
                return a[i] - b[i];
            }
        }

        return a.length - b.length;
    }
}
