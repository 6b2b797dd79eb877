package time;

/**
 * A source of the current time.
 */
public interface Clock {
	long currentTimeMillis();
}
