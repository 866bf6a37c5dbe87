package unnamed;

public abstract class RestrictedCoroutine extends bm {
    public RestrictedCoroutine(pq0<Object> continuation) {
        super(continuation);
        boolean valid = true;
        // A null continuation passes. Any other must already carry the empty context that
        // getContext reports.
        if (continuation != null && continuation.getContext() != vb1.a) {
            valid = false;
        }
        if (!valid) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public dr0 getContext() {
        return vb1.a;
    }
}
