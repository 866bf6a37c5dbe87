package unnamed;

/**
 * A named source whose value can be read as long, double or boolean.
 */
public interface TypedValueSource
{
    /**
     * @return name of this source
     */
    String getName();

    /**
     * @return count of this source
     */
    int getCount();

    /**
     * @return the value as long
     * @throws IllegalArgumentException if the value cannot be read as long
     */
    long getLongValue() throws IllegalArgumentException;

    /**
     * @return the value as double
     * @throws IllegalArgumentException if the value cannot be read as double
     */
    double getDoubleValue() throws IllegalArgumentException;

    /**
     * @return the value as boolean
     * @throws IllegalArgumentException if the value cannot be read as boolean
     */
    boolean getBooleanValue() throws IllegalArgumentException;
}
