/*
 * Gives the internal component type a name in this package.
 */
package component

typealias Component = app.internal.component.Component
