package unnamed;

/**
 * Supplies HLS playlist parsers, either with no argument or built from a given playlist.
 */
public final class HlsPlaylistParserFactory implements c62 {

  @Override
  public com.google.android.exoplayer2.upstream.e.a<b62> a() {
    return new com.google.android.exoplayer2.source.hls.playlist.d();
  }

  @Override
  public com.google.android.exoplayer2.upstream.e.a<b62> b(
      com.google.android.exoplayer2.source.hls.playlist.b playlist) {
    return new com.google.android.exoplayer2.source.hls.playlist.d(playlist);
  }
}
