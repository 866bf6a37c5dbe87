/*
 * ExoPlayer DataSource.Factory that returns a new FileDataSource on each createDataSource call and
 * adds the TransferListener when one was given; the no-argument constructor leaves it null, so its
 * sources get no listener.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class FileDataSourceFactory implements DataSource.Factory {
	public final TransferListener transferListener;

	public FileDataSourceFactory() {
		this(null);
	}

	@Override
	public DataSource createDataSource() {
		BaseDataSource fileDataSource = new FileDataSource();
		TransferListener listener = this.transferListener;
		if (listener != null) {
			fileDataSource.addTransferListener(listener);
		}
		return fileDataSource;
	}

	public FileDataSourceFactory(TransferListener transferListener) {
		this.transferListener = transferListener;
	}
}
