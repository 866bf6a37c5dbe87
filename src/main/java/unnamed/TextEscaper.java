/*
 * Turns bytes into a printable ASCII string using C-style escapes. Protobuf ByteString input is
 * adapted to the ByteSequence interface, and String input is first encoded to a ByteString. One
 * loop then decides each byte's output: named escapes for double quote, single quote, backslash
 * and the control bytes 7 to 13, the byte itself for 32 to 126, and a three-digit octal escape for
 * everything else.
 */
package unnamed;

public final class TextEscaper {

    public interface ByteSequence {
        byte byteAt(int index);

        int size();
    }

    public static String escape(final com.google.protobuf.ByteString bytes) {
        return escape(new ByteSequence() {
            @Override
            public byte byteAt(int index) {
                return bytes.byteAt(index);
            }

            @Override
            public int size() {
                return bytes.size();
            }
        });
    }

    public static String escape(ByteSequence bytes) {
        // The capacity is the input size, a lower bound, since each escape takes two or four
        // chars.
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int index = 0; index < bytes.size(); index++) {
            byte byteAt = bytes.byteAt(index);
            if (byteAt == 34) {
                sb.append("\\\"");
            } else if (byteAt == 39) {
                sb.append("\\'");
            } else if (byteAt == 92) {
                sb.append("\\\\");
            } else if (byteAt == 7) {
                sb.append("\\a");
            } else if (byteAt != 8) {
                if (byteAt == 9) {
                    sb.append("\\t");
                } else if (byteAt == 10) {
                    sb.append("\\n");
                } else if (byteAt == 11) {
                    sb.append("\\v");
                } else if (byteAt != 12) {
                    if (byteAt != 13) {
                        // Java bytes are signed, so bytes 128 to 255 arrive negative and are also
                        // caught by the < 32 test.
                        if (byteAt < 32 || byteAt > 126) {
                            // non-printable bytes become a three-digit octal escape
                            sb.append('\\');
                            // Each byte widens to an int before >>>, and the masks keep only the
                            // needed bits. For 0xE9, which is -23, the digits come out as 3, 5 and
                            // 1, giving \351.
                            sb.append((char) (((byteAt >>> 6) & 3) + 48));
                            sb.append((char) (((byteAt >>> 3) & 7) + 48));
                            sb.append((char) ((byteAt & 7) + 48));
                        } else {
                            sb.append((char) byteAt);
                        }
                    } else {
                        sb.append("\\r");
                    }
                } else {
                    sb.append("\\f");
                }
            } else {
                sb.append("\\b");
            }
        }
        return sb.toString();
    }

    public static String escapeString(String input) {
        // The String is encoded as UTF-8 first, so a non-ASCII character becomes several octal
        // escapes; é becomes \303\251.
        return escape(com.google.protobuf.ByteString.copyFromUtf8(input));
    }
}
