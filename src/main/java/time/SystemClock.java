package time;

/**
 * A {@code Clock} which returns the current system time.
 */
public class SystemClock implements Clock {

	private static SystemClock instance = null;

	/**
	 * Get a singleton instance
	 */
	public static SystemClock getInstance() {
		if (instance == null) {
			instance = new SystemClock();
		}
		return instance;
	}
 
	@Override
	public long currentTimeMillis() {
		// Wall-clock time, so it can jump when the device clock is changed.
		return System.currentTimeMillis();
	}

	private SystemClock() {
	}
}
