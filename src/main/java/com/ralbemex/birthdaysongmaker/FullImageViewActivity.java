/*
 * Shows one drawable full screen, chosen by the resource id in the "Image" extra, with a banner ad
 * and two buttons. Download decodes the drawable scaled toward 720x1280 through
 * decodeSampledBitmap and calculateInSampleSize, writes it as a JPEG under the public Pictures
 * directory, has the media scanner index it, and runs a 4-second progress animation. A download
 * tap first offers the interstitial held in the shared GlobalClass instance and starts the
 * download from that ad's callbacks, or downloads at once when none is held. Share writes a PNG
 * from the same kind of decode and sends it through a FileProvider URI in a chooser.
 */
package com.ralbemex.birthdaysongmaker;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.gms.ads.AdView;

import d.f.b.b.a.f_2;
import d.f.b.b.a.g;
import d.f.b.b.a.j;
import d.f.b.b.a.k;
import d.f.b.b.a.m;
import d.f.b.b.a.y.c_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.Random;

public class FullImageViewActivity extends AppCompatActivity {
    /**
     * Stays 0 until onCreate reads the "Image" extra; every decode, share and download uses this
     * id.
     */
    public int imageResId = 0;
    public String imageName;
    public Button downloadButton;
    public Button shareButton;
    public FrameLayout adContainer;
    public AdView adView;
    public GlobalClass globalClass;
    /**
     * Holds the bitmap last decoded by downloadImage; the share path decodes its own local copy
     * instead.
     */
    public Bitmap bitmap;
    public ImageView imageView;
    public CircleProgressBar progressBar;

    // Largest power-of-two sample size that keeps both dimensions above the requested size
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Halving starts from half size, so the result never shrinks either side below its target.
        // For example, a 2880x5120 image with a 720x1280 target gives 2, decoding to 1440x2560.
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        // When neither side exceeds its target the size stays 1; for example, a 720x1280 image
        // with a 720x1280 target returns 1.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Both halved sides must stay above their targets, so the tighter side decides: a
            // 1000x5000 image with a 720x1280 target stays at 1 because 500 is not above 720.
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * The first decode reads only the bounds into options and returns no bitmap. The second decode
     * applies the computed sample size.
     */
    public static Bitmap decodeSampledBitmap(Resources resources, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        // The bounds-only pass filled outWidth and outHeight, which the sample size is computed
        // from.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    public final g createAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Converts the screen width to density-independent pixels before passing it to g.a with
        // this activity; 1080 px at density 2.625 gives 411 after truncation.
        return g.a(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

    /**
     * The download button is made unclickable here and this method re-enables it only when the
     * write fails. After a write, the progress bar hides after a fixed delay.
     */
    public void downloadImage() {
        this.downloadButton.setClickable(false);
        // The animation runs 4000 ms and the hide is posted at 4100 ms, so the bar reaches 100
        // before it disappears.
        startProgressAnimation();
        this.progressBar.setVisibility(View.VISIBLE);

        File folder = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/BirthdaySongMaker/");
        this.bitmap = decodeSampledBitmap(getResources(), this.imageResId, 720, 1280);
        // The result of mkdirs is not checked; if the folder cannot be created, opening the stream
        // throws and the catch branch reports the failure.
        folder.mkdirs();
        // The name uses a random number from 0 to 9999, so repeated downloads can draw a name
        // already in use; that older file is then deleted and replaced.
        File imageFile = new File(folder, ("BirthdayWish-" + new Random().nextInt(10000) + ".jpg"));
        if (imageFile.exists()) {
            imageFile.delete();
        }
        // A failed write hides the progress, frees the button and is reported, and no completion
        // toast follows.
        try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
            // Quality 100 is the highest JPEG setting; the bitmap was already downscaled by the
            // sampled decode.
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            Toast.makeText(this, "Downloading..", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            this.progressBar.setVisibility(View.GONE);
            this.downloadButton.setClickable(true);
            Toast.makeText(this, "Download Failed", Toast.LENGTH_LONG).show();
            return;
        }
        // Runs only after a successful write, because the catch branch returns. The file is
        // scanned with the JPEG MIME type and no completion callback, so the toast below does not
        // wait for the scan.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[] { imageFile.getPath() }, new String[] {
                "image/jpeg"
        }, null);
        // The Handler binds to the calling thread's looper, which is the main thread when this
        // runs from a click or ad callback.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                FullImageViewActivity.this.progressBar.setVisibility(View.GONE);
                Toast.makeText(FullImageViewActivity.this.getApplicationContext(), "Download Complet", Toast.LENGTH_SHORT).show();
            }
        }, 4100);
    }

    public void loadBannerAd() {
        m.a(this, new c_2() {
            public void a(d.f.b.b.a.y.b_2 initializationStatus) {
            }
        });
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.banner_home_footer));
        // The ad view is added to adContainer, so onCreate must look the container up before
        // calling this method.
        this.adContainer.addView(this.adView);
        f_2 adRequest = new f_2.a_2().c();
        g createAdSize = createAdSize();
        this.adView.setAdSize(createAdSize);
        this.adView.b(adRequest);
        this.adView.setAdListener(new d.f.b.b.a.c_2() {
            public void E() {
            }

            public void k() {
            }

            // m hides the ad view and p shows it again; the other callbacks do nothing.
            public void m(k loadAdError) {
                FullImageViewActivity.this.adView.setVisibility(View.GONE);
            }

            public void p() {
                FullImageViewActivity.this.adView.setVisibility(View.VISIBLE);
            }

            public void q() {
            }
        });
    }

    public final void startProgressAnimation() {
        // Animates from 0 to 100 once over 4000 ms and pushes each frame's value into progressBar,
        // which onCreate assigns before any button can be tapped.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                FullImageViewActivity.this.progressBar.setProgress((Integer) valueAnimator.getAnimatedValue());
            }
        });
        animator.setRepeatCount(0);
        animator.setDuration(4000);
        animator.start();
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature and the fullscreen flag must both come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_image_view);
        // requireNonNull throws if the activity's theme gives no support action bar; the up arrow
        // enabled here is handled in onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.globalClass = GlobalClass.getInstance();
        this.adContainer = findViewById(R.id.ad_vcontainer);
        // adContainer is assigned on the line above because loadBannerAd adds the ad view to it.
        loadBannerAd();
        this.imageView = findViewById(R.id.img);
        // Installs a VM policy built with no checks enabled, replacing any VM policy set earlier
        // in the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // The launching intent must carry a valid drawable id under "Image"; with the default 0,
        // getResourceEntryName throws Resources.NotFoundException.
        this.imageResId = getIntent().getIntExtra("Image", 0);
        // The entry name becomes part of the shared PNG's file name, so sharing the same image
        // twice overwrites one file.
        this.imageName = getResources().getResourceEntryName(this.imageResId);
        this.imageView.setImageResource(this.imageResId);
        this.downloadButton = findViewById(R.id.btnDownload1);
        this.shareButton = findViewById(R.id.btnShare);
        this.progressBar = findViewById(R.id.progress);
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                YoYo.with(Techniques.FadeIn).duration(400).repeat(0).playOn(view);
                // Decodes a new bitmap on each tap, separate from the bitmap field used by
                // downloads.
                Bitmap shareBitmap = FullImageViewActivity.decodeSampledBitmap(FullImageViewActivity.this.getResources(),
                        FullImageViewActivity.this.imageResId, 720, 1280);
                String picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .toString();
                File file = new File(picturesPath + "/BirthdaySongMaker/BirthdayWish"
                        + FullImageViewActivity.this.imageName + ".PNG");
                // Creates the folder path before opening the stream, since FileOutputStream does
                // not create missing directories.
                file.getParentFile().mkdirs();
                try (OutputStream fileOutputStream = new FileOutputStream(file)) {
                    shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } catch (Exception e) {
                    // A failed write is only logged, and the early return skips the share sheet.
                    e.printStackTrace();
                    return;
                }
                // The authority, the package name plus ".provider", must match a FileProvider
                // declared in the manifest with a path that covers this file; otherwise
                // getUriForFile throws IllegalArgumentException.
                Uri uriFromFile = FileProvider.getUriForFile(FullImageViewActivity.this.getApplicationContext(),
                        FullImageViewActivity.this.getPackageName() + ".provider",
                        file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_STREAM, uriFromFile);
                intent.setType("image/png");
                FullImageViewActivity.this.startActivity(Intent.createChooser(intent, "Share with"));
            }
        });
        this.downloadButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                YoYo.with(Techniques.FadeIn).duration(400).repeat(0).playOn(view);
                // Show the interstitial first if one is loaded; the download starts once it closes
                if (FullImageViewActivity.this.globalClass.interstitialAd != null) {
                    // d is called with this activity before b registers the callbacks below.
                    FullImageViewActivity.this.globalClass.interstitialAd.d(FullImageViewActivity.this);
                    FullImageViewActivity.this.globalClass.interstitialAd
                            .b(new j() {
                                // Callbacks a and b both clear the shared reference, ask
                                // GlobalClass for a fresh interstitial and then run the download,
                                // so the download waits for one of them.
                                public void a() {
                                    FullImageViewActivity.this.globalClass.interstitialAd = null;
                                    FullImageViewActivity.this.globalClass.loadInterstitialAd();
                                    FullImageViewActivity.this.downloadImage();
                                    Log.d("TAG", "The ad was dismissed.");
                                }

                                public void b(d.f.b.b.a.a_2 adError) {
                                    FullImageViewActivity.this.globalClass.interstitialAd = null;
                                    FullImageViewActivity.this.globalClass.loadInterstitialAd();
                                    FullImageViewActivity.this.downloadImage();
                                    Log.d("TAG", "The ad failed to show.");
                                }

                                // d only clears the reference, so later taps download at once
                                // until loadInterstitialAd delivers a new ad.
                                public void d() {
                                    FullImageViewActivity.this.globalClass.interstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                    return;
                }
                FullImageViewActivity.this.downloadImage();
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        });
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.adView != null) {
            // adView is null only if onCreate stopped before loadBannerAd ran.
            this.adView.a();
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow is routed to the same back handling, and the item is still passed
        // to the superclass, whose result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
