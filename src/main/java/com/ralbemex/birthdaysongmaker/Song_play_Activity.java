/*
 * Plays a bundled song chosen by the Category extra. onCreate lower-cases the category to find a
 * raw resource of that name, points a MediaPlayer at it through an android.resource URI and starts
 * it at once. The play/pause button and the completion listener share that player and swap the
 * button's background between btn_play and btn_pause. onDestroy releases the player.
 */
package com.ralbemex.birthdaysongmaker;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

/**
 * Plays the song of the category that Select_Category_Activity passes as "Category", e.g.
 * Bdaysong_Kids plays raw/bdaysong_kids; the button pauses and resumes it.
 */
public class Song_play_Activity extends AppCompatActivity {

    public String category;
    public MediaPlayer mediaPlayer;
    public Button playPauseButton;
    public TextView categoryText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_play);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The Category extra must be present, since the next lines call replace and toLowerCase on
        // it.
        category = getIntent().getStringExtra("Category");
        setTitle("Birthday Song");
        categoryText = findViewById(R.id.tvCategory);
        // For Bdaysong_Kids the label reads Kids Song.
        categoryText.setText(category.replace("Bdaysong_", "") + " Song");
        playPauseButton = findViewById(R.id.btn_play_pause);

        // getIdentifier returns 0 when no raw resource has that name; setDataSource or prepare
        // then throws, and the catch only logs it.
        int songId = getResources().getIdentifier(category.toLowerCase(), "raw", getPackageName());
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + songId));
            // prepare runs synchronously, so start follows only once the file is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Log.e("Song_play_Activity", "cannot play " + category, e);
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Only the icon is reset at the end; the next tap finds the player not playing and
                // starts it again.
                playPauseButton.setBackgroundResource(R.drawable.btn_play);
            }
        });

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPauseButton.setBackgroundResource(R.drawable.btn_play);
                } else {
                    mediaPlayer.start();
                    playPauseButton.setBackgroundResource(R.drawable.btn_pause);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
