package app.component

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesProvider(
    private val contextModule: ContextModule,
    private val contextProvider: od.a_2<Context>
) : od.a_2<SharedPreferences> {
    override fun get(): SharedPreferences {
        val context = contextProvider.get()
        // Mode 0 is Context.MODE_PRIVATE. Every call opens the same "brimevio_store" file, so all
        // callers share one set of preferences.
        val result = context.getSharedPreferences("brimevio_store", 0)
        return qa.b_2.d(result)
    }
}
