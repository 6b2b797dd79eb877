package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.selvivio.customer.R;

/**
 * Views of the disclaimer_banner layout: its card and, in the card, the content row.
 */
public class DisclaimerBannerBinding {
    private final View root;
    public final CardView card;
    public final Content content;

    /** The content row: icon, title and description; a tap on it runs the banner's target. */
    public static class Content {
        public final View action;
        public final ImageView icon;
        public final TextView title;
        public final TextView description;

        Content(View action) {
            this.action = action;
            icon = action.findViewById(R.id.icon);
            title = action.findViewById(R.id.title);
            description = action.findViewById(R.id.description);
        }
    }

    private DisclaimerBannerBinding(View root) {
        this.root = root;
        card = root.findViewById(R.id.card);
        content = new Content(root.findViewById(R.id.content));
    }

    public static DisclaimerBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.disclaimer_banner, parent, false);
        if (attachToParent) parent.addView(root);
        return new DisclaimerBannerBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
