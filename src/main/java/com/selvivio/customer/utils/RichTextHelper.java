/*
 * Builds a SpannableString in which one character range is a tappable link that calls back an
 * OnLinkClickListener and can carry any number of chosen styles. linkify first adds a
 * ClickableSpan that turns off the default link underline. It then adds one extra span per
 * requested TextStyle over the same range, each created fresh by createStyleSpan. On Android, a
 * tap reaches the link only when the hosting TextView uses a movement method that dispatches
 * clicks, such as LinkMovementMethod.
 */
package com.selvivio.customer.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class RichTextHelper {
    public interface OnLinkClickListener {
        void onLinkClick();
    }

    public enum TextStyle {
        BOLD,
        ITALIC,
        UNDERLINE,
        STRIKETHROUGH,
        RED,
        BLUE,
        GREEN,
        BLACK
    }

    /**
     * start and end index into text, with 0 <= start <= end <= length, or setSpan throws. For
     * example, for "Read terms", start 5 and end 10 make "terms" the link.
     */
    public static SpannableString linkify(String text, int start, int end,
                                          final OnLinkClickListener listener,
                                          TextStyle... styles) {

        SpannableString spannable = new SpannableString(text);

        // Clickable span without the default underline
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The listener is not checked when linkify runs, so a null listener fails only
                // when the link is tapped.
                listener.onLinkClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Apply the requested styles
        for (TextStyle style : styles) {
            // Each style is a new span object over the link range, so passing UNDERLINE draws an
            // underline even though the clickable span suppressed its own.
            spannable.setSpan(createStyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    private static Object createStyleSpan(TextStyle style) {
        switch (style) {
            case BOLD:
                return new StyleSpan(Typeface.BOLD);
            case ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            case UNDERLINE:
                return new UnderlineSpan();
            case STRIKETHROUGH:
                return new StrikethroughSpan();
            case RED:
                return new ForegroundColorSpan(0xFFFF0000);
            case BLUE:
                return new ForegroundColorSpan(0xFF009FD9);
            case GREEN:
                return new ForegroundColorSpan(0xFF00FF00);
            case BLACK:
                return new ForegroundColorSpan(0xFF000000);
            default:
                // This case is reached only by a TextStyle constant that has no case of its own; a
                // null style throws at the switch instead.
                return new StyleSpan(Typeface.NORMAL);
        }


    }
}
