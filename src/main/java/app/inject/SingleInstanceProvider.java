package app.inject;

/**
 * Provider implementation which memoizes the value returned by a delegate.
 *
 * <p>Created through the {@link #of} static factory method.
 */
public final class SingleInstanceProvider<T> implements od.a_2<T> {
  /**
   * A private sentinel marks the empty cache, so a delegate that returns null still gets cached
   * and is not called again.
   */
  private static final Object unsetSentinel = new Object();
  private volatile Object instance = unsetSentinel;
  private volatile od.a_2<T> delegate;

  private SingleInstanceProvider(od.a_2<T> delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns a {@link SingleInstanceProvider} that caches the value from the given delegate provider,
   * or the delegate itself if it already is one.
   */
  @SuppressWarnings("unchecked")
  public static <P extends od.a_2<T>, T> od.a_2<T> of(P delegate) {
    Preconditions.requireNonNull(delegate);
    // An existing SingleInstanceProvider is returned as is rather than wrapped a second time.
    if (delegate instanceof SingleInstanceProvider) {
      return (od.a_2<T>) delegate;
    }
    return (od.a_2<T>) new SingleInstanceProvider<T>(delegate);
  }

  /**
   * Returns {@code provided}, or throws if {@code expected} already holds a different cached value.
   */
  public static Object reconcileResult(Object expected, Object provided) {
    // Reference equality is enough here.
    boolean cacheContainsValue =
        !(expected == unsetSentinel);
    if (cacheContainsValue && expected != provided) {
      // A different value was already cached.
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + expected
              + " & "
              + provided
              + ". This is likely due to a circular dependency.");
    }
    return provided;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // The volatile field is read once into a local, so the fast path after caching takes no lock.
    Object result = instance;
    if (result == unsetSentinel) {
      synchronized (this) {
        // Checked again while holding the lock.
        result = instance;
        if (result == unsetSentinel) {
          // The cached value is published only after reconcileResult accepts it. The delegate is
          // then dropped, so it is called at most once.
          result = delegate.get();
          instance = reconcileResult(instance, result);
          /* The delegate is not needed any more. */
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}
