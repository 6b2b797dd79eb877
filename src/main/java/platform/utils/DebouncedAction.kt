package platform.utils

/**
 * The action a debounced trigger last scheduled: its label and what it runs. A delayed
 * `KeyMatchCallback` runs the callback only while the label is still the one it was built with.
 */
class DebouncedAction(var label: String? = null, var callback: (() -> Unit)? = null)
