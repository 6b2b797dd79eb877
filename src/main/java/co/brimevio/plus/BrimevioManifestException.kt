/*
 * A BrimevioException subclass that carries only a message string.
 */
package co.brimevio.plus

import co.brimevio.plus.internal.BrimevioException

class BrimevioManifestException(message: String) : BrimevioException(message)
