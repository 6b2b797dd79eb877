/*
 * Shared slot for one Authentication, filled by whichever provider first needs it.
 */
package app.injection

import ir.dorravo.Authentication

object AuthenticationHolder {
    var authentication: Authentication? = null
}
