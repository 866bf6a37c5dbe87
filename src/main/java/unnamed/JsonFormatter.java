package unnamed;

import java.io.IOException;

/**
 * Compact JSON writer whose quoting and escaping choices come from a bit mask of flags.
 */
public class JsonFormatter {

	/**
	 * Formatter with no flags set.
	 */
	public static final JsonFormatter DEFAULT = new JsonFormatter(0);

	/**
	 * Formatter with every flag set.
	 */
	public static final JsonFormatter ALL = new JsonFormatter(-1);

	/**
	 * Formatter with only flag 2 set.
	 */
	public static final JsonFormatter RESTRICTED = new JsonFormatter(2);

	public boolean quoteNames;

	public boolean quoteValues;

	public boolean escapeHtml;

	public boolean serializeNulls;

	/**
	 * Escapes strings.
	 */
	public JsonEscapeLevel.Escaper stringEscape;

	/**
	 * Determines whether a value requires quotes.
	 */
	public JsonEscapeLevel.Checker valueEscape;

	/**
	 * Determines whether a name requires quotes.
	 */
	public JsonEscapeLevel.Checker nameEscape;

	/**
	 * Creates a new formatter using the given options.
	 *
	 * @param flags
	 *            the formatter flags
	 */
	public JsonFormatter(int flags) {
		// Flag bits: 1 clears quoteNames, 2 clears quoteValues, 4 clears escapeHtml,
		// 8 selects the HTML checker, 16 sets serializeNulls
		boolean quoteNames = (flags & 1) == 0;
		// A cleared bit turns an option on for bits 1, 2 and 4, while bits 8 and 16 are on when
		// set; flags 0 therefore quotes names and values and escapes HTML.
		boolean escapeHtml = (flags & 4) == 0;
        boolean quoteValues = (flags & 2) == 0;
        boolean serializeNull = (flags & 0x10) > 0;

		JsonEscapeLevel.Checker nameEscape = (flags & 8) > 0
				? JsonEscapeLevel.HTML
				: JsonEscapeLevel.NONE;
		// Both checkers start from the same bit-8 choice before each may be overridden below.
		JsonEscapeLevel.Checker valueEscape = nameEscape;

		// quoteNames widens the name checker to ALL, which makes every name quoted.
		if (quoteNames) {
			nameEscape = JsonEscapeLevel.ALL;
		}
		// quoteValues widens the value checker to ALL.
		if (quoteValues) {
			valueEscape = JsonEscapeLevel.ALL;
		}

		JsonEscapeLevel.Escaper stringEscape = quoteValues
				? JsonEscapeLevel.MINIMAL
				: JsonEscapeLevel.NUMERIC;

		this.quoteNames = quoteNames;
		this.escapeHtml = escapeHtml;
		this.quoteValues = quoteValues;
		this.serializeNulls = serializeNull;
		this.valueEscape = valueEscape;
		this.nameEscape = nameEscape;
		this.stringEscape = stringEscape;
	}

	/**
	 * Writes the item separator.
	 */
	public void writeItemSeparator(Appendable out) throws IOException {
		out.append(',');
	}

	/**
	 * Writes nothing in this formatter.
	 */
	public void writeEmptyPrefix(Appendable out) {
	}

	/**
	 * Writes the array opening bracket.
	 */
	public void writeArrayStart(Appendable out) throws IOException {
		out.append('[');
	}

	/**
	 * Writes the array closing bracket.
	 */
	public void writeArrayEnd(Appendable out) throws IOException {
		out.append(']');
	}

	/**
	 * Writes nothing in this formatter.
	 */
	public void writeEmptySuffix(Appendable out) {
	}

	/**
	 * Writes the string through the string escaper.
	 */
	public void writeStringEscaped(String string, Appendable out) {
		stringEscape.escape(string, out);
	}

	/**
	 * Returns whether null values are serialized.
	 */
	public boolean isSerializeNulls() {
		return this.serializeNulls;
	}

	/**
	 * Returns whether the value checker accepts the given string.
	 */
	public boolean requiresValueQuotes(String key) {
		return this.valueEscape.accepts(key);
	}

	/**
	 * Writes nothing in this formatter.
	 */
	public void writeBeforeName(Appendable out) {
	}

	/**
	 * Writes the key/value separator.
	 */
	public void writeNameSeparator(Appendable out) throws IOException {
		out.append(':');
	}

	/**
	 * Determines whether JSON names must be enclosed in quotes.
	 */
	public boolean requiresNameQuotes(String name) {
		return this.nameEscape.accepts(name);
	}

	/**
	 * Writes nothing in this formatter.
	 */
	public void writeAfterName(Appendable out) {
	}

	/**
	 * Writes the item separator.
	 */
	public void writeObjectMemberSeparator(Appendable out) throws IOException {
		out.append(',');
	}

	/**
	 * Writes the object opening brace.
	 */
	public void writeObjectStart(Appendable out) throws IOException {
		out.append('{');
	}

	/**
	 * Writes the object closing brace.
	 */
	public void writeObjectEnd(Appendable out) throws IOException {
		out.append('}');
	}

	/**
	 * Writes a member name, quoted and escaped when required.
	 */
	public void writeName(Appendable out, String name) throws IOException {
		// Unquoted names are appended as is, with no escaping.
		if (requiresNameQuotes(name)) {
			out.append('"');
			StringEscapeUtils.escapeTo(name, out, this);
			out.append('"');
		} else {
			out.append(name);
		}
	}
}
