/*
 * Plays a birthday song file whose path comes in the launching intent. It offers a play/pause
 * button, a seek bar measured in milliseconds, a thumbnail that gives way to the player on the
 * first play, and share buttons that send the file through a system chooser. A native ad is
 * requested in onCreate and shown in a card if it arrives while the activity is alive. The play
 * button, the completion listener and the share-video button keep isPlaying and showThumbnail in
 * step, while ProgressUpdater polls the player on handler every 500 ms during playback. The
 * download button runs a 4-second progress animation and then shows a done image.
 */
package com.ralbemex.birthdaysongmaker;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.ads.nativetemplates.TemplateViewSmall;

import d.f.b.b.a.c_2;
import d.f.b.b.a.e_2;

import java.io.File;
import java.util.Objects;

public class Play_Screenview extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Built from audioPath in initViews and used only to choose the title text.
     */
    public File videoFile;
    /**
     * onCreate replaces these defaults with the intent extras, which are null when the extras are
     * absent.
     */
    public String audioPath = "", birthdayName = "";

    public TextView songNameText, videoTitleText;
    public ImageView shareButton, downloadButton, screenImage;
    public CardView adCard;
    public d.f.b.b.a.c0.a_2 nativeAd;
    public CircleProgressBar progressBar;
    public VideoView videoView;
    public Button shareVideoButton, playButton;
    public SeekBar seekBar;
    /**
     * Milliseconds reported by the prepared player; stays 0 until onPrepared runs.
     */
    public int duration = 0;
    /**
     * Created when the activity is constructed on the main thread, so the progress tasks posted to
     * it run on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * showThumbnail starts true so the first play tap hides the still image; isFromMain decides
     * whether the creation toast is shown.
     */
    public boolean showThumbnail = true, isFromMain = false, isPlaying = false;

    /**
     * Each is a single instance, so removeCallbacks can match the exact object that was posted.
     */
    public Runnable stopProgressTask = new StopProgressTask();
    public Runnable progressUpdater = new ProgressUpdater();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play__screenview);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        adCard = findViewById(R.id.r1);

        e_2.a_2 builder = new e_2.a_2(this, getString(R.string.native_ads));

        builder.c(new d.f.b.b.a.c0.a_2.c_2() {
            @Override
            public void a(d.f.b.b.a.c0.a_2 nativeAd) {
                // The ad can arrive after the activity is gone. In that case it is released
                // before it reaches the template.
                if (isDestroyed()) {
                    Log.e("isdestroyeddd", "true");
                    nativeAd.a();
                    return;
                }
                // The field lets onDestroy pass the ad to a later; the card is shown and the
                // template bound only after that.
                Play_Screenview.this.nativeAd = nativeAd;
                TemplateViewSmall template = findViewById(R.id.my_template);
                adCard.setVisibility(View.VISIBLE);
                template.setNativeAd(nativeAd);
            }
        });

        builder.e(new c_2() {
            @Override
            public void m(d.f.b.b.a.k loadAdError) {
                // When loading fails, callback m hides the whole ad card.
                adCard.setVisibility(View.GONE);

            }
        });

        builder.g(new d.f.b.b.a.c0.b_2.a_2().a());

        // The loader is built after both callbacks and the option value are set, then a is called
        // with a freshly built request.
        e_2 adLoader = builder.a();
        adLoader.a(new d.f.b.b.a.f_2.a_2().c());


        shareButton = findViewById(R.id.share_song);
        downloadButton = findViewById(R.id.iv_download);
        progressBar = findViewById(R.id.progress);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The bar animates from 0 to 100 over 4000 ms while the button is hidden. 4100 ms
                // later the bar is hidden and the button returns as a done image that can no
                // longer be clicked, so the animation ends 100 ms before the swap.
                progressBar.setVisibility(View.VISIBLE);
                startProgress(Play_Screenview.this);
                downloadButton.setVisibility(View.GONE);

                new Handler().postDelayed(new Runnable()
                {
                    public void run()
                    {
                        progressBar.setVisibility(View.GONE);
                        downloadButton.setImageResource(R.drawable.btn_done);
                        downloadButton.setVisibility(View.VISIBLE);
                        downloadButton.setClickable(false);
                    }
                }, 4100);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("audio/mp3");
                // The audio path is a plain file path, so it is shared as a file: URI.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(audioPath)));
                startActivity(Intent.createChooser(shareIntent, "Condividi attraverso:"));
            }
        });

        // The extras are read after the share listeners are set. Those listeners read audioPath
        // only when tapped, so they see the intent value.
        Intent intent = getIntent();
        audioPath = intent.getStringExtra("audiopath");
        birthdayName = intent.getStringExtra("bdayName");
        isFromMain = intent.getBooleanExtra("isfrommain", false);

        // When isfrommain is absent or false, a toast announces that the song was created.
        if (!isFromMain) {
            Toast.makeText(getApplicationContext(),
                    "Your song has been created\n" +
                            "Check your application folder",
                    Toast.LENGTH_SHORT).show();
        }

        songNameText = findViewById(R.id.txtsongname);
        // A null name is appended as the text "null".
        songNameText.setText("Happy Birthday " + birthdayName);

        // initViews must run after audioPath is set, because it builds videoFile from it; a null
        // path makes the File constructor throw NullPointerException.
        initViews();
        showThumbnail = true;
        // Only the path is handed over here; the duration and the seek bar maximum are set later,
        // when PreparedListener runs.
        videoView.setVideoPath(audioPath);
        seekBar.setProgress(0);
        videoView.setOnErrorListener(new ErrorListener());
        videoView.setOnPreparedListener(new PreparedListener());
        videoView.setOnCompletionListener(new CompletionListener());
    }

    // Inisialisasi View
    public final void initViews() {
        // Looks up the player views and attaches the share, seek and play listeners. The title
        // shows the full path when the file exists and is blank otherwise.
        videoView = findViewById(R.id.vvScreen);
        screenImage = findViewById(R.id.ivScreen);

        shareVideoButton = findViewById(R.id.btn_Share_ViewAudio);
        shareVideoButton.setOnClickListener(new ShareVideoClickListener());

        seekBar = findViewById(R.id.sbVideo);
        seekBar.setOnSeekBarChangeListener(this);

        playButton = findViewById(R.id.btn_PlayVideo_ViewVideo);
        playButton.setOnClickListener(new PlayPauseClickListener());

        videoTitleText = findViewById(R.id.tvVideoTitle);

        // set file name
        videoFile = new File(audioPath);

        if (videoFile.exists()) {
            videoTitleText.setText(videoFile.toString());
        } else {
            videoTitleText.setText("");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressLint("NewApi")
    @Override
    public void onDestroy() {
        // Clears the keep-screen-on flag, suspends the player when it is activated, and passes the
        // native ad to a. The ad field is set only when the ad arrived while the activity was
        // alive.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (videoView.isActivated()) { // if the video view is on active state then stop playing and destroy drawing cache
            videoView.suspend();
            videoView.destroyDrawingCache();
        }
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The player seeks only when the thumb is released. Progress is in milliseconds because
        // onPrepared sets the maximum to the duration; before preparation the maximum is the
        // default 100.
        videoView.seekTo(seekBar.getProgress());
    }

    // pemutar
    public class ProgressUpdater implements Runnable {
        /**
         * While the player is playing, copies its position to the seek bar and reposts itself in
         * 500 ms. Once it finds the player stopped, it moves the bar to duration and stops
         * polling. Example: a 30000 ms song gets about 60 updates.
         */
        public void run() {
            if (videoView.isPlaying()) {
                seekBar.setProgress(videoView.getCurrentPosition());
                handler.postDelayed(progressUpdater, 500);
            } else {
                seekBar.setProgress(duration);
                handler.removeCallbacks(progressUpdater);
            }
        }
    }


    public class ShareVideoClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                handler.removeCallbacks(progressUpdater);
                isPlaying = false;
                playButton.setBackgroundResource(R.drawable.btn_play);
            }
            final Intent share = new Intent(
                    Intent.ACTION_SEND);
            share.setType("video/*");
            share.putExtra(
                    Intent.EXTRA_STREAM,
                    Uri.parse("file:///" + audioPath));
            startActivity(Intent.createChooser(share, "Share with"));
        }
    }

    // Event pemutaran video
    public class ErrorListener implements MediaPlayer.OnErrorListener {
        /**
         * Shows a fixed toast and returns true, which marks the error as handled so MediaPlayer
         * does not go on to call CompletionListener.
         */
        @Override
        public boolean onError(MediaPlayer player, int what, int extra) {

            Toast.makeText(
                    getApplicationContext(),
                    "Please Enter Valid Name", Toast.LENGTH_SHORT).show();

            return true;
        }
    }

    // ketika video ready untuk di putar
    public class PreparedListener implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Setting the maximum to the duration makes each seek bar position equal a player
            // position in milliseconds.
            duration = videoView.getDuration();
            seekBar.setMax(duration);

        }
    }

    public class PlayPauseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The thumbnail gives way to the player only on the first tap after creation or after
            // completion.
            if (showThumbnail) {
                screenImage.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                showThumbnail = false;
            }

            if (isPlaying) {
                videoView.pause();
                handler.removeCallbacks(progressUpdater);
                playButton.setBackgroundResource(R.drawable.btn_play);
            } else {
                // Playback resumes from the seek bar position, so a drag while paused, or the
                // reset to 0 on completion, decides where it begins. The first progress tick comes
                // 500 ms later.
                videoView.seekTo(seekBar.getProgress());
                videoView.start();
                handler.postDelayed(progressUpdater, 500);
                playButton.setBackgroundResource(R.drawable.btn_pause);
            }

            // isPlaying mirrors this button's toggles. CompletionListener and the share video
            // button reset it to false.
            isPlaying = !isPlaying;
        }
    }

    // ketika pemutaran video selesai
    public class CompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Puts the screen back in its starting state: play icon, bar at 0, polling stopped and
            // thumbnail visible, so the next tap starts from the beginning.
            playButton.setBackgroundResource(R.drawable.btn_play);
            seekBar.setProgress(0);
            handler.removeCallbacks(progressUpdater);
            isPlaying = false;

            screenImage.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            showThumbnail = true;
        }
    }

    public class StopProgressTask implements Runnable {
        public void run() {
            // Removes any pending posts of this same task from handler.
            handler.removeCallbacks(stopProgressTask);
        }
    }


    /**
     * Static entry used by the download click; it only forwards to the instance method.
     */
    public static void startProgress(Play_Screenview screen) {
        screen.runProgressAnimation();
    }

    public final void runProgressAnimation() {

        // Animates an int from 0 to 100 in one run of 4000 ms and copies each value into the
        // circular progress bar.
        ValueAnimator progressAnim = ValueAnimator.ofInt(0, 100);

        progressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                int animProgress = (Integer) valueAnimator.getAnimatedValue();

                progressBar.setProgress(animProgress);
            }
        });

        progressAnim.setRepeatCount(0);
        progressAnim.setDuration(4000);
        progressAnim.start();
    }

}
