package cn.symerel.android.core.ui.track;

/**
 * A tracker for a screen being shown.
 */
public abstract class SensorsViewTracker extends SensorsTracker {
}
