package unnamed;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.util.List;

public final class StreamKeyFilteringFactory implements HlsPlaylistFactoryProvider {

    public final HlsPlaylistFactoryProvider upstreamFactory;
    public final List<StreamKey> streamKeys;

    public StreamKeyFilteringFactory(HlsPlaylistFactoryProvider upstreamFactory, List<StreamKey> streamKeys) {
        this.upstreamFactory = upstreamFactory;
        this.streamKeys = streamKeys;
    }

    @Override
    public ParsingLoadable.Parser<OptionGroup> getFactory() {
        return new FilteringPlaylistParserFactory<>(upstreamFactory.getFactory(), streamKeys);
    }

    @Override
    public ParsingLoadable.Parser<OptionGroup> createFactory(HlsMasterPlaylist previousPlaylist) {
        return new FilteringPlaylistParserFactory<>(
                upstreamFactory.createFactory(previousPlaylist), streamKeys);
    }
}
