package unnamed;

/** Creates parsers for HLS playlists. */
public interface HlsPlaylistFactoryProvider {

  com.google.android.exoplayer2.upstream.e.a<OptionGroup> getFactory();

  /**
   * Builds a playlist parser factory around the given parser factory.
   */
  com.google.android.exoplayer2.upstream.e.a<OptionGroup> createFactory(
      com.google.android.exoplayer2.source.hls.playlist.b playlistParserFactory);
}
