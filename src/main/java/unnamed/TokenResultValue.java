/*
 * Immutable value holding a token, its expiration timestamp and a response code, exposed through
 * ConfigResult's getErrorMessage, getTimeoutMillis and getStatus respectively. Its equals,
 * hashCode and toString cover all three fields, and the nested Builder collects them before build
 * creates an instance.
 */
package unnamed;

public final class TokenResultValue extends ConfigResult {
  public final String token;
  public final long tokenExpirationTimestamp;
  public final ConfigResult.Status2 responseCode;

  @Override
  public String getErrorMessage() {
    return token;
  }

  @Override
  public long getTimeoutMillis() {
    return tokenExpirationTimestamp;
  }

  @Override
  public ConfigResult.Status2 getStatus() {
    return responseCode;
  }

  /**
   * Compares against any ConfigResult through its getters, not just against this class, with
   * null-safe checks on the token and the response code.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfigResult) {
      ConfigResult that = (ConfigResult) o;
      return ((this.token == null)
              ? that.getErrorMessage() == null
              : this.token.equals(that.getErrorMessage()))
          && this.tokenExpirationTimestamp == that.getTimeoutMillis()
          && ((this.responseCode == null)
              ? that.getStatus() == null
              : this.responseCode.equals(that.getStatus()));
    }
    return false;
  }

  /**
   * Multiplies by 1000003 before XOR-ing in each field; the timestamp is folded to an int by
   * XOR-ing its high and low 32 bits, as Long.hashCode does.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (token == null) ? 0 : token.hashCode();
    h *= 1000003;
    h ^= (int) ((tokenExpirationTimestamp >>> 32) ^ tokenExpirationTimestamp);
    h *= 1000003;
    h ^= (responseCode == null) ? 0 : responseCode.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "TokenResult{"
         + "token=" + token + ", "
         + "tokenExpirationTimestamp=" + tokenExpirationTimestamp + ", "
         + "responseCode=" + responseCode
        + "}";
  }

  public TokenResultValue(String token, long tokenExpirationTimestamp, ConfigResult.Status2 responseCode) {
    this.token = token;
    this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    this.responseCode = responseCode;
  }

  public static final class Builder extends ConfigResult.ResultBuilder {
    public String token;
    public Long tokenExpirationTimestamp;
    public ConfigResult.Status2 responseCode;
    @Override
    public ConfigResult.ResultBuilder setErrorMessage(String token) {
      this.token = token;
      return this;
    }
    @Override
    public ConfigResult.ResultBuilder setTimeoutMillis(long tokenExpirationTimestamp) {
      this.tokenExpirationTimestamp = tokenExpirationTimestamp;
      return this;
    }
    @Override
    public ConfigResult.ResultBuilder setStatus(ConfigResult.Status2 responseCode) {
      this.responseCode = responseCode;
      return this;
    }
    /**
     * Only the expiration timestamp is required, which is why the builder holds it as a nullable
     * Long; the token and response code may stay null. Without the timestamp, build throws
     * IllegalStateException with the message "Missing required properties:
     * tokenExpirationTimestamp".
     */
    @Override
    public ConfigResult build() {
      String missing = "";
      if (this.tokenExpirationTimestamp == null) {
        missing += " tokenExpirationTimestamp";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new TokenResultValue(
          this.token,
          this.tokenExpirationTimestamp.longValue(),
          this.responseCode);
    }
  }

}
