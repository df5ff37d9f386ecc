/*
 * Fills a GridView with the drawables in WISH_IMAGES through the inner WishImageAdapter. On a tap
 * it passes the tapped drawable's resource id to FullImageViewActivity as the Image extra. The
 * adapter and the click listener both index WISH_IMAGES by grid position, so a cell's position
 * maps to the same picture in both.
 */
package com.ralbemex.birthdaysongmaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

/**
 * Shows the wish pictures in a grid; a tapped picture opens FullImageViewActivity with its
 * drawable id as the "Image" extra.
 */
public class WishPhotoActivity extends AppCompatActivity {

    /**
     * Grid order is array order; adding an id here adds a cell that can be tapped and opened with
     * no other change.
     */
    public static final int[] WISH_IMAGES = {R.drawable.wish_1, R.drawable.wish_2, R.drawable.wish_3};

    public GridView wishGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_photo);
        setTitle("Birthday Wishes");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        wishGrid = findViewById(R.id.grid_wish);
        wishGrid.setAdapter(new WishImageAdapter());
        wishGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WishPhotoActivity.this, FullImageViewActivity.class);
                intent.putExtra("Image", WISH_IMAGES[position]);
                startActivity(intent);
            }
        });
    }

    public class WishImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return WISH_IMAGES.length;
        }

        @Override
        public Object getItem(int position) {
            return WISH_IMAGES[position];
        }

        @Override
        public long getItemId(int position) {
            // The drawable id doubles as the item id, so ids stay unique as long as no drawable
            // appears twice.
            return WISH_IMAGES[position];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is either null or a cell this adapter made earlier, so the cast holds;
            // only a new cell needs its size and scale type set.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(WishPhotoActivity.this);
                // Converts 200 dp to pixels: at density 2.0 this gives 400 px, at 1.5 it gives 300
                // px, and the cast drops any fraction.
                int height = (int) (200 * getResources().getDisplayMetrics().density);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Runs for new and recycled cells alike, so a reused cell never keeps its old picture.
            imageView.setImageResource(WISH_IMAGES[position]);
            return imageView;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
