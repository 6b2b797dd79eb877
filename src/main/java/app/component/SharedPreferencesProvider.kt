package app.component

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.Preconditions
import javax.inject.Provider

class SharedPreferencesProvider(
    private val contextModule: ContextModule,
    private val contextProvider: Provider<Context>
) : Provider<SharedPreferences> {
    override fun get(): SharedPreferences {
        val context = contextProvider.get()
        // Mode 0 is Context.MODE_PRIVATE. Every call opens the same "brimevio_store" file, so all
        // callers share one set of preferences.
        val result = context.getSharedPreferences("brimevio_store", 0)
        return Preconditions.checkNotNullFromProvides(result)
    }
}
