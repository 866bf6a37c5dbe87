package unnamed;

import java.io.IOException;

public class JsonEscapeUtils {
	
	public static boolean isWhitespace(char c) {
	    return (c == '\r' || c == '\n' || c == '\t' || c == ' ');
	}
	
	public static boolean isStructuralChar(char c) {
	    return (c == '{' || c == '[' || c == ',' || c == '}'
	            || c == ']' || c == ':'|| c == '\''|| c == '\"');
	}
	
	public static boolean isEscapedControl(char c) {
	    return (c == '\b' || c == '\f' || c == '\n');
	}
	
	public static boolean isValueTerminator(char c) {
	    return (c == '}' || c == ']' || c == ',' || c == ':');
	}
	
	public static boolean isUnsafeChar(char c) {
	     return (c >= '\u0000' && c <= '\u001f' || c >= '\u007f' && c <= '\u009f' || c >= '\u2000' && c <= '\u20ff');
	}
	
	public static boolean isLiteralWord(String text) {
	    if (text.length() < 3) {
	        return false;
	    }
	    char c = text.charAt(0);
	    if ((c == 'n') && (text.equals("null"))) {
	        return true;
	    }
	    if ((c == 't') && (text.equals("true"))) {
	        return true;
	    }
	    if ((c == 'f') && (text.equals("false"))) {
	        return true;
	    }
	    if ((c == 'N') && (text.equals("NaN"))) {
	        return true;
	    }
	    return false;
	}
	
	public static interface QuoteCheck {
		boolean needsQuoting(String text);
	}
	
	public static interface Escaper {
		void escapeTo(String text, Appendable w);
	}
	
	public static class AlwaysQuote implements QuoteCheck {
		@Override
		public boolean needsQuoting(String text) {
			return true;
		}
	}
	
	public static class StrictQuoteCheck implements QuoteCheck{
		
		@Override
		public boolean needsQuoting(String text) {
		    if (text == null) {
		        return false;
		    }
		    int len = text.length();
		    if (len == 0) {
		        return true;
		    }
		    if (text.trim() != text) {
		        return true;
		    }
		    char c = text.charAt(0);
		    if (((c >= '0') && (c <= '9')) || (c == '-')) { 
		        return true;
		    }
		    for (int i = 0; i < len; ++i) {
		        c = text.charAt(i);
		        if (JsonEscapeUtils.isWhitespace(c)) {
		            return true;
		        }
		        if (JsonEscapeUtils.isStructuralChar(c)) {
		            return true;
		        }
		        if (JsonEscapeUtils.isEscapedControl(c)) {
		            return true;
		        }
		        if (JsonEscapeUtils.isUnsafeChar(c)) {
		            return true;
		        }
		    }
		    if (JsonEscapeUtils.isLiteralWord(text)) {
		        return true;
		    }
		    return false;
		}
	}
	
	public static class NumberAwareQuoteCheck implements QuoteCheck {

		@Override
		public boolean needsQuoting(String text) {
			if (text == null) {
				return false;
			}

			int len = text.length();
			if (len == 0) {
				return true;
			}
			if (text.trim() != text) {
				return true;
			}

			char c = text.charAt(0);
			// check if the first char is a structural char
			// or an unsafe char
			if (JsonEscapeUtils.isStructuralChar(c) || JsonEscapeUtils.isUnsafeChar(c)) {
				return true;
			}

			for (int i = 1; i < len; ++i) {
				c = text.charAt(i);
				// terminates a value
				if (JsonEscapeUtils.isValueTerminator(c)) {
					return true;
				}
				// if it is an unsafe character
				if (JsonEscapeUtils.isUnsafeChar(c)) {
					return true;
				}
			}
			if (JsonEscapeUtils.isLiteralWord(text)) {
				return true;
			}

			c = text.charAt(0);
			if (!(c >= '0' && c <= '9' || c == '-'))
				return false;

			// parse integer values
			int i = 1;

			for (; i < len; i++) {
				c = text.charAt(i);
				if (!(c >= '0' && c <= '9')) {
					break;
				}
			}
			// if it is all the string
			if (i == len) {
				return true;
			}

			if (c == '.') {
				i++;
			}

			for (; i < len; i++) {
				c = text.charAt(i);
				if (!(c >= '0' && c <= '9')) {
					break;
				}
			}
			// if it is all the string
			if (i == len) {
				return true;
			}

			if (c == 'e' || c == 'E') {
				i++;
				if (i == len) {
					return false;
				}
				c = text.charAt(i);
				if (c == '+' || c == '-') {
					i++;
				}
			}

			if (i == len) {
				return false;
			}

			for (; i < len; i++) {
				c = text.charAt(i);
				if (!(c >= '0' && c <= '9')) {
					break;
				}
			}
			return i == len;
		}

	}
    
	public static class PlainEscaper implements Escaper {
		
		@Override
		public void escapeTo(String text, Appendable w) {
			try {
				final int len = text.length();
	            for (int i = 0; i < len; ++i) {
	            	char c = text.charAt(i);
	            	switch (c) {
	                	case '"':
	                    	w.append("\\\"");
	                    	break;
	                	case '\\':
	                    	w.append("\\\\");
	                    	break;
	                	case '\n':
	                		w.append("\\n");
	                		break;
	                	case '\r':
	                		w.append("\\r");
	                		break;
	                	case '\t':
	                	    w.append("\\t");
	                	    break;
	                	case '\b':
	                    	w.append("\\b");
	                    	break;
	                	case '\f':
	                		w.append("\\f");
	                		break;
	                	default:
	                		if ((c >= '\u0000' && c <= '\u001f') || (c >= '\u007f' && c <= '\u009f') || c >= '\u2000' && c <= '\u20ff') {
		                		w.append("\\u");
		                	    w.append("0123456789ABCDEF".charAt(c >> 12 & 0xF));
		                	    w.append("0123456789ABCDEF".charAt(c >>  8 & 0xF));
		                	    w.append("0123456789ABCDEF".charAt(c >>  4 & 0xF));
		                	    c = ("0123456789ABCDEF".charAt(c >>  0 & 0xF));
	                		}
	                        w.append(c);
	            	}
	            }
			}
			catch (IOException e) {
				throw new RuntimeException("Impossible Exeption");
			}
		}
	}
	
	public static class SlashEscaper implements Escaper {
		
		@Override
		public void escapeTo(String text, Appendable w) {
			try {
				final int len = text.length();
	            for (int i = 0; i < len; ++i) {
	            	char c = text.charAt(i);
	            	switch (c) {
	                	case '/':
	                    	w.append("\\/");
	                    	break;
	                	case '"':
	                    	w.append("\\\"");
	                    	break;
	                	case '\\':
	                    	w.append("\\\\");
	                    	break;
	                	case '\n':
	                		w.append("\\n");
	                		break;
	                	case '\r':
	                		w.append("\\r");
	                		break;
	                	case '\t':
	                	    w.append("\\t");
	                	    break;
	                	case '\b':
	                    	w.append("\\b");
	                    	break;
	                	case '\f':
	                		w.append("\\f");
	                		break;
	                	default:
	                		if ((c >= '\u0000' && c <= '\u001f') || (c >= '\u007f' && c <= '\u009f') || c >= '\u2000' && c <= '\u20ff') {
		                		w.append("\\u");
		                	    w.append("0123456789ABCDEF".charAt(c >> 12 & 0xF));
		                	    w.append("0123456789ABCDEF".charAt(c >>  8 & 0xF));
		                	    w.append("0123456789ABCDEF".charAt(c >>  4 & 0xF));
		                	    c = ("0123456789ABCDEF".charAt(c >>  0 & 0xF));
	                		}
	                        w.append(c);
	            	}
	            }
			}
			catch (IOException e) {
				throw new RuntimeException("Impossible Error");
			}
		}
	}
	
	public static final StrictQuoteCheck strictQuoteCheck = new StrictQuoteCheck();
	public static final AlwaysQuote alwaysQuote = new AlwaysQuote();
	public static final NumberAwareQuoteCheck numberAwareQuoteCheck = new NumberAwareQuoteCheck();
	
	public static final PlainEscaper plainEscaper = new PlainEscaper();
	public static final SlashEscaper slashEscaper = new SlashEscaper();
	
}
