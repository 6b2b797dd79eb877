/*
 * Declares a suspending way to handle an owner object and a non-suspending way to release it.
 */
package app.coroutine

interface OwnerHandler{

    suspend fun handleOwner(owner: Any)

    fun releaseOwner(owner: Any)

}
