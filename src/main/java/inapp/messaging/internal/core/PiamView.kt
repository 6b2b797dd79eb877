/*
 * Builds an in-app message's view in its init block. It inflates the layout and applies colours,
 * text and gravity from the message. It loads the image off the main thread, loads any HTML into a
 * WebView and adds an equal-width button for each message button. Parts the message lacks are
 * hidden rather than left empty. placement gives the presenter the layout params for the message
 * type, and the onAction callback passed in receives every click.
 */
package inapp.messaging.internal.core

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import co.brimevio.plus.inappmessaging.messages.downstream.PiamMessage
import co.brimevio.plus.inappmessaging.messages.downstream.PiamType
import co.brimevio.plus.inappmessaging.messages.downstream.Text
import co.brimevio.plus.inappmessaging.messages.downstream.ViewDirection
import co.brimevio.plus.internal.TaskRunner
import co.brimevio.plus.utils.log.PlogGlobals
import com.selvivio.customer.R
import inapp.messaging.internal.core.actions.PiamAction
import java.net.URL

/**
 * An in-app message's view: its title, content, image or HTML, and buttons, in its colours. A
 * click on the message runs its action, a click on a button the button's (with its index as id).
 */
class PiamView(activity: Activity, private val piam: PiamMessage, onAction: (PiamAction, Int?) -> Unit) :
        FrameLayout(activity) {
    init {
        LayoutInflater.from(activity).inflate(R.layout.brimevio_piam, this, true)
        // A background that is absent or fails to parse keeps the layout's colour.
        color(piam.background)?.let { findViewById<View>(R.id.piam_root).setBackgroundColor(it) }
        bindText(findViewById(R.id.piam_title), piam.title)
        bindText(findViewById(R.id.piam_content), piam.content)
        val image = findViewById<ImageView>(R.id.piam_image)
        // With no image URL the ImageView is hidden; otherwise it stays visible and empty until
        // the download posts its bitmap.
        piam.imageUrl?.let { loadImage(image, it) } ?: run { image.visibility = View.GONE }
        val html = findViewById<WebView>(R.id.piam_html)
        // The HTML string is loaded as data with utf-8 encoding, not fetched from a URL.
        piam.html?.let { html.loadDataWithBaseURL(null, it, "text/html", "utf-8", null) }
                ?: run { html.visibility = View.GONE }
        val buttons = findViewById<LinearLayout>(R.id.piam_buttons)
        piam.buttons.forEachIndexed { index, piamButton ->
            val button = Button(activity)
            button.text = piamButton.text
            piamButton.textSize?.let { button.textSize = it.toFloat() }
            color(piamButton.textColor)?.let { button.setTextColor(it) }
            color(piamButton.backgroundColor)?.let { button.setBackgroundColor(it) }
            button.gravity = gravity(piamButton.textDirection)
            // The index captured here is the id reported with the click, e.g. 0 for the first
            // button.
            button.setOnClickListener { onAction(piamButton.action, index) }
            // Width 0 with weight 1 splits the row evenly: three buttons get a third each.
            buttons.addView(button, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // A click on the message outside any button reports a null button id.
        setOnClickListener { onAction(piam.action, null) }
    }

    /** Top and bottom banners span the width at their edge, a center modal sits in the middle,
     * full-screen messages fill the screen. A given height is in dp. */
    fun placement(): LayoutParams {
        // A height of 100 dp at density 2.0 becomes 200 px; with no height the view wraps its
        // content.
        val height = piam.height?.let { (it * resources.displayMetrics.density).toInt() } ?: LayoutParams.WRAP_CONTENT
        return when (piam.type) {
            PiamType.TOP_BANNER -> LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.TOP)
            PiamType.BOTTOM_BANNER -> LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM)
            PiamType.CENTER_MODAL -> LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.CENTER)
            // Both full-screen types ignore any given height.
            PiamType.FULL_SCREEN_MODAL, PiamType.FULL_SCREEN_HTML ->
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }

    private fun bindText(view: TextView, text: Text?) {
        // A missing Text, or a Text without text, hides the view and skips its styling.
        if (text?.text == null) {
            view.visibility = View.GONE
            return
        }
        view.text = text.text
        text.size?.let { view.textSize = it.toFloat() }
        color(text.color)?.let { view.setTextColor(it) }
        color(text.backgroundColor)?.let { view.setBackgroundColor(it) }
        view.gravity = gravity(text.direction)
    }

    private fun loadImage(view: ImageView, url: String) {
        TaskRunner.ioThread().scheduleDirect {
            try {
                // Runs on the io thread; if decodeStream returns null for bytes it can't read, the
                // image view is cleared.
                val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                // The bitmap goes back through a main-looper handler because views must be changed
                // on the main thread.
                Handler(Looper.getMainLooper()).post { view.setImageBitmap(bitmap) }
            } catch (e: Exception) {
                PlogGlobals.log.warnWithThrowable("InAppMessaging", "In-app image not loaded", e, "Url" to url)
            }
        }
    }

    /**
     * Any direction but RIGHT or CENTER, null included, aligns left.
     */
    private fun gravity(direction: ViewDirection?) = when (direction) {
        ViewDirection.RIGHT -> Gravity.RIGHT
        ViewDirection.CENTER -> Gravity.CENTER
        else -> Gravity.LEFT
    }

    /** A colour the message gives, or null to keep the layout's when it is absent or unreadable. */
    private fun color(value: String?) = value?.let { runCatching { Color.parseColor(it) }.getOrNull() }
}
