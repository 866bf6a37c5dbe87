package unnamed;

public interface ThrowingPredicate<T> {
    boolean test(T t) throws Exception;
}
