package unnamed;

/**
 * A view that takes its config or data through {@link #bind}. A payload tells a partial update;
 * views that make no use of it bind the whole config.
 */
public interface BindableView<T> {
    void bind(T config);

    default void bindWithPayload(T config, Object payload) {
        bind(config);
    }

    default void bind(T config, Object payload) {
        bindWithPayload(config, payload);
    }
}
