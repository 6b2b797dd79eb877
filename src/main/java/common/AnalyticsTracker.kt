package common

/** The SDK's analytics tracker, as other components find it. */
interface AnalyticsTracker
