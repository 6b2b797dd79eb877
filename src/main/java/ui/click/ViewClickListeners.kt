/*
 * Reads the click listener currently set on a View by reflection on framework internals. It reads
 * View's private mListenerInfo, then that object's mOnClickListener. A missing field, a missing
 * class or a blocked access is logged and yields null.
 */
package ui.click

import android.view.View
import logging.DefaultLogger

internal object ViewClickListeners {

    /**
     * Reflection method to retrieve the click listener of this view
     */
    fun getOnClickListener(view: View): View.OnClickListener? =
        try {
            val viewObj = Class.forName("android.view.View")
            val listenerInfoField = viewObj.getDeclaredField("mListenerInfo")?.apply {
                isAccessible = true
            }
            val listenerInfo = listenerInfoField?.get(view)

            val onClickListenerField =
                Class.forName("android.view.View\$ListenerInfo")
                    .getDeclaredField("mOnClickListener")

            // mListenerInfo stays null on a view whose listener info was never created, so such a
            // view yields null rather than an exception.
            if (listenerInfo != null && onClickListenerField != null) {
                onClickListenerField.get(listenerInfo) as View.OnClickListener?
            } else {
                null
            }
        } catch (ex: NoSuchFieldException) {
            DefaultLogger.error("Reflection", "No Such Field.")
            null
        } catch (ex: IllegalAccessException) {
            DefaultLogger.error("Reflection", "Illegal Access.")
            null
        } catch (ex: ClassNotFoundException) {
            DefaultLogger.error("Reflection", "Class Not Found.")
            null
        }
}
