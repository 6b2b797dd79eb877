/*
 * Exposes lifecycle.DeviceInfo under the app.device package; no new type.
 */
package app.device

typealias DeviceInfo = lifecycle.DeviceInfo
