/*
 * Binds a list of ShayariItem quotes to RecyclerView rows. onCreateViewHolder inflates
 * row_shayari, and ShayariHolder keeps that row's tvShayari text view. onBindViewHolder writes the
 * quote at the row's position into it, and getItemCount reports the list size. The list is held by
 * reference, so changes to it show only after the caller notifies the adapter.
 */
package app.shayari.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.birthdaysongmaker.R;

import app.shayari.ui.model.ShayariItem;

import java.util.ArrayList;

/**
 * One row per quote, in the order of the list.
 */
public class ShayariAdapter extends RecyclerView.Adapter<ShayariAdapter.ShayariHolder> {
    public final ArrayList<ShayariItem> shayariItems;
    public final Context context;

    public ShayariAdapter(ArrayList<ShayariItem> shayariItems, Context context) {
        this.shayariItems = shayariItems;
        this.context = context;
    }

    @Override
    public ShayariHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while the RecyclerView itself attaches the row.
        View row = LayoutInflater.from(context).inflate(R.layout.row_shayari, parent, false);
        return new ShayariHolder(row);
    }

    @Override
    public void onBindViewHolder(ShayariHolder holder, int position) {
        holder.shayariText.setText(shayariItems.get(position).getShayari());
    }

    @Override
    public int getItemCount() {
        return shayariItems.size();
    }

    public static class ShayariHolder extends RecyclerView.ViewHolder {
        public final TextView shayariText;

        public ShayariHolder(View row) {
            super(row);
            shayariText = row.findViewById(R.id.tvShayari);
        }
    }
}
