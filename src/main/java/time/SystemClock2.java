package time;

/**
 * A {@code Clock} which returns the current system time.
 */
public class SystemClock2 implements Clock {

	private static SystemClock2 instance = null;

	/**
	 * Get a singleton instance
	 */
	public static SystemClock2 getInstance() {
		if (instance == null) {
			instance = new SystemClock2();
		}
		return instance;
	}
 
	@Override
	public long currentTimeMillis() {
		// Wall-clock time, so it can jump when the device clock is changed.
		return System.currentTimeMillis();
	}

	private SystemClock2() {
	}
}
