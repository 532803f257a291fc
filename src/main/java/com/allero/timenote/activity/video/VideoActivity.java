/*
 * Plays one video whose path arrives as an intent extra. It shows the video in the layout from the
 * view binding, with a standard MediaController for play, pause and seeking.
 */
package com.allero.timenote.activity.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.allero.timenote.ResourceIds;
import com.allero.timenote.databinding.ActivityVideoBinding;

public final class VideoActivity extends AppCompatActivity {


    /**
     * Callers put the video path string under this key. onCreate reads it once and passes it
     * straight to setVideoPath.
     */
    public static final String KEY_VIDEO = "key_video";

    public static final Companion Companion = new Companion();


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityVideoBinding binding = ActivityVideoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // The implicit cast requires the view with ResourceIds.videoViewId to be a VideoView,
        // otherwise a ClassCastException ends onCreate.
        VideoView videoView = binding.getRoot().findViewById(ResourceIds.videoViewId);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra(KEY_VIDEO));
        // Seeking to 0 before start makes playback begin from the first frame.
        videoView.seekTo(0);
        videoView.requestFocus();
        videoView.start();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
