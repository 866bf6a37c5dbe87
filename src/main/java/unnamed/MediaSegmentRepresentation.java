/*
 * Describes one media representation from a segmented stream: its format, base URL, related keys,
 * initialization value and duration. createInternal picks one of two concrete types from the
 * SegmentSpec subtype. The single-segment form keeps a URI, an optional index value and a cache
 * key, and builds a FixedTimeline index when no index value is given. The multi-segment form is
 * its own SegmentIndex and forwards every index query to its MultiSegmentSpec.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.Format;

import java.util.Collections;
import java.util.List;

public abstract class MediaSegmentRepresentation {

	public final Format format;

	public final String baseUrl;

	/**
	 * A null list becomes an empty list; otherwise this is an unmodifiable view, so later changes
	 * to the caller's list still show through.
	 */
	public final List<CompositeKey> references;

	public final vb5 initialization;

	public final long startMs;

	public final long durationUs;

	public MediaSegmentRepresentation(
			long revisionId,
			Format format,
			String baseUrl,
			SegmentSpec segmentBase,
			List<CompositeKey> compositeKeys) {
		// startMs holds the value passed as revisionId.
		this.startMs = revisionId;
		this.format = format;
		this.baseUrl = baseUrl;
		this.references =
				compositeKeys == null
						? Collections.emptyList()
						: Collections.unmodifiableList(compositeKeys);
		// Runs from the base constructor, before any subclass constructor body, so subclass fields
		// such as uri or segmentBase are still unset when the spec receives this.
		initialization = segmentBase.getInitialization(this);
		durationUs = segmentBase.getDurationUs();
	}

	public static MediaSegmentRepresentation create(
			long revisionId,
			Format format,
			String baseUrl,
			SegmentSpec segmentBase,
			List<CompositeKey> compositeKeys) {
		return createInternal(
				revisionId, format, baseUrl, segmentBase, compositeKeys, null);
	}

	/**
	 * extractorCacheKey is used only by the single-segment form; create passes null for it.
	 */
	public static MediaSegmentRepresentation createInternal(
			long revisionId,
			Format format,
			String baseUrl,
			SegmentSpec segmentBase,
			List<CompositeKey> compositeKeys,
			String extractorCacheKey) {
		if (segmentBase instanceof SegmentSpec.SingleSegmentSpec) {
			return new SingleSegmentRepresentation(
					revisionId,
					format,
					baseUrl,
					(SegmentSpec.SingleSegmentSpec) segmentBase,
					compositeKeys,
					extractorCacheKey,
					/* contentLength= */ -1);
		} else if (segmentBase instanceof SegmentSpec.MultiSegmentSpec) {
			return new MultiSegmentRepresentation(
					revisionId, format, baseUrl, (SegmentSpec.MultiSegmentSpec) segmentBase, compositeKeys);
		} else {
			// Any other SegmentSpec subtype, or null, ends here.
			throw new IllegalArgumentException("segmentBase must be of type SingleSegmentBase or MultiSegmentBase");
		}
	}

	public abstract String getCacheKey();

	public abstract SegmentIndex getIndex();

	public abstract vb5 getIndexUri();

	public vb5 getInitialization() {
		return initialization;
	}

	public static class SingleSegmentRepresentation extends MediaSegmentRepresentation {
		public final Uri uri;
		public final vb5 initializationRange;
		public final long indexLength;
		public final String cacheKey;
		public final FixedTimeline index;

		public SingleSegmentRepresentation(
				long revisionId,
				Format format,
				String baseUrl,
				SegmentSpec.SingleSegmentSpec segmentBase,
				List<CompositeKey> compositeKeys,
				String cacheKey,
				long contentLength) {
			super(revisionId, format, baseUrl, segmentBase, compositeKeys);
			this.uri = Uri.parse(baseUrl);
			initializationRange = segmentBase.getIndexUri();
			this.cacheKey = cacheKey;
			this.indexLength = contentLength;
			// The FixedTimeline is built only when the spec gives no index value, so exactly one
			// of index and initializationRange is non-null.
			this.index =
					initializationRange != null
							? null
							: new FixedTimeline(
							new vb5(null, 0, contentLength));
		}

		@Override
		public String getCacheKey() {
			return cacheKey;
		}

		@Override
		public SegmentIndex getIndex() {
			return index;
		}

		@Override
		public vb5 getIndexUri() {
			return initializationRange;
		}
	}

	/**
	 * Returns itself from getIndex, so index queries go through the methods below to segmentBase.
	 */
	public static class MultiSegmentRepresentation extends MediaSegmentRepresentation implements SegmentIndex {

		public final SegmentSpec.MultiSegmentSpec segmentBase;

		public MultiSegmentRepresentation(
				long startMs,
				Format format,
				String baseUrl,
				SegmentSpec.MultiSegmentSpec segmentBase,
				List<CompositeKey> compositeKeys) {
			super(startMs, format, baseUrl, segmentBase, compositeKeys);
			this.segmentBase = segmentBase;
		}

		@Override
		public long getSegmentNum(long timeUs) {
			return segmentBase.getSegmentNum(timeUs);
		}

		@Override
		public long getSegmentCount(long periodDurationUs, long nowUnixTimeUs) {
			return segmentBase.getSegmentCount(periodDurationUs, nowUnixTimeUs);
		}

		@Override
		public vb5 getSegmentUrl(long segmentIndex) {
			// Passes this representation so the spec can build the URL from its fields, such as
			// baseUrl.
			return segmentBase.getSegmentUrl(this, segmentIndex);
		}

		@Override
		public long getFirstSegmentNum(long periodDurationUs, long nowUnixTimeUs) {
			return segmentBase.getFirstSegmentNum(periodDurationUs, nowUnixTimeUs);
		}

		@Override
		public int getSegmentIndexForTime(long timeUs) {
			return segmentBase.getSegmentIndexForTime(timeUs);
		}

		@Override
		public boolean isExplicit() {
			return segmentBase.isExplicit();
		}

		@Override
		public long getDurationUs() {
			// Reports the spec's total duration through the SegmentIndex method; the inherited
			// durationUs field comes from getDurationUs instead.
			return segmentBase.getTotalDurationUs();
		}

		@Override
		public String getCacheKey() {
			// Neither the multi-segment form's cache key nor its index URI is kept, so both
			// getters return null.
			return null;
		}

		@Override
		public SegmentIndex getIndex() {
			return this;
		}

		@Override
		public vb5 getIndexUri() {
			return null;
		}
	}
}
