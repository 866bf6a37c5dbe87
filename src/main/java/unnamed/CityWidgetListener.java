package unnamed;

/**
 * onProgress reports current and maximum progress; onFinished signals completion.
 */
public interface CityWidgetListener {
	void onProgress(int progress, int progressMax);
	void onFinished();
	/** A tap in a city container: the action (1 nearby, 2 a city, 3 all cities) and the city's position, -1 for none. */
	void onCityWidgetClick(int action, int position);

}
