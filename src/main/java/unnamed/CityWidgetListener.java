package unnamed;

/**
 * onProgress reports current and maximum progress; onFinished signals completion.
 */
public interface CityWidgetListener {
	void onProgress(int progress, int progressMax);
	void onFinished();

}
