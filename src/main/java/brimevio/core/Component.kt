package brimevio.core

/** Marker of the SDK's components kept in the ComponentLocator. */
interface Component
