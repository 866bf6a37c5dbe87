package unnamed;

/**
 * The name some callers give RequestBuilder2.
 */
public class RequestBuilder<T> extends RequestBuilder2<T> {
}
