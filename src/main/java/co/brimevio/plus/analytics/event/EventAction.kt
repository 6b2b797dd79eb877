package co.brimevio.plus.analytics.event

/** What an analytics event records; CUSTOM is an event the app or a debug command names. */
enum class EventAction { CUSTOM }
