/*
 * Adds bottom spacing under every grid item, and right spacing to each item whose adapter position
 * modulo column is not 1.
 */
package top.torrovio.base.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardGridDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int column;

    public CardGridDecoration(int space, int column) {
        this.space = space;
        this.column = column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        // With column 2, positions 0, 2 and 4 get right space, and positions 1 and 3 do not.
        if (parent.getChildAdapterPosition(view) % column != 1) {
            outRect.right = space;
        }
    }
}
