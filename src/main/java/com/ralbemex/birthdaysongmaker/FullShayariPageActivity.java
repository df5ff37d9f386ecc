/*
 * Pages through text entries passed in the "shayari_array" intent extra, starting at the page
 * given by the "position" extra, with a banner ad and four buttons. onCreate rebuilds the static
 * shayariList from the extra before building ShayariPagerAdapter, which reads that static list for
 * both page count and text. Each button plays a 250 ms fade and posts its action 250 ms later:
 * next and previous move the ViewPager, while copy and share find the current page's text view
 * through the position tag set when the page was built. The tv and position fields are scratch
 * state that both the adapter and these actions overwrite.
 */
package com.ralbemex.birthdaysongmaker;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdView;

import app.shayari.ui.model.ShayariItem;
import d.f.b.b.a.f_2;
import d.f.b.b.a.g;
import d.f.b.b.a.k;
import d.f.b.b.a.m;
import d.f.b.b.a.y.c_2;

import java.util.ArrayList;
import java.util.Objects;

public class FullShayariPageActivity extends AppCompatActivity {
    public Context context;
    /**
     * Static, so it is shared by every instance of this activity and replaced in each onCreate.
     */
    public static ArrayList<ShayariItem> shayariList = new ArrayList<>();
    public int position = 0;
    /**
     * Holds the text view last inflated or looked up, which need not be the visible page's view,
     * since the pager also builds neighbouring pages.
     */
    public TextView tv;
    public FrameLayout adContainer;
    public AdView adView;
    public Button next;
    public Button prev;
    public Button copy;
    public Button share;
    public ViewPager viewPager;
    public ShayariPagerAdapter adapter;

    class NextClickListener implements View.OnClickListener {
        public void onClick(View view) {
            YoYo.with(Techniques.FadeIn).duration(250).repeat(0).playOn(view);
            // The delay matches the fade's duration, so the page changes after the animation.
            new Handler().postDelayed(new ShowNextPage(), 250);
        }

        class ShowNextPage implements Runnable {
            public void run() {
                ViewPager pager = FullShayariPageActivity.this.viewPager;
                // On the last page the index goes one past the end; ViewPager clamps it to the
                // valid range, so the pager stays where it is.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        }
    }

    class PrevClickListener implements View.OnClickListener {
        public void onClick(View view) {
            YoYo.with(Techniques.FadeIn).duration(250).repeat(0).playOn(view);
            new Handler().postDelayed(new ShowPreviousPage(), 250);
        }

        class ShowPreviousPage implements Runnable {
            public void run() {
                ViewPager pager = FullShayariPageActivity.this.viewPager;
                // On the first page the index becomes -1, which ViewPager clamps to 0.
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            }
        }
    }

    class CopyClickListener implements View.OnClickListener {
        public void onClick(View view) {
            YoYo.with(Techniques.FadeIn).duration(250).repeat(0).playOn(view);
            new Handler().postDelayed(new CopyCurrentText(), 250);
        }

        class CopyCurrentText implements Runnable {
            public void run() {
                FullShayariPageActivity.this.position = FullShayariPageActivity.this.viewPager.getCurrentItem();
                // Each page's text view is tagged with its page index
                FullShayariPageActivity.this.tv = FullShayariPageActivity.this.viewPager
                        .findViewWithTag(FullShayariPageActivity.this.viewPager.getCurrentItem());
                // The text comes from the view found by tag, not from the tv field, because
                // instantiateItem may have pointed tv at a neighbouring page.
                String text = FullShayariPageActivity.this.tv.getText().toString();
                ((ClipboardManager) FullShayariPageActivity.this.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("", text));
                Toast.makeText(FullShayariPageActivity.this.context, "Text Copy", Toast.LENGTH_SHORT).show();
            }
        }
    }

    class ShareClickListener implements View.OnClickListener {
        public void onClick(View view) {
            YoYo.with(Techniques.FadeIn).duration(250).repeat(0).playOn(view);
            new Handler().postDelayed(new ShareCurrentText(), 250);
        }

        class ShareCurrentText implements Runnable {
            public void run() {
                FullShayariPageActivity.this.position = FullShayariPageActivity.this.viewPager.getCurrentItem();
                FullShayariPageActivity.this.tv = FullShayariPageActivity.this.viewPager
                        .findViewWithTag(FullShayariPageActivity.this.viewPager.getCurrentItem());
                String text = FullShayariPageActivity.this.tv.getText().toString();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                // The chooser is titled with the app name and carries the page text as plain text.
                FullShayariPageActivity.this.startActivity(
                        Intent.createChooser(intent, FullShayariPageActivity.this.getResources().getString(R.string.app_name)));
            }
        }
    }

    public class ShayariPagerAdapter extends PagerAdapter {
        /**
         * Captured from the activity when the adapter is built, which onCreate does after
         * setContentView.
         */
        public LayoutInflater inflater = FullShayariPageActivity.this.getLayoutInflater();

        public ShayariPagerAdapter(ArrayList<ShayariItem> shayariItems) {
        }

        public int getCount() {
            // The count comes from the static list, so the list has to be filled before
            // setAdapter, as onCreate does.
            return FullShayariPageActivity.shayariList.size();
        }

        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false and then added to the container explicitly below.
            View page = this.inflater.inflate(R.layout.custom_pager, container, false);
            FullShayariPageActivity.this.tv = page.findViewById(R.id.tvfullShayari);
            FullShayariPageActivity.this.tv.setText(FullShayariPageActivity.shayariList.get(position).getShayari());
            container.addView(page, 0);
            // The tag is the boxed Integer position; findViewWithTag compares tags with equals, so
            // the Integer from getCurrentItem in copy and share matches it.
            FullShayariPageActivity.this.tv.setTag(position);
            return page;
        }

        public boolean isViewFromObject(View view, Object object) {
            // The object compared is the root view returned when the page is instantiated.
            return view == object;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the root view that instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }

    public final g createAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Converts the screen width to density-independent pixels before passing it to g.a; 1080
        // px at density 2.625 gives 411.
        return g.a(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

    public void loadBannerAd() {
        m.a(this, new c_2() {
            public void a(d.f.b.b.a.y.b_2 initializationStatus) {
            }
        });
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.banner_home_footer));
        // Needs adContainer, which onCreate assigns just before calling this method.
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

            public void m(k loadAdError) {
                // m hides the ad view and p shows it; the other callbacks do nothing.
                FullShayariPageActivity.this.adView.setVisibility(View.GONE);
            }

            public void p() {
                FullShayariPageActivity.this.adView.setVisibility(View.VISIBLE);
            }

            public void q() {
            }
        });
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_shayari_page);
        // Toasts in the copy action use this stored context.
        this.context = this;
        // This default title is replaced when the "MyPref" preferences hold a "name" string.
        setTitle("Birthday Quotes");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.adContainer = findViewById(R.id.ad_vcontainer);
        loadBannerAd();
        // Starting from a new list drops the pages left by any earlier instance before this
        // intent's array is added.
        shayariList = new ArrayList<>();
        SharedPreferences sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        if (sharedPreferences.getString("name", null) != null) {
            setTitle(sharedPreferences.getString("name", "Shayari"));
        }
        this.prev = findViewById(R.id.btn_prev);
        this.copy = findViewById(R.id.btn_copy);
        this.share = findViewById(R.id.btn_share);
        this.next = findViewById(R.id.btn_next);
        Intent intent = getIntent();
        this.position = getIntent().getIntExtra("position", 0);
        // The extra is required: a missing array makes the loop throw NullPointerException, and an
        // empty one gives a pager with no pages.
        String[] shayariArray = intent.getStringArrayExtra("shayari_array");
        for (int i = 0; i < shayariArray.length; i++) {
            ShayariItem item = new ShayariItem();
            item.setShayari(shayariArray[i]);
            shayariList.add(item);
        }
        this.adapter = new ShayariPagerAdapter(shayariList);
        this.viewPager = findViewById(R.id.pager2);
        this.viewPager.setAdapter(this.adapter);
        // An out-of-range start position is clamped by ViewPager to the available pages.
        this.viewPager.setCurrentItem(this.position);
        this.next.setOnClickListener(new NextClickListener());
        this.prev.setOnClickListener(new PrevClickListener());
        this.copy.setOnClickListener(new CopyClickListener());
        this.share.setOnClickListener(new ShareClickListener());
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The toolbar up arrow is routed to back handling, and the item still goes to the
            // superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.adView != null) {
            // adView is non-null whenever onCreate reached loadBannerAd.
            this.adView.a();
        }
    }
}
