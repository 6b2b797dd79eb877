/*
 * Identity function object that returns its Boolean argument unchanged.
 */
package ir.dorravo.sessionflow

object UnboxBooleanFunction : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
