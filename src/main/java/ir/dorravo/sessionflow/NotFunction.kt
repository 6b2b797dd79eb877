/*
 * Function object that returns the logical negation of its Boolean argument.
 */
package ir.dorravo.sessionflow

object NotFunction : (Boolean) -> Boolean {
    override fun invoke(predicate: Boolean): Boolean {
        return !predicate
    }
}
