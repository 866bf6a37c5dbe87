package unnamed;

/**
 * Sets options and then builds the result.
 */
public interface Builder {
    Builder withOptions(z16 options);

    wr7 build();
}
