package app.di.factory

import app.util.AppInfoProvider

/** The app's own details for the goal store. */
class AppInfoSupplier(val appInfo: AppInfoProvider)
