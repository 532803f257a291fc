/*
 * One seek bar serves two modes, chosen by the rotate flag that the scale and rotate buttons set,
 * and it acts only on the view passed to setProcessView. Progress maps straight to a rotation
 * angle or a scale factor, with no memory of the earlier value. Delete detaches that view, forgets
 * it and hides the panel.
 */
package com.belraria.artboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.belraria.artboard.databinding.LayoutPropertyBinding;
import com.belraria.artboard.shape.ShapeView;

/**
 * Edits the element last tapped on the board: the seek bar scales it (0.5 to 2.5 times) or, after
 * rotate is tapped, turns it (0 to 360 degrees); delete takes it off the board.
 */
public class PropertyView extends FrameLayout {

    private final LayoutPropertyBinding binding;
    private View processView;
    private boolean rotate;

    public PropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutPropertyBinding.inflate(LayoutInflater.from(context), this, true);
        // Switching mode leaves the bar where it was; the new mode takes effect on the next
        // progress change.
        binding.scaleTv.setOnClickListener(v -> rotate = false);
        binding.rotateTv.setOnClickListener(v -> rotate = true);
        binding.deleteTv.setOnClickListener(v -> {
            // The view must still be attached, because its parent is cast to ViewGroup to remove
            // it.
            if (processView != null) ((ViewGroup) processView.getParent()).removeView(processView);
            processView = null;
            setVisibility(GONE);
        });
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (processView == null) return;
                if (rotate) {
                    // Each step is 3.6 degrees, so progress 50 turns the view to 180 degrees.
                    processView.setRotation(progress * 3.6f);
                } else if (processView instanceof ShapeView) {
                    ((ShapeView) processView).setScale(0.5f + progress / 50f);
                } else {
                    // A ShapeView is scaled through its own setScale; any other view scales both
                    // axes equally, so progress 25 gives 1.0 and progress 50 gives 1.5.
                    processView.setScaleX(0.5f + progress / 50f);
                    processView.setScaleY(0.5f + progress / 50f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setProcessView(View view) {
        // The bar position and the mode are left as they were for the newly chosen view.
        processView = view;
        setVisibility(VISIBLE);
    }
}
