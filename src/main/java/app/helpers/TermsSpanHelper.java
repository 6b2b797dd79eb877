/*
 * Turns a fixed sentence into text with two clickable ranges, drawn blue and not underlined.
 * Through AppUtils.openUrl, one range opens Const.termsUrl and the other Const.privacyUrl. The
 * ranges are fixed character offsets, and LinkMovementMethod is set on the TextView so taps on
 * them reach the spans.
 */
package app.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selvivio.customer.R;
import com.selvivio.customer.utils.Const;

public class TermsSpanHelper {

    @SuppressLint("ResourceAsColor")
    public static void setTermsText(Context context, TextView textView) {
        // The offsets below index into this exact string, so editing the wording means recounting
        // them. An end past the string length makes setSpan throw IndexOutOfBoundsException.
        SpannableString ss = new SpannableString("\u0628\u0627 \u0648\u0631\u0648\u062f \u06cc\u0627 \u062b\u0628\u062a \u0646\u0627\u0645 \u062f\u0631 \u0622\u0633\u0627\u0646 \u06a9\u0627\u0631\u0627\u0646 \u0634\u0645\u0627 \u0634\u0631\u0627\u06cc\u0637 \u0648 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0633\u0631\u0648\u06cc\u0633 \u0647\u0627\u06cc \u0622\u0633\u0627\u0646 \u06a9\u0627\u0631\u0627\u0646 \u0648 \u0642\u0648\u0627\u0646\u06cc\u0646 \u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc \u0622\u0646 \u0631\u0627 \u0645\u06cc \u067e\u0630\u06cc\u0631\u06cc\u062f.");

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppUtils.openUrl(context, Const.termsUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super sets the link colour and underline on the paint; the two calls below
                // override both.
                super.updateDrawState(ds);

                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.blue));
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppUtils.openUrl(context, Const.privacyUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.blue));
            }
        };
        // character ranges of the terms wording and the privacy wording in the sentence
        ss.setSpan(clickableSpan, 37, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Ends are exclusive, so the first span covers indices 37 to 50 (14 characters) and this
        // one 86 to 102 (17 characters). SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge outside the link.
        ss.setSpan(clickableSpan2, 86, 103, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(ss);
        // Without this movement method, the TextView would ignore taps on the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
