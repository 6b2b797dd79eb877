/*
 * Process-wide slots for three components that must be assigned before use, since reading an
 * unassigned one throws UninitializedPropertyAccessException.
 */
package app.di

import internalcomponent.InternalComponent
import referrercomponent.ReferrerComponent
import lifecyclecomponent.LifecycleComponent

object ComponentHolder {

    lateinit var metrixInternalComponent: InternalComponent

    lateinit var referrerComponent: ReferrerComponent

    lateinit var lifecycleComponent: LifecycleComponent
}
