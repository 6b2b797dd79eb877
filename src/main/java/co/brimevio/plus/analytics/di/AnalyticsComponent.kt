package co.brimevio.plus.analytics.di

/** The in-app part's name for the analytics component, registered as "analytics". */
typealias AnalyticsComponent = analytics.EventTracker
