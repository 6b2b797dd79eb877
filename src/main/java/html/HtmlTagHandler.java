/*
 * Html.fromHtml calls getDrawable for each img and lays out what it returns at once. The method
 * hands back an empty LevelListDrawable and starts a Glide load. When the image arrives, it fills
 * that drawable and re-sets the text view's text, so the span is laid out again at the image's
 * size.
 */
package html;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selvivio.customer.utils.Const;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Image getter of an order-form header: each img of the HTML is loaded (paths relative to the
 * webroot) and shown in the text once it arrives.
 */
public class HtmlTagHandler implements Html.ImageGetter {
    private final HtmlTextView textView;

    public HtmlTagHandler(HtmlTextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable holder = new LevelListDrawable();
        // A source beginning with http is used as it is; any other, e.g. "/img/a.png", is appended
        // to Const.webrootUrl.
        String url = source.startsWith("http") ? source : Const.webrootUrl + source;
        Glide.with(textView.getContext()).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                holder.addLevel(1, 1, resource);
                // Bounds come from the image's intrinsic size; until this runs the holder has zero
                // bounds and takes no space in the text.
                holder.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                holder.setLevel(1);
                // Setting the same text again makes the view rebuild its spans and pick up the
                // loaded image.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
