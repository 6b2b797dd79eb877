package app.referrer.component

/**
 * Lets referrercomponent.ReferrerComponent be used under this package's name.
 */
typealias ReferrerComponent = referrercomponent.ReferrerComponent
