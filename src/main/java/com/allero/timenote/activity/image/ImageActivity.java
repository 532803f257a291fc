/*
 * A viewer that loads one picture with Glide into the layout's image view.
 */
package com.allero.timenote.activity.image;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.allero.timenote.databinding.ActivityImageBinding;

/**
 * Shows the picture whose path arrives in the "key_image_path" extra (set by AssetsInfoAdapter).
 */
public class ImageActivity extends AppCompatActivity {
    public static final String KEY_IMAGE_PATH = "key_image_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityImageBinding binding = ActivityImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Glide loads the picture asynchronously and, being tied to this activity, cancels the
        // request when the activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra(KEY_IMAGE_PATH)).into(binding.photoIv);
    }
}
