package unnamed;

import com.google.android.exoplayer2.upstream.FileDataSource;

/**
 * Creates FileDataSource instances, attaching the transfer listener when one is set.
 */
public final class FileDataSourceFactory implements nx0.a {
	public final hb7 transferListener;

	public FileDataSourceFactory() {
		this(null);
	}

	@Override
	public nx0 a() {
		cm fileDataSource = new FileDataSource();
		hb7 listener = this.transferListener;
		// A null listener is skipped, so the sources report no transfers.
		if (listener != null) {
			fileDataSource.c(listener);
		}
		return fileDataSource;
	}

	public FileDataSourceFactory(hb7 transferListener) {
		this.transferListener = transferListener;
	}
}
