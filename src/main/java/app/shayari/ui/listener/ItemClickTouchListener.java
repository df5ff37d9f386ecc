/*
 * Watches the touches a RecyclerView offers to its item-touch listeners and reports a single tap
 * over a row to the callback, with that row and its adapter position. It never claims the gesture,
 * so scrolling and the rows' own touch handling go on as usual.
 */
package app.shayari.ui.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a single tap on a row of a RecyclerView into onItemClick(rowView, position).
 */
public class ItemClickTouchListener implements RecyclerView.OnItemTouchListener {

    public interface ItemClickCallback {
        void onItemClick(View view, int position);
    }

    public final ItemClickCallback callback;
    public final GestureDetector gestureDetector;

    public ItemClickTouchListener(Context context, ItemClickCallback callback) {
        this.callback = callback;
        // Because onSingleTapUp returns true, gestureDetector.onTouchEvent returns true for the up
        // event that ends a tap, which is what the intercept check waits for.
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // The detector is fed only after the row and callback checks pass, so it sees just the
        // events that land over a row.
        if (row != null && callback != null && gestureDetector.onTouchEvent(e)) {
            callback.onItemClick(row, recyclerView.getChildAdapterPosition(row));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
