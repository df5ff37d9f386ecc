/*
 * Takes a first name, fetches a song page for it, pulls the audio link out of the page, saves the
 * audio under the public Music folder and opens Play_Screenview on the saved file. A tap on
 * downloadButton may first call d on globalClass.interstitialAd and wait for its callback before
 * calling startDownload. startDownload checks connectivity and the name, then SongRequestTask
 * queues a Volley POST. PageResponseListener passes the extracted link to DownloadSongTask.
 * PageErrorListener and a failed download both post message 97 to NotFoundHandler, which shows a
 * toast. Both tasks share one progressDialog.
 */
package com.ralbemex.birthdaysongmaker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.ads.nativetemplates.TemplateViewMain;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import d.f.b.b.a.k;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class BirthdaySongWithNameActivity2 extends AppCompatActivity
{
    public CardView adView;
    /**
     * Field initializers run in order while name is still "", so songUrl starts with an empty
     * name. doInBackground rebuilds it before any request is sent.
     */
    public String name="", songUrl = "http://www.1happybirthday.com/play_song.php?name="+name;
    public ImageView downloadButton;
    public GlobalClass globalClass;
    public SweetAlertDialog progressDialog;
    public EditText nameEditText;
    /**
     * The no-argument Handler constructor binds to the thread building the activity, the main
     * thread, so listeners can post message 97 and the toast is shown there.
     */
    public Handler messageHandler = new NotFoundHandler();
    public File songFile;
    /**
     * Held so onDestroy can call a() on it. It stays null if loading failed or the activity was
     * already destroyed when the callback ran.
     */
    public d.f.b.b.a.c0.a_2 nativeAd;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_birthday_song_with_name);
        // Throws NullPointerException when the theme gives no action bar; the next line depends on
        // this check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        globalClass = GlobalClass.getInstance();
        adView = findViewById(R.id.ad_view);

        // Both callbacks and the options are set on the builder before a() builds the loader, and
        // the request starts only on the last line of this setup.
        d.f.b.b.a.e_2.a_2 builder = new d.f.b.b.a.e_2.a_2(this, getString(R.string.native_ads));
        // show the loaded native ad in the template view
        builder.c(new d.f.b.b.a.c0.a_2.c_2() {
            @Override
            public void a(d.f.b.b.a.c0.a_2 nativeAd) {
                // The ad may arrive after the activity has finished. In that case it is released
                // straight away and the views are left alone.
                if (isDestroyed()){
                    Log.e("isdestroyeddd","true");
                    nativeAd.a();
                    return;
                }
                BirthdaySongWithNameActivity2.this.nativeAd = nativeAd;
                TemplateViewMain templateViewMain = findViewById(R.id.my_template);
                adView.setVisibility(View.VISIBLE);
                templateViewMain.setNativeAd(nativeAd);
            }

        });

        // hide the ad container when the ad fails to load
        builder.e(new d.f.b.b.a.c_2() {
            @Override
            public void m(k loadAdError) {
            // GONE rather than INVISIBLE, so the empty card takes no space in the layout.
            adView.setVisibility(View.GONE);
            }
        });
        d.f.b.b.a.c0.b_2 adOptions = new d.f.b.b.a.c0.b_2.a_2().a();
        builder.g(adOptions);
        d.f.b.b.a.e_2 adLoader = builder.a();
        adLoader.a(new d.f.b.b.a.f_2.a_2().c());

        nameEditText = findViewById(R.id.etname);



        downloadButton = findViewById(R.id.btnDownload);
        downloadButton.setOnClickListener(new DownloadClickListener());
    }
    @Override
    public void onDestroy()
    {
        // Covers an ad stored while the activity was alive. The load callback handles one that
        // arrives after destruction.
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }

    public class DownloadClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // The ad flag of globalClass: "true" means an interstitial may be shown. It is
            // set to "false" right away, which gives at most one ad per 25-second window.
            if(globalClass.getAdFlag().equals("true")){
                globalClass.setAdFlag("false");
                resetAdShownFlagLater();
                // The flag is consumed even when no interstitial is held, so taps in the next 25
                // seconds go straight to startDownload.
                if (globalClass.interstitialAd != null) {
                    globalClass.interstitialAd.d(BirthdaySongWithNameActivity2.this);

                    // a() and b() start the download only after the interstitial closes or fails
                    // to show, and both clear the shared reference and call loadInterstitialAd
                    // first. d() only clears the reference.
                    globalClass.interstitialAd.b(new d.f.b.b.a.j() {
                        @Override
                        public void a() {
                            globalClass.interstitialAd = null;
                            globalClass.loadInterstitialAd();
                            startDownload();
                            Log.d("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void b(d.f.b.b.a.a_2 adError) {
                            globalClass.interstitialAd = null;
                            globalClass.loadInterstitialAd();
                            startDownload();
                            Log.d("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void d() {
                            globalClass.interstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });

                        } else {
                    startDownload();
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }else{
                startDownload();
            }

        }
    }
    public void startDownload()
    {
        try
        {
            if (isNetworkAvailable())
            {
                // The name is read when the download actually starts, which can be after the
                // interstitial closes. The stored field feeds the URL, the file name and the
                // intent extras.
                name = nameEditText.getText().toString();
                // Validation is left to d.c.a.d_2.a on the edit text. When it returns false, only
                // a toast appears and no request is made.
                if(isNameValid())
                {
                    SongRequestTask songRequestTask = new SongRequestTask();
                    songRequestTask.execute();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "Please Type First Name !", Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e)
        {
        }
    }
    public final boolean isNameValid()
    {
        return d.c.a.d_2.a(nameEditText);
    }
    public boolean isNetworkAvailable()
    {
        ConnectivityManager connMgr = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        // All three must hold: a non-null active network that is connected or connecting, marked
        // available, and connected.
        return (activeInfo != null && activeInfo.isConnectedOrConnecting()) && (connMgr.getActiveNetworkInfo().isAvailable())
                && (connMgr.getActiveNetworkInfo().isConnected());
    }
    public void resetAdShownFlagLater() {
        // The no-argument Handler posts to the calling thread's looper, the main thread here
        // because onClick calls this. After 25,000 ms the flag returns to "true".
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                 globalClass.setAdFlag("true");
            }
        }, 25000);
    }



    public class SongPageRequest extends StringRequest
    {

        public SongPageRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener)
        {
            super(method, url, listener, errorListener);
        }
    }
    @SuppressLint("StaticFieldLeak")
    public class SongRequestTask extends AsyncTask<Void , Void , Void>
    {

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            progressDialog = new SweetAlertDialog(BirthdaySongWithNameActivity2.this, SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
            progressDialog.setTitleText("Downloading Song...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params)
        {
            // The base comes from the system property birthdaysongmaker.songsite, with the default
            // given here. Uri.encode escapes the name, so "Ann Lee" is sent as name=Ann%20Lee.
            songUrl = System.getProperty("birthdaysongmaker.songsite", "https://www.1happybirthday.com")+"/play_song.php?name="+ Uri.encode(name);
            SongPageRequest songRequest = new SongPageRequest(Request.Method.POST ,
                    songUrl , new PageResponseListener() , new PageErrorListener());
            // The retry policy is attached before queuing: a 60 second timeout, one retry, and a
            // backoff of 1.0.
            int socketTimeout = 60000; // 60 seconds
            // Volley's DefaultRetryPolicy grows the timeout by timeout × multiplier on each retry,
            // so the single retry waits up to 120 s. In the worst case 60 + 120 = 180 s pass
            // before the error listener runs.
            DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout,  1, 1.0f);
            songRequest.setRetryPolicy(policy);
            // A new queue is created per request. doInBackground returns at once, and the outcome
            // arrives later on the main thread through the two listeners.
            Volley.newRequestQueue(getApplicationContext()).add(songRequest);
            return null;
        }

        @Override
        public void onPostExecute(Void f)
        {
            super.onPostExecute(f);
        }
    }

    public class PageResponseListener implements Response.Listener<String>
    {
        @Override
        public void onResponse(String response)
        {
            progressDialog.dismiss();

            // parse the page and take the audio source of the html5 player
            String audioUrl = Jsoup.parse(response).select("audio#html5player").attr("src");
            DownloadSongTask downloadSongTask = new DownloadSongTask();
            downloadSongTask.execute(audioUrl);
        }
    }

    public class PageErrorListener implements Response.ErrorListener
    {
        @Override
        public void onErrorResponse(VolleyError error)
        {
            // Every error, whatever its kind, dismisses the dialog and posts message 97 before the
            // body is looked at.
            progressDialog.dismiss();
            // Message 97 makes NotFoundHandler show the "name not found" toast.
            messageHandler.sendMessage(messageHandler.obtainMessage(97));
            NetworkResponse networkResponse = error.networkResponse;

            if(error instanceof ServerError)
            {
                if (networkResponse != null)
                {
                    try
                    {
                        // Decodes the error body using the charset from the response headers, or
                        // Volley's default when none is named, then parses it as JSON. Either
                        // failure only prints a stack trace.
                        String jsonString = new String(networkResponse.data , HttpHeaderParser.parseCharset(networkResponse.headers));
                        // can get more details such as response.headers
                        JSONObject responseObj = new JSONObject(jsonString);
                    }
                    catch (UnsupportedEncodingException e)
                    {
                        e.printStackTrace();
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public class DownloadSongTask extends AsyncTask<String, String, String>
    {
        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            // Shows the same dialog instance that PageResponseListener just dismissed, so it stays
            // up during the file copy.
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... sUrl)
        {
            try
            {
                URL url = new URL(sUrl[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                connection.getContentLength();


                // download the file
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192))
                {
                    File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
                    // mkdir creates only this last folder level and returns false when it already
                    // exists, so later downloads continue past it.
                    songFile = new File(folder+"/BirthdaySongMaker");
                    songFile.mkdir();
                    // Example: name "Ann" writes Music/BirthdaySongMaker/Ann.mp3. FileOutputStream
                    // truncates an existing file, so a repeated name overwrites the earlier song.
                    try (OutputStream output = new FileOutputStream(folder+"/BirthdaySongMaker/"+name+".mp3"))
                    {
                        byte data[] = new byte[1024];
                        int count;
                        // read fills up to 1024 bytes and returns -1 at the end. Writing only
                        // count bytes keeps a short final chunk exact: 2500 bytes are copied as
                        // 1024, 1024 and 452.
                        while ((count = input.read(data)) != -1)
                        {
                            // publishing the progress....
                            publishProgress(new String[1]);
                            output.write(data, 0, count);
                        }

                        output.flush();
                    }
                }
            }
            catch (Exception e)
            {
                // Both streams are closed by now. The error goes to onPostExecute, which then
                // opens no player.
                Log.e("Error: ", e.getMessage());
                // The result is non-null only on failure. onPostExecute uses that alone to choose
                // between the toast and opening the player.
                return e.toString();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress)
        {
        }

        @Override
        public void onPostExecute(String error)
        {

            progressDialog.dismiss();
            if (error != null)
            {
                messageHandler.sendMessage(messageHandler.obtainMessage(97));
                return;
            }

            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
            // Rebuilds the path written in doInBackground from the current name field, so the two
            // match only while name is unchanged.
            String songPath = folder+"/BirthdaySongMaker/"+name+".mp3";

            songFile = new File(songPath);

            // Play_Screenview receives the file path as "audiopath", isfrommain as true and the
            // typed name as "bdayName".
            Intent intent = new Intent(BirthdaySongWithNameActivity2.this, Play_Screenview.class);
            intent.putExtra("audiopath",songFile.toString());
            intent.putExtra("isfrommain",true);
            intent.putExtra("bdayName",name);
            startActivity(intent);

        }
    }
    @SuppressLint("HandlerLeak")
    public class NotFoundHandler extends Handler
    {
        public void handleMessage(Message msg)
        {
            // Only what 97 is handled; any other code is ignored.
            switch(msg.what)
            {
                case 97:
                    Toast.makeText(getApplicationContext(), "Sorry name not found Please enter right name!!", Toast.LENGTH_SHORT).show();
                    break; }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
    switch (item.getItemId())
    {
        // The toolbar's up button behaves like the back key.
        case android.R.id.home:
            onBackPressed();
            break;
    }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
}
