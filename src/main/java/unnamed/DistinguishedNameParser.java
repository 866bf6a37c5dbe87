package unnamed;

import java.util.ArrayList;
import java.util.List;

import naming.InvalidNameException;

public final class DistinguishedNameParser {
    public final char[] chars;
    public final int length;
    public final String name;
    public int pos = 0;

    public DistinguishedNameParser(String dn) {
        this.name = dn;
        int length = dn.length();
        this.length = length;
        this.chars = dn.toCharArray();
    }

    public Rdn parse(Rdn rdn) throws InvalidNameException {
        Rdn rdn2 = parseRdns(rdn);
        if (this.pos < this.length) {
            throw new InvalidNameException("Invalid RDN: " + this.name);
        }
        return rdn2;
    }

    public List parseAll() throws InvalidNameException {
        this.pos = 0;
        ArrayList rdns = new ArrayList((this.length / 3) + 10);
        if (this.length == 0) {
            return rdns;
        }
        rdns.add(parseRdns(new Rdn()));
        while (true) {
            int i = this.pos;
            if (i < this.length) {
                char[] buf = this.chars;
                if (buf[i] != ',' && buf[i] != ';') {
                    throw new InvalidNameException("Invalid name: " + this.name);
                }
                this.pos = i + 1;
                rdns.add(0, parseRdns(new Rdn()));
            } else {
                return rdns;
            }
        }
    }

    public final Rdn parseRdns(Rdn rdn) throws InvalidNameException {
        while (this.pos < this.length) {
            skipSpaces();
            String key = readKey();
            skipSpaces();
            int p = this.pos;
            if (p < this.length && this.chars[p] == '=') {
                this.pos = p + 1;
                skipSpaces();
                String escapedVal = readValue();
                skipSpaces();
                rdn.add(key, Rdn.unescapeValue(escapedVal));
                int p2 = this.pos;
                if (p2 >= this.length || this.chars[p2] != '+') {
                    break;
                }
                this.pos = p2 + 1;
            } else {
                throw new InvalidNameException("Invalid name: " + this.name);
            }
        }
        rdn.finish();
        return rdn;
    }

    public final String readKey() throws InvalidNameException {
        int beg = this.pos;
        while (true) {
            int p = this.pos;
            if (p >= this.length) {
                break;
            }
            char c = this.chars[p];
            if (!Character.isLetterOrDigit(c) && c != '.' && c != '-' && c != ' ') {
                break;
            }
            this.pos++;
        }
        while (true) {
            int p2 = this.pos;
            if (p2 <= beg || this.chars[p2 - 1] != ' ') {
                break;
            }
            this.pos = p2 - 1;
        }
        if (beg == this.pos) {
            throw new InvalidNameException("Invalid name: " + this.name);
        }
        return new String(this.chars, beg, this.pos - beg);
    }

    public final String readValue() throws InvalidNameException {
        int p = this.pos;
        if (p < this.length && this.chars[p] == '#') {
            return readHexValue();
        }
        if (p < this.length && this.chars[p] == '\"') {
            return readQuotedValue();
        }
        return readPlainValue();
    }

    public final String readHexValue() throws InvalidNameException {
        int beg = this.pos;
        this.pos++;
        while (true) {
            int p = this.pos;
            if (p < this.length && Character.isLetterOrDigit(this.chars[p])) {
                this.pos++;
            } else {
                return new String(this.chars, beg, p - beg);
            }
        }
    }

    public final String readQuotedValue() throws InvalidNameException {
        int beg = this.pos;
        this.pos++;
        while (true) {
            int p = this.pos;
            if (p < this.length && this.chars[p] != '\"') {
                char[] buf = this.chars;
                if (buf[p] == '\\') {
                    this.pos = p + 1;
                }
                this.pos++;
            } else {
                int p2 = this.pos;
                if (p2 < this.length) {
                    this.pos = p2 + 1;
                    return new String(this.chars, beg, p2 + 1 - beg);
                }
                throw new InvalidNameException("Invalid name: " + this.name);
            }
        }
    }

    public final String readPlainValue() throws InvalidNameException {
        int beg = this.pos;
        int i = this.pos;
        int lastEscaped = -1;
        while (i < this.length && !atSeparator()) {
            if (this.chars[i] == '\\') {
                lastEscaped = i + 1;
                this.pos = lastEscaped;
            }
            this.pos++;
            i = this.pos;
        }
        if (i > this.length) {
            throw new InvalidNameException("Invalid name: " + this.name);
        }
        while (true) {
            int p = this.pos;
            if (p <= beg) {
                break;
            }
            char[] buf = this.chars;
            if (!isSpace(buf[p - 1]) || lastEscaped == this.pos - 1) {
                break;
            }
            this.pos--;
        }
        return new String(this.chars, beg, this.pos - beg);
    }

    public final void skipSpaces() {
        while (true) {
            int p = this.pos;
            if (p < this.length && isSpace(this.chars[p])) {
                this.pos++;
            } else {
                return;
            }
        }
    }

    public final boolean atSeparator() {
        int p = this.pos;
        return p < this.length && (this.chars[p] == ',' || this.chars[this.pos] == ';' || this.chars[this.pos] == '+');
    }

    public static boolean isSpace(char c) {
        return c == ' ' || c == '\r';
    }
}
