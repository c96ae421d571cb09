/*
 * Renders a question's options either as lettered choice rows (item type 1) or as a text box (item
 * type 2), in editable or read-only mode. Choice rows read the selection of the next item in
 * getData() to pick their container background. Text rows write each edit back into the item's
 * answer. They also report through InputCallBack whether the trimmed text is non-empty. mCanNext
 * holds the last reported state, so the callback fires only when that state flips. Answers are
 * saved even when no callback has been set with setInputCallBack.
 */
package top.torrovio.survey.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.survey.R;
import top.torrovio.survey.entity.OptionEntity;

public class OptionAdapter extends BaseMultiItemQuickAdapter<OptionEntity.OptionItem, BaseViewHolder> {

    private boolean mCanNext = false; // 是否可以点击下一步，默认下一步不能点击
    private InputCallBack mInputCallBack;
    private boolean mCanInput; // 是否可以输入

    /**
     * The row position indexes this array, so letters exist for positions 0 to 25.
     */
    private String[] mSelectName = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};


    /**
     * The one-argument constructor makes the list editable; both constructors map item type 1 to
     * the choice layout and type 2 to the text layout.
     */
    public OptionAdapter(List<OptionEntity.OptionItem> data) {
        super(data);
        mCanInput = true;
        addItemType(1, R.layout.survey_option_normal);
        addItemType(2, R.layout.survey_option_text);
    }

    /**
     * With canInput false, unselected choice rows use the cannot-choose style and the text field
     * is not focusable.
     */
    public OptionAdapter(List<OptionEntity.OptionItem> data, boolean canInput) {
        super(data);
        mCanInput = canInput;
        addItemType(1, R.layout.survey_option_normal);
        addItemType(2, R.layout.survey_option_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionEntity.OptionItem item) {
        // 普通选项的处理情况
        if (item.getItemType() == 1) {
            TextView textView = helper.getView(R.id.survey_option);
            // Position 0 shows "A", and position 2 shows "C".
            textView.setText(mSelectName[helper.getAdapterPosition()]);

            ConstraintLayout container = helper.getView(R.id.layout);

            // Selected rows get white letters on the selected background, whatever the value of
            // mCanInput.
            if (item.isSelect()) {
                textView.setTextColor(0xFFffffff);
                textView.setBackgroundResource(R.drawable.survey_option_selected);
                // 如果下一个item也处于选中状态那么容器使用边框背景，否则为灰色
                int nextPosition = helper.getAdapterPosition() + 1;
                // Because row n's background depends on row n+1, changing one selection also
                // requires rebinding row n-1. For example, if rows 0 and 1 are selected, row 0
                // gets the border, and row 1 is grey unless row 2 is also selected. The last row
                // has no next item, so it is grey when selected.
                boolean isSelectedState = false;
                if (nextPosition < getData().size()) {
                    isSelectedState = getData().get(nextPosition).isSelect();
                }
                if (isSelectedState) {
                    container.setBackgroundResource(R.drawable.survey_option_border);
                } else {
                    container.setBackgroundColor(ResourceUtil.getColor(R.color.foundation_color_F8F8F8));
                }
            } else {
                // 如果是只读的话，那么所有的item文案和背景都改为不可选中状态
                if (!mCanInput) {
                    textView.setTextColor(0xFFffffff);
                    textView.setBackgroundResource(R.drawable.survey_option_cannot_choose);
                    container.setBackgroundColor(0xFFFFFFFF);
                } else { // 否则恢复默认可选状态
                    textView.setTextColor(ResourceUtil.getColor(R.color.foundation_color_080808));
                    textView.setBackgroundResource(R.drawable.survey_option_shadow);
                    container.setBackgroundColor(0xFFFFFFFF);
                }
            }
            //选项文字
            TextView textContent = helper.getView(R.id.survey_desc);
            // Option text and image are each hidden when empty, so a row can show text, an image,
            // both or neither.
            if (!TextUtils.isEmpty(item.getTitle())) {
                textContent.setText(item.getTitle());
                textContent.setVisibility(View.VISIBLE);
            } else {
                textContent.setVisibility(View.GONE);
            }
            ImageView imageView = helper.getView(R.id.survey_image);
            // 有图片时加载图片，加载中使用默认图占位
            if (!TextUtils.isEmpty(item.getImage())) {
                imageView.setVisibility(View.VISIBLE);
                GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_334, item.getImage(), imageView, 4);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else { // 文本输入框的处理情况
            EditText editText = helper.getView(R.id.survey_option_text_edit);
            // Focus is only ever turned off here, which matches mCanInput being fixed for the
            // adapter's lifetime.
            if (!mCanInput) {
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
            }

            // Binding seeds mCanNext from the stored answer without calling the callback. The host
            // therefore has to read the initial state itself.
            if (!TextUtils.isEmpty(item.getAnswer())) {
                editText.setText(item.getAnswer());
                mCanNext = true;
            } else {
                editText.setText("");
                mCanNext = false;
            }


            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The item is looked up by the holder's position at edit time, and the trimmed
                    // text is stored, so "  ab " is saved as "ab".
                    getData().get(helper.getAdapterPosition()).setAnswer(s.toString().trim()); // 实时获取文本答案
                    if (mInputCallBack != null) {
                        // True when the trimmed text is non-empty; text containing only spaces
                        // counts as empty.
                        boolean nullable = !TextUtils.isEmpty(s.toString().trim());
                        // Typing "a" then "ab" notifies only once, with true; clearing the field
                        // then notifies once with false.
                        if (nullable != mCanNext) {
                            mCanNext = nullable;
                            mInputCallBack.canNext(mCanNext); // 通知是否可以点击下一步
                        }
                    }
                }
            });
        }
    }

    /**
     * Implemented by the host to learn whether the text answer allows moving to the next step.
     */
    public interface InputCallBack {
        void canNext(boolean canNext);
    }

    /**
     * Set this before the user types; edits made while no callback is set update mCanNext only
     * through a later bind.
     */
    public void setInputCallBack(InputCallBack inputCallBack) {
        mInputCallBack = inputCallBack;
    }
}
