/*
 * Plays the video whose address comes in the ENLACE_ENVIADO extra, with the platform's standard
 * playback controls.
 */
package com.melmeza.FlixPlay2020.FlixPlay2020;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import com.melmeza.FlixPlay2020.R;

public class Reproductor extends AppCompatActivity {

    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reproductor);

        String ENLACE = getIntent().getExtras().getString("ENLACE_ENVIADO");
        videoView = (VideoView) findViewById(R.id.Reproductor);
        videoView.setMediaController(new MediaController(this));
        // Uri.parse does not check the address; a bad link fails only when the player tries to
        // open it.
        videoView.setVideoURI(Uri.parse(ENLACE));
        videoView.requestFocus();
        // start() may run before the video is prepared; VideoView then begins playback once it is
        // ready.
        videoView.start();
    }
}
