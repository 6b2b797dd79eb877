/*
 * Base SDK exception, with an error for a component not available.
 */
package co.brimevio.plus.internal

open class BrimevioException(message: String, cause: Throwable? = null) : Exception(message, cause)

class ComponentNotAvailableException(name: String) : BrimevioException("Component $name is not available")
