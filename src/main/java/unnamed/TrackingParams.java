package unnamed;

import java.util.HashMap;

/** The custom dimensions sent with an analytics event, by dimension index. */
public class TrackingParams extends HashMap<Integer, String> {
}
