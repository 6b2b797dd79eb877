/*
 * Lets code in this package name EventSender as EventCourier.
 */
package event

typealias EventCourier = EventSender
