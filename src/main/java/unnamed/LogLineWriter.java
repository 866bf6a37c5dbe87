/*
 * Writer that gathers characters into a line buffer, with a tag set at construction, and empties
 * the buffer at each newline and on flush or close.
 */
package unnamed;

import java.io.Writer;

public final class LogLineWriter extends Writer {

    public StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LogLineWriter(String tag) {
        this.tag = tag;
    }

    public final void flushLine() {
        if (buffer.length() <= 0) {
            return;
        }

        buffer.toString();
        buffer.delete(0, buffer.length());
    }

    @Override
    public void close() {
        flushLine();
    }

    @Override
    public void flush() {
        flushLine();
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        // Newlines are never stored; each one ends the current line, and an empty buffer is left
        // untouched.
        for (int i = 0; i < len; i++) {
            final char ch = cbuf[off + i];
            if (ch == '\n') {
                flushLine();
            } else {
                buffer.append(ch);
            }
        }
    }
}
