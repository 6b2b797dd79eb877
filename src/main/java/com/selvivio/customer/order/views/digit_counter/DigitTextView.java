/*
 * Animated counter that moves a shown integer toward a target one unit at a time. setValue slides
 * the current number out while a second text view slides the next number in over 250 ms. It then
 * copies that number into the first view and calls itself again until the target is reached.
 */
package com.selvivio.customer.order.views.digit_counter;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.TextPairBinding;

import java.util.Locale;

public class DigitTextView extends FrameLayout {
	private static int animationDuration = 250;

	TextPairBinding binding;

	public DigitTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		binding = TextPairBinding.inflate(LayoutInflater.from(context), this, true);
		// getHeight() is 0 until the view has been laid out, so this offset is normally 0 during
		// construction.
		binding.secondaryText.setTranslationY(getHeight());
		setValue(0);
	}


	public void setValue(int value) {
		// An empty label is first filled with the target. The first call, including setValue(0)
		// from init, therefore shows the number without animating.
		if (binding.primaryText.getText() == null || binding.primaryText.getText().length() == 0)
			binding.primaryText.setText(String.format(Locale.getDefault(), "%d", value));
		int current = Integer.parseInt(binding.primaryText.getText().toString());

		//go down
		if (current > value) {
			// Going down, the old number slides up while the next one rises from below. Example:
			// going from 3 to 1 shows 2, then on animation end 2 is copied to the primary text and
			// setValue(1) runs one more step.
			binding.secondaryText.setText(String.format(Locale.getDefault(), "%d", current - 1));
			binding.primaryText.animate().translationY(-getHeight()).setDuration(animationDuration).start();
			binding.secondaryText.setTranslationY(binding.secondaryText.getHeight());
			binding.secondaryText
				.animate().translationY(0).setDuration(animationDuration).setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(@NonNull Animator animation) {}

					@Override
					public void onAnimationEnd(@NonNull Animator animation) {
						binding.primaryText.setText(String.format(Locale.getDefault(), "%d", current - 1));
						binding.primaryText.setTranslationY(0);

						if ((current - 1) != value)
							setValue(value);
					}

					@Override
					public void onAnimationCancel(@NonNull Animator animation) { }

					@Override
					public void onAnimationRepeat(@NonNull Animator animation) { }
				}).start();
		}
		//go up
		else if (current < value) {
			binding.secondaryText.setText(String.format(Locale.getDefault(), "%d", current + 1));
			binding.primaryText.animate().translationY(getHeight()).setDuration(animationDuration).start();
			binding.secondaryText.setTranslationY(-binding.secondaryText.getHeight());
			binding.secondaryText.animate().translationY(0).setDuration(animationDuration).setListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(@NonNull Animator animation) {}

				@Override
				public void onAnimationEnd(@NonNull Animator animation) {
					// The primary text takes the new number and returns to its place, covering the
					// secondary text that now sits at 0. Steps continue until current + 1 equals
					// value, so going from 3 to 5 takes two 250 ms steps.
					binding.primaryText.setText(String.format(Locale.getDefault(), "%d", current + 1));
					binding.primaryText.setTranslationY(0);

					if ((current + 1) != value)
						setValue(value);
				}

				@Override
				public void onAnimationCancel(@NonNull Animator animation) { }

				@Override
				public void onAnimationRepeat(@NonNull Animator animation) { }
			}).start();
		}

	}


}
