/*
 * Stamps here are single-map stamps under the local name Stamp.
 */
package ir.dorravo.store.stamp

typealias Stamp = stamp.SingleMapStamp
