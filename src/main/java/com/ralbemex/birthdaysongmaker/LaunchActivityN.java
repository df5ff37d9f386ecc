/*
 * Start screen that shows a native ad card and a start button that opens MainActivity only once
 * the write-storage permission is granted. It asks for storage permissions at launch and needs two
 * back presses, in which case it either exits or shows a rating dialog. The rating choices are
 * kept in the SharedPreferences file "MyPref". loadPreferences runs in onCreate and copies the
 * stored strings into the static status fields; onBackPressed reads those fields, and the dialog
 * writes new values back. prefs is set only by loadPreferences, so the dialog listeners depend on
 * onCreate having run it.
 */
package com.ralbemex.birthdaysongmaker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.ads.nativetemplates.TemplateViewMain;

import d.f.b.b.a.c_2;
import d.f.b.b.a.e_2;
import d.f.b.b.a.f_2;
import d.f.b.b.a.k;

public class LaunchActivityN extends AppCompatActivity {

    public CardView adCardView;
    public d.f.b.b.a.c0.a_2 nativeAd;
    /**
     * Set to true by the first back press and cleared 2000 ms later; a second press inside that
     * window is treated as a confirmed back.
     */
    public boolean backPressedOnce = false;
    public Context context;
    public Intent intent;
    public ImageView startButton;
    public SharedPreferences prefs ;
    /**
     * The three status fields are static and are assigned only when their key exists, so a value
     * set earlier in the process stays if the key is later absent.
     */
    public static String rateStatus;
    public static String laterStatus;
    public static String noStatus;
    /**
     * Initialized to the activity itself, so the cast to Activity in onCreate succeeds.
     */
    public Context activityContext = this;
    /**
     * Returns true below API 23, when context or permissions is null, or for an empty array.
     * Otherwise it stops at the first permission not granted; for example, write granted but read
     * denied returns false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions)
            {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * There are three ways out. A rating of 3.0 or more, or Rate Now, stores "rate" and "no",
     * removes "true", opens the app's store page and closes the task. Later only removes "true"
     * and closes the task. A rating below 3.0, such as 2.5, changes nothing and leaves the dialog
     * open.
     */
    public void showRateDialog()
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dilog_box, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        TextView textViewLater = dialogView.findViewById(R.id.tvLater);
        TextView textViewRateNow = dialogView.findViewById(R.id.tvRateNow);
        RatingBar ratUs = dialogView.findViewById(R.id.ratUs);

        ratUs.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if(rating >= 3.0f)
                {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("rate", "rateThisApp");
                    editor.putString("no", "noThisApp");
                    // A null value in SharedPreferences.Editor works like remove, so
                    // loadPreferences will find no "true" key on the next launch.
                    editor.putString("true", null);
                    // commit writes synchronously, so the values are stored before finishAffinity
                    // ends the task.
                    editor.commit();

                    Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try
                    {
                        startActivity(intent);
                    }
                    catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                    // finishAffinity finishes this activity and every activity below it in the
                    // task with the same affinity, which closes the app's screens.
                    finishAffinity();
                }
                return;
            }
        });

        textViewLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("true", null);
                editor.commit();
                finishAffinity();
            }
        });

        textViewRateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("rate", "rateThisApp");
                editor.putString("no", "noThisApp");
                editor.putString("true", null);
                editor.commit();

                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try
                {
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                finishAffinity();
            }
        });

        // A transparent window background leaves only the inflated layout visible.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Each static status field is overwritten only when its key is present in "MyPref"; a missing
     * key leaves the field unchanged.
     */
    public void loadPreferences(){
        this.prefs = getSharedPreferences("MyPref", MODE_PRIVATE);

        if(prefs.contains("rate"))
        {
            rateStatus = prefs.getString("rate", null);
            Log.d("check sharedPref1", String.valueOf(rateStatus));
        }
        if(prefs.contains("true"))
        {
            laterStatus = prefs.getString("true", null);
            Log.d("check sharedPref2", String.valueOf(laterStatus));
        }
        if(prefs.contains("no"))
        {
            noStatus = prefs.getString("no", null);
            Log.d("check sharedPref2", String.valueOf(noStatus));
        }
        if("rateThisApp".equals(rateStatus) || "latterThisApp".equals(laterStatus))
        {
        }
        else if("noThisApp".equals(noStatus))
        {

        }

        else
        {
        }

    }

    /**
     * super.onBackPressed is never called, so back alone never closes this screen. The first press
     * shows a toast and opens a 2-second window. For example, a second press 1.5 s later takes the
     * confirm branch, but one 2.5 s later counts as a first press again. On confirm,
     * "laterThisApp" is checked first and shows the dialog even if the other flags are set.
     * Otherwise noStatus "noThisApp" or rateStatus "rateThisApp" closes the task, and no matching
     * flag shows the dialog.
     */
    @Override
    public void onBackPressed() {
        // Second press within the timeout: show the rating dialog or exit
        if (backPressedOnce) {

            if(("rateThisApp".equals(rateStatus))
                    || ("laterThisApp".equals(laterStatus))
                    || ("noThisApp".equals(noStatus)))
            {
                if(("laterThisApp".equals(laterStatus)))
                {
                    showRateDialog();
                }
                else if("noThisApp".equals(noStatus))
                {
                    finishAffinity();
                }
                else if("rateThisApp".equals(rateStatus))
                {
                    finishAffinity();
                }
            }
            else
            {
                showRateDialog();
            }
        }else{
            backPressedOnce = true;
            Toast.makeText(this, "Please Click AGAIN", Toast.LENGTH_SHORT).show();

            // The Handler binds to the main looper because onBackPressed runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }

    }

    /**
     * requestWindowFeature must precede setContentView, and loadPreferences runs early so the
     * status fields and prefs are ready before any back press or dialog. The ad unit id comes from
     * R.string.native_ads. Callback c either calls a() on an ad that arrives after destruction and
     * returns, or keeps it and shows the card. The listener given to e hides the card through m.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;
        setContentView(R.layout.activity_launch2);
        loadPreferences();

        GlobalClass globalClass = GlobalClass.getInstance();

        adCardView = findViewById(R.id.ad_view);

        e_2.a_2 builder = new e_2.a_2(this,getString(R.string.native_ads));

        builder.c(new d.f.b.b.a.c0.a_2.c_2() {
            @Override
            public void a(d.f.b.b.a.c0.a_2 ad) {
                // If this callback occurs after the activity is destroyed, you
                // must call destroy and return or you may get a memory leak.
                // Note `isDestroyed()` is a method on Activity.
                if (isDestroyed())
                {
                    Log.e("isdestroyeddd","true");

                    // Releases the ad when the activity is already gone; the early return keeps
                    // a late callback away from the views.
                    ad.a();
                    return;
                }
                // Kept so onDestroy can call a() on it when the activity goes away.
                nativeAd = ad;
                TemplateViewMain template = findViewById(R.id.my_template);
                adCardView.setVisibility(View.VISIBLE);
                template.setNativeAd(ad);
            }

        });

        builder.e(new c_2() {
            @Override
            public void m(k adError) {
                adCardView.setVisibility(View.GONE);
            }
        }).g(new d.f.b.b.a.c0.b_2.a_2()
                .a()).a().a(new f_2.a_2().c());




        startButton = findViewById(R.id.btn_start);
        startButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {


                // Only WRITE_EXTERNAL_STORAGE is checked here. If it is missing, the request uses
                // code 0, which onRequestPermissionsResult does not match, so after granting the
                // user taps again to continue.
                boolean hasStoragePermission = (ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                if (hasStoragePermission)
                {
                    intent = new Intent(context,MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                else
                {
                    if(Build.VERSION.SDK_INT>=23) {
                        requestPermissions(
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    }
                }
            }

        });



        // On API 23 and above, both storage permissions are requested at launch under code 112 if
        // either one is missing.
        if (Build.VERSION.SDK_INT >= 23) {

            // declare the permissions your app wants here for read and write
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };

            if(!hasPermissions(activityContext, permissions)){
                int REQUEST_EXTERNAL_STORAGE = 112;
                ActivityCompat.requestPermissions((Activity) activityContext, permissions, REQUEST_EXTERNAL_STORAGE);
            }
        }

    }

    /**
     * Calls a() only on an ad that callback c stored; an ad arriving after destruction was already
     * handled inside that callback.
     */
    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();


    }

    /**
     * Only code 112 is matched, and grantResults[0] refers to WRITE_EXTERNAL_STORAGE, the first
     * entry requested. The result changes no state; the start button checks the permission again
     * on every tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 112: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                }
                return;
            }
        }
    }

}
