/*
 * Immutable response holding the delay before the next log request. Equality and hashing use only
 * that delay. equals accepts any BaseLogResponse whose getNextRequestWaitMillis matches.
 */
package unnamed;

public final class LogResponse extends BaseLogResponse {
		public final long nextRequestWaitMillis;

		public LogResponse(long nextRequestWaitMillis) {
			this.nextRequestWaitMillis = nextRequestWaitMillis;
		}

		/**
		 * @return How long to wait before the next request, in milliseconds.
		 */
		@Override
		public long getNextRequestWaitMillis() {
			return nextRequestWaitMillis;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof BaseLogResponse) {
				BaseLogResponse that = (BaseLogResponse) o;
				return (this.nextRequestWaitMillis == that.getNextRequestWaitMillis());
			}
			return false;
		}

		@Override
		public int hashCode() {
			int h$ = 1;
			h$ *= 1000003;
			// Folds the long's high and low halves. For example, 5000 ms has a high half of 0, so
			// the hash is 1000003 ^ 5000.
			h$ ^= (int) ((nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis);
			return h$;
		}

		@Override
		public String toString() {
			return "LogResponse{"
					+ "nextRequestWaitMillis=" + nextRequestWaitMillis
					+ "}";
		}
	}
