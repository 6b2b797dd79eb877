package co.brimevio.plus.internal

import android.content.Context
import io.reactivex.Completable

/**
 * Starts one part of the SDK in two phases: preInitialize builds and registers it (all parts
 * before any postInitialize), postInitialize starts its work.
 */
abstract class ComponentInitializer {
    abstract fun preInitialize(context: Context)

    abstract fun postInitialize(context: Context): Completable
}
