/*
 * Lets code refer to ConnectivityTracker under the name NetworkInfoHelper.
 */
package ir.dorravo.device

typealias NetworkInfoHelper = ConnectivityTracker
