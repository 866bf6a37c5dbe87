/*
 * Supplies ExoPlayer ParsingLoadable parsers that yield OptionGroup, one needing no input and one
 * built from a given multivariant HLS playlist.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

/** Creates parsers for HLS playlists. */
public interface HlsPlaylistFactoryProvider {

  ParsingLoadable.Parser<OptionGroup> getFactory();

  ParsingLoadable.Parser<OptionGroup> createFactory(
      HlsMultivariantPlaylist playlistParserFactory);
}
