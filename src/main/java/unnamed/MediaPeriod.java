package unnamed;

import com.google.android.exoplayer2.source.SampleStream;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;

/**
 * 该接口表示一个可加载并读取的媒体单元，暴露了可以加载的媒体轨道。
 */
public interface MediaPeriod extends IdSelectable {

    /**
     * 开始准备。准备完成时，{@link MediaPeriodCallback#onPrepared(MediaPeriod)} 的回调被调用
     *
     * @param callback 回调
     * @param positionUs 播放位置（以微秒为单位）
     */
    void prepare(MediaPeriodCallback callback, long positionUs);

    /**
     * 抛出存在的任何错误。
     *
     * @throws IOException 当发生错误时。
     */
    void maybeThrowPrepareError() throws IOException;

    /**
     * 返回轨道组。
     */
    TrackGroupArray getTrackGroups();

    /**
     * 根据轨道选择设置 sample streams。
     *
     * @param selections           轨道的选择。
     * @param mayRetainStreamFlags 表示对应的 {@link SampleStream} 是否可以被复用的标志。
     * @param streams              sample streams 的数组。
     * @param streamResetFlags     表示对应的 stream 是否被替换的标志。
     * @param positionUs           播放的位置，以微秒为单位
     */
    long selectTrackStreams(com.google.android.exoplayer2.trackselection.ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags,
                      SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

    /**
     * @param positionUs 播放位置
     * @param toKeyframe 如果在关键帧的位置，则为 true
     */
    void discardBuffer(long positionUs, boolean toKeyframe);

    long readDiscontinuity();

    long seekToUs(long positionUs);

    /**
     * @param positionUs 请求的播放位置
     * @param parameters 查找参数。
     */
    long selectTracks(long positionUs, TimeTolerance parameters);

    /**
     * These four id members restate IdSelectable, so every period implementation must provide them
     * along with the media methods above.
     */
    @Override
    long getId();

    @Override
    void selectId(long id);

    @Override
    long getSelectedId();

    @Override
    boolean containsId(long id);

    /**
     * A callback to be notified when a {@link MediaPeriod} has completed preparation.
     */
    interface MediaPeriodCallback extends Callback<MediaPeriod> {

        /**
         * Invoked when the {@link MediaPeriod} has been prepared.
         *
         * @param mediaPeriod The prepared {@link MediaPeriod}.
         */
        void onPrepared(MediaPeriod mediaPeriod);

    }

}
