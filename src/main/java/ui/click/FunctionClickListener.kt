/*
 * Adapts a Kotlin lambda to View.OnClickListener and ignores the clicked view.
 */
package ui.click

import android.view.View

internal class FunctionClickListener(private val buttonOnClick: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        buttonOnClick()
    }
}
