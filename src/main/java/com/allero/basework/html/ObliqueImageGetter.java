package com.allero.basework.html;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html.ImageGetter for text shown in a TextView: each image source (path or url) is loaded with
 * Glide and drawn in place; the text is set again once it arrives so the lines are measured anew.
 * With fitWidth the image is scaled to the TextView's width. The placeholder (may be null) shows
 * until then.
 */
public class ObliqueImageGetter implements Html.ImageGetter {
    private final TextView textView;
    private final boolean fitWidth;
    private final Drawable placeholder;

    public ObliqueImageGetter(TextView textView, boolean fitWidth, @Nullable Drawable placeholder) {
        this.textView = textView;
        this.fitWidth = fitWidth;
        this.placeholder = placeholder;
    }

    @Override
    public Drawable getDrawable(String source) {
        final Holder holder = new Holder();
        if (placeholder != null) {
            holder.show(placeholder, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight());
        }
        Glide.with(textView).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int w = resource.getIntrinsicWidth(), h = resource.getIntrinsicHeight();
                int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (fitWidth && max > 0 && w > 0) {
                    h = h * max / w;
                    w = max;
                }
                holder.show(resource, w, h);
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable p) {
            }
        });
        return holder;
    }

    private static class Holder extends BitmapDrawable {
        private Drawable drawable;

        void show(Drawable d, int w, int h) {
            drawable = d;
            d.setBounds(0, 0, w, h);
            setBounds(0, 0, w, h);
        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
