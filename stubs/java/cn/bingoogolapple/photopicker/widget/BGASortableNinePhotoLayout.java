// Stand-in for BGA photopicker (cn.bingoogolapple:bga-photopicker, not served): a three-column grid of picked photos
// (paths or urls) with a "+" cell while there is room; photos can be dragged to reorder and, when editable, deleted.
// Every click and exchange goes to the Delegate, which decides what to do.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

public class BGASortableNinePhotoLayout extends RecyclerView {

    private static final int COLUMNS = 3;

    private final ArrayList<String> mData = new ArrayList<>();
    private final PhotoAdapter mAdapter = new PhotoAdapter();
    private Delegate mDelegate;
    private int mMaxItemCount = 9;
    private boolean mEditable = true;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setNestedScrollingEnabled(false);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setAdapter(mAdapter);
        new ItemTouchHelper(new DragCallback()).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * 可编辑时显示删除按钮和 "+" 格, 并可拖动排序
     */
    public void setEditable(boolean editable) {
        mEditable = editable;
        mAdapter.notifyDataSetChanged();
    }

    public void setData(ArrayList<String> photos) {
        mData.clear();
        if (photos != null) {
            mData.addAll(photos);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            mData.addAll(photos);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        mData.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return mData;
    }

    /**
     * 已有的图片张数 (不含 "+" 格)
     */
    public int getItemCount() {
        return mData.size();
    }

    public int getMaxItemCount() {
        return mMaxItemCount;
    }

    private boolean isPlusItem(int position) {
        return mEditable && mData.size() < mMaxItemCount && position == mData.size();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    /** 宽高相等的格子 */
    private static class SquareLayout extends FrameLayout {
        SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private static class PhotoHolder extends ViewHolder {
        final ImageView photo;
        final TextView delete;
        final TextView plus;

        PhotoHolder(View itemView, ImageView photo, TextView delete, TextView plus) {
            super(itemView);
            this.photo = photo;
            this.delete = delete;
            this.plus = plus;
        }
    }

    private class PhotoAdapter extends Adapter<PhotoHolder> {

        @Override
        public int getItemCount() {
            return mEditable && mData.size() < mMaxItemCount ? mData.size() + 1 : mData.size();
        }

        @NonNull
        @Override
        public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            SquareLayout cell = new SquareLayout(context);
            RecyclerView.LayoutParams cellParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int gap = dp(4);
            cellParams.setMargins(gap, gap, gap, gap);
            cell.setLayoutParams(cellParams);

            ImageView photo = new ImageView(context);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photo.setBackgroundColor(Color.parseColor("#F2F2F2"));
            cell.addView(photo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            TextView plus = new TextView(context);
            plus.setText("+");
            plus.setGravity(Gravity.CENTER);
            plus.setTextColor(Color.parseColor("#BBBBBB"));
            plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.parseColor("#DDDDDD"));
            plus.setBackground(border);
            cell.addView(plus, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            TextView delete = new TextView(context);
            delete.setText("×");
            delete.setGravity(Gravity.CENTER);
            delete.setTextColor(Color.WHITE);
            delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#99000000"));
            delete.setBackground(circle);
            cell.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
            return new PhotoHolder(cell, photo, delete, plus);
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
            if (isPlusItem(position)) {
                holder.plus.setVisibility(VISIBLE);
                holder.photo.setVisibility(GONE);
                holder.delete.setVisibility(GONE);
                holder.itemView.setOnClickListener(v -> {
                    if (mDelegate != null) {
                        mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, holder.getAdapterPosition(), mData);
                    }
                });
                return;
            }
            String model = mData.get(position);
            holder.plus.setVisibility(GONE);
            holder.photo.setVisibility(VISIBLE);
            holder.delete.setVisibility(mEditable ? VISIBLE : GONE);
            Glide.with(holder.photo).load(model).into(holder.photo);
            holder.itemView.setOnClickListener(v -> {
                if (mDelegate != null) {
                    int pos = holder.getAdapterPosition();
                    mDelegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, pos, mData.get(pos), mData);
                }
            });
            holder.delete.setOnClickListener(v -> {
                if (mDelegate != null) {
                    int pos = holder.getAdapterPosition();
                    mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, pos, mData.get(pos), mData);
                }
            });
        }
    }

    /** 长按拖动交换图片位置, "+" 格不参与 */
    private class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            if (!mEditable || isPlusItem(viewHolder.getAdapterPosition())) {
                return makeMovementFlags(0, 0);
            }
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder source, @NonNull ViewHolder target) {
            int from = source.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (isPlusItem(to)) {
                return false;
            }
            Collections.swap(mData, from, to);
            mAdapter.notifyItemMoved(from, to);
            if (mDelegate != null) {
                mDelegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, from, to, mData);
            }
            return true;
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
        }
    }
}
