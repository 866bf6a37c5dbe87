/*
 * Exposes a DataSource3.DataSourceFactory as an ItemProvider.
 */
package unnamed;

public final class DataSourceFactoryAdapter implements ItemProvider {

    public final DataSource3.DataSourceFactory factory;

    public DataSourceFactoryAdapter(final DataSource3.DataSourceFactory factory) {
        this.factory = factory;
    }

    @Override
    public final DataSource3 getItemAt(final int position) {
        // The position is ignored, and each call asks the factory for a new data source.
        return factory.createDataSource();
    }
}
