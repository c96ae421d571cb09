/*
 * A three-column RecyclerView image picker whose list is built so that an empty-string placeholder
 * sits at the end and renders as an add button. Real image paths are inserted at the front. init
 * must be called with a host FrameLayout before use: it measures the screen, adds a floating copy
 * image and a bottom delete bar to that FrameLayout, and wires ItemTouchHelper dragging. During a
 * drag the floating copy follows the item, and releasing it over the bar removes that item.
 * Callers get add taps and add, drag and delete events through AddClick and DragCallBack.
 */
package top.torrovio.base.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.FileUtil;
import top.torrovio.foundation.widget.ninegridlayout.RatioImageView;

public class NineGridChooseImage extends RecyclerView {


    public NineGridChooseImage(Context context) {
        super(context);
    }

    public NineGridChooseImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private DraggableAdapter mDraggableAdapter;

    /**********拖拽位置************/
    private Rect lastRect = new Rect();
    /**
     * A scratch rect, reused on each draw pass to hold the dragged view's and the floating copy's
     * screen bounds. lastRect keeps the drag start or latest target bounds as a fallback.
     */
    private Rect rect = new Rect();

    /**********屏幕高度************/
    private int SCREEN_H;

    /**********屏幕宽度************/
    private int SCREEN_W;

    /**
     * The host that receives the bottom bar and the floating copy. The copy's x/y are set in this
     * layout's space, with mFixH subtracted from global y.
     */
    private FrameLayout mFrameLayout;

    private ImageView trash;
    /**
     * Set while the floating copy overlaps the bottom bar. When the drag goes idle it becomes
     * tempImageDel.
     */
    private boolean isDel = false;
    /**
     * Once true, the drag will delete the item: drawing stops moving the copy, and onItemDragEnd
     * removes mSelectPosition.
     */
    private boolean tempImageDel = false;
    /**
     * Starts at the drag start position and follows each move's target, so it names where the
     * dragged item currently sits.
     */
    private int mSelectPosition = 0;

    private ImageView mTempImage;
    /**
     * The maximum number of images. The placeholder hides itself once its position reaches this
     * value, and the list version of addData caps insertions by it.
     */
    private int mImageCount = 4;
    private LinearLayout mBottomView;


    private int mImageWH;
    /**
     * Subtracted from global y coordinates so the floating copy lines up when the FrameLayout does
     * not begin at the screen top.
     */
    private int mFixH = 0;
    /**
     * Both this and bottomViewH hold dp values until init converts them to px in place, so calling
     * init twice would convert them twice.
     */
    private int margin = 2;
    private int bottomViewH = 55;

    private AddClick mAddClick;
    private Click mClick;
    private DragCallBack mDragCallBack;


    /**
     * Casts the context to Activity, so this view must be inflated with an Activity context or a
     * ClassCastException follows.
     */
    public void init(FrameLayout frameLayout) {
        this.mFrameLayout = frameLayout;
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        SCREEN_H = point.y;
        SCREEN_W = point.x;
        // The cell size is a third of the screen width less several fixed deductions from
        // DisplayUtil. convert applies it to every cell.
        mImageWH = SCREEN_W / 3 - DisplayUtil.dpToPx(5) * 2 - DisplayUtil.pxToDp(20) * 4 - DisplayUtil.pxToDp(50);
        bottomViewH = DisplayUtil.dpToPx(bottomViewH);
        margin = DisplayUtil.dpToPx(margin);
        mTempImage = new ImageView(getContext());
        mTempImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mBottomView = new LinearLayout(getContext());
        mBottomView.setGravity(Gravity.CENTER);
        mBottomView.setBackgroundColor(Color.RED);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bottomViewH);
        layoutParams2.gravity = Gravity.BOTTOM;
        trash = new ImageView(getContext());
        int tH = DisplayUtil.dpToPx(25);
        FrameLayout.LayoutParams tParams = new FrameLayout.LayoutParams(tH, tH);
        trash.setLayoutParams(tParams);
        mBottomView.addView(trash);
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setText("拖拽此处删除");
        mBottomView.addView(textView);
        mBottomView.setOrientation(LinearLayout.VERTICAL);
        mBottomView.setLayoutParams(layoutParams2);
        // hideBottomView slides the bar down by 55dp, matching bottomViewH, so that showBottomView
        // can later animate it up from below.
        mBottomView.setVisibility(GONE);
        hideBottomView();
        mFrameLayout.addView(mBottomView);
        setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The list starts as just the placeholder, which shows the add button.
        List<String> images = new LinkedList<>();
        images.add("");
        mDraggableAdapter = new DraggableAdapter(images);
        DragAndSwipeCallback mCallback = new DragAndSwipeCallback(mDraggableAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mCallback);
        mItemTouchHelper.attachToRecyclerView(this);
        mDraggableAdapter.enableDragItem(mItemTouchHelper, R.id.image, true);
        mCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mDraggableAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                if (null != mDragCallBack) {
                    mDragCallBack.onStart();
                }
                // The floating copy is removed first because addView throws if the view still has
                // a parent from an earlier drag.
                mSelectPosition = pos;
                mFrameLayout.removeView(mTempImage);
                tempImageDel = false;
                isDel = false;
                showBottomView();
                ImageView imageView = viewHolder.itemView.findViewById(R.id.image);
                // The copy takes the cell's drawable and size, is placed over the cell at 1.2x
                // scale, and the real cell is hidden with alpha 0 until the drag ends.
                mTempImage.setImageDrawable(imageView.getDrawable());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(imageView.getWidth(), imageView.getHeight());
                mTempImage.setLayoutParams(layoutParams);
                imageView.getGlobalVisibleRect(lastRect);
                mTempImage.setX(lastRect.left);
                mTempImage.setY(lastRect.top - mFixH);
                mTempImage.setScaleX(1.2f);
                mTempImage.setScaleY(1.2f);
                mFrameLayout.addView(mTempImage);
                imageView.setAlpha(0F);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                // lastRect follows the swap target, so the fallback position in onChildDrawOver
                // tracks where the item now sits.
                target.itemView.findViewById(R.id.image).getGlobalVisibleRect(lastRect);
                mSelectPosition = to;
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                if (null != mDragCallBack) {
                    mDragCallBack.onEnd();
                }
                ImageView imageView = viewHolder.itemView.findViewById(R.id.image);
                imageView.setScaleX(1F);
                imageView.setScaleY(1F);
                if (tempImageDel) {
                    mDraggableAdapter.remove(mSelectPosition);
                    if (null != mDragCallBack) {
                        mDragCallBack.onDel();
                    }
                } else {
                    imageView.setAlpha(1F);
                    mFrameLayout.removeView(mTempImage);
                }
                hideBottomView();
            }
        });
        setAdapter(mDraggableAdapter);
    }

    public void setFixH(int fixH) {
        this.mFixH = fixH;
    }

    public void addData(String item) {
        // Inserts at the front so the placeholder stays last. Unlike the list version, this does
        // not check mImageCount.
        mDraggableAdapter.addData(0, item);
        // Rebinds the placeholder so it re-checks its position against mImageCount and hides the
        // add button once the limit is reached.
        mDraggableAdapter.notifyItemChanged(mDraggableAdapter.getData().size() - 1);
        if (null != mDragCallBack) {
            mDragCallBack.onAdd();
        }
    }

    public void addData(List<String> items) {
        addData(items, false);
    }

    public void addData(List<String> items, boolean clear) {
        int canAdd;
        // Clearing resets the list to the single placeholder before counting room.
        if (clear) {
            List<String> images = new LinkedList<>();
            images.add("");
            mDraggableAdapter.setNewData(images);
        }
        int size = mDraggableAdapter.getData().size();
        // size includes the placeholder, hence the +1. With mImageCount 4 and two images, size is
        // 3, so canAdd is 2, and an offered list of five adds only its first two. If more than
        // mImageCount images are already present, canAdd is negative and subList throws.
        canAdd = mImageCount - size + 1;
        if (canAdd > items.size()) {
            canAdd = items.size();
        }
        mDraggableAdapter.addData(0, items.subList(0, canAdd));
        mDraggableAdapter.notifyItemChanged(mDraggableAdapter.getData().size() - 1);
        if (null != mDragCallBack) {
            mDragCallBack.onAdd();
        }
    }

    private class DraggableAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

        private DraggableAdapter(List<String> data) {
            super(R.layout.base_image_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            RatioImageView view = helper.getView(R.id.image);
            view.setIsNeedBackground(false);
            // The same LayoutParams object is then fetched again from the image and given to the
            // add view, so both views share size and margins.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = mImageWH;
            layoutParams.width = mImageWH;
            layoutParams.rightMargin = margin;
            layoutParams.topMargin = margin;
            view.setLayoutParams(layoutParams);
            ImageView add = helper.getView(R.id.image2);
            layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = mImageWH;
            layoutParams.width = mImageWH;
            layoutParams.rightMargin = margin;
            layoutParams.topMargin = margin;
            add.setLayoutParams(layoutParams);
            if (TextUtils.isEmpty(item)) {
                // With mImageCount 4 and four images, the placeholder sits at position 4 and both
                // views hide, leaving no add button.
                if (mImageCount <= helper.getAdapterPosition()) {
                    view.setVisibility(GONE);
                    add.setVisibility(GONE);
                } else {
                    view.setVisibility(GONE);
                    add.setVisibility(VISIBLE);
                    add.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (null != mAddClick) {
                                mAddClick.onAdd();
                            }
                        }
                    });
                }
            } else {
                view.setVisibility(VISIBLE);
                add.setVisibility(GONE);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mClick) {
                            // The position is read at click time, so it reflects later moves. The
                            // list passed still includes the trailing placeholder.
                            mClick.onImageClick(helper.getAdapterPosition(), mDraggableAdapter.getData());
                        }
                    }
                });
                Glide.with(mContext).asBitmap().load(item).into(view);
                view.setGIF(FileUtil.isGIF(item));
            }
            // Drag start sets a cell's alpha to 0, so recycled views are made opaque again on
            // every bind.
            view.setAlpha(1.0f);
        }

    }

    private class DragAndSwipeCallback extends ItemDragAndSwipeCallback {

        private DragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
            super(adapter);
        }

        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            // The last item, the placeholder, can be neither a drop target nor dragged over
            // others, so it stays at the end.
            if (target.getAdapterPosition() == mDraggableAdapter.getData().size() - 1 ||
                    current.getAdapterPosition() == mDraggableAdapter.getData().size() - 1) {
                return false;
            }
            return super.canDropOver(recyclerView, current, target);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Going idle while over the bar commits the delete: tempImageDel is set and the
            // floating copy is dropped before onItemDragEnd runs its removal.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                if (isDel) {
                    isDel = false;
                    tempImageDel = true;
                    mFrameLayout.removeView(mTempImage);
                }
            }
        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            if (tempImageDel) {
                return;
            }
            ImageView imageView = viewHolder.itemView.findViewById(R.id.image);
            // While the dragged cell is on screen, the copy snaps to its bounds. Otherwise it uses
            // lastRect shifted by the drag offsets.
            boolean getGlobalVisibleRect = imageView.getGlobalVisibleRect(rect);
            Log.e("TAG", "dX:" + dX);
            Log.e("TAG", "dY:" + dY);
            if (getGlobalVisibleRect) {
                mTempImage.setX(rect.left);
                mTempImage.setY(rect.top - mFixH);
            } else {
                mTempImage.setX(lastRect.left + dX);
                mTempImage.setY(lastRect.top - mFixH + dY);
            }
            mTempImage.getGlobalVisibleRect(rect);
            // Compares the copy's bottom edge with the bar's top edge. For example, with a 2000px
            // screen and a 165px bar, any bottom past 1835 counts as over the bar and shows the
            // open trash icon.
            if (SCREEN_H - bottomViewH < rect.bottom) {
                isDel = true;
                trash.setBackgroundResource(R.drawable.base_trash_open);
            } else {
                isDel = false;
                trash.setBackgroundResource(R.drawable.base_trash_close);
            }
        }
    }

    public int getImageCount() {
        return mImageCount;
    }

    public void setImageCount(int count) {
        this.mImageCount = count;
    }

    public void setAddClick(AddClick addClick) {
        this.mAddClick = addClick;
    }

    /**
     * Copies every entry except the last, the placeholder, so only the placeholder yields an empty
     * list.
     */
    public List<String> getData() {
        List<String> ret = new ArrayList<>();
        for (int i = 0; i < mDraggableAdapter.getData().size() - 1; i++) {
            ret.add(mDraggableAdapter.getData().get(i));
        }
        return ret;
    }

    private void showBottomView() {
        mBottomView.setVisibility(VISIBLE);
        // Slides the bar back to its resting position over 200ms.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(mBottomView, "translationY", 0).setDuration(200);
        translationY.start();
    }

    private void hideBottomView() {
        int translation = DisplayUtil.dpToPx(55);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(mBottomView, "translationY", translation).setDuration(200);
        translationY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The bar is only made GONE and the trash reset after the slide-out finishes, so
                // it stays visible while animating away.
                mBottomView.setVisibility(GONE);
                trash.setBackgroundResource(R.drawable.base_trash_close);
            }
        });
        translationY.start();
    }


    public interface AddClick {
        void onAdd();
    }

    public interface Click {
        void onImageClick(int position, List<String> images);
    }

    /**
     * onAdd fires after either addData, onStart and onEnd bracket each drag, and onDel follows a
     * removal by dragging onto the bar.
     */
    public interface DragCallBack {
        void onAdd();

        void onStart();

        void onEnd();

        void onDel();
    }

    public void setDragCallBack(DragCallBack dragCallBack) {
        this.mDragCallBack = dragCallBack;
    }

}
