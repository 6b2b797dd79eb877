package app.internal.component

/**
 * A part of the SDK registered in ComponentRegistry.
 */
interface Component
