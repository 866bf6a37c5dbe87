package unnamed;

/**
 * Maps a class to a PaymentStateProvider; supports reports whether a class is handled.
 */
public interface ClassResolver {
  PaymentStateProvider resolve(Class<?> cls);

  boolean supports(Class<?> cls);
}
