/*
 * Builds transports only for encodings in its configured set. Each new TransportImpl gets the
 * caller's name, encoding and transformer, plus the factory's shared context and internal object.
 * Any other encoding raises IllegalArgumentException, and the message lists the supported
 * encodings, so callers must pick one from that set.
 */
package unnamed;

import java.util.Set;

public final class TransformerFactory implements TransportFactory {
    public final Set<Encoding> encodings;
    public final TransportContext serializerFactory;
    public final TransportInternal transformerConfig;

    public TransformerFactory(
            Set<Encoding> encodings,
            TransportContext serializerFactory,
            TransportInternal transformerConfig) {
        this.encodings = encodings;
        this.serializerFactory = serializerFactory;
        this.transformerConfig = transformerConfig;
    }

    @Override
    public <T> Transport<T> getTransport(
            String transportName,
            Class<T> dataType,
            Encoding encoding,
            Transformer<T, byte[]> transformer) {
        if (encodings.contains(encoding)) {
            return new TransportImpl<>(
                    serializerFactory, transportName, encoding, transformer, transformerConfig);
        }
        throw new IllegalArgumentException(
                String.format(
                        "%s is not supported byt this factory. Supported encodings are: %s.",
                        encoding, encodings));
    }
}
