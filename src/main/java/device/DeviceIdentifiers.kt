/*
 * Makes the model's DeviceIdentifiers type usable from the device package.
 */
package device

typealias DeviceIdentifiers = model.DeviceIdentifiers
