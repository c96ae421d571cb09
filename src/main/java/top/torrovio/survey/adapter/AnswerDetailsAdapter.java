/*
 * Binds each question of a submitted questionnaire into a read-only row: a numbered title indented
 * past a type tag, and a nested list of its options. The options go to an OptionAdapter built with
 * input disabled. Questions with no options get one synthetic text option that carries the stored
 * text answer. That way the same nested adapter renders both choice questions and text questions.
 */
package top.torrovio.survey.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.survey.R;
import top.torrovio.survey.entity.OptionEntity;

public class AnswerDetailsAdapter extends BaseQuickAdapter<OptionEntity.QuestionnaireItemVoList, BaseViewHolder> {

    public AnswerDetailsAdapter(@Nullable List<OptionEntity.QuestionnaireItemVoList> data) {
        super(R.layout.survey_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionEntity.QuestionnaireItemVoList item) {

        // Integer addition happens before concatenation, so adapter position 0 with title "Age"
        // becomes "1.Age".
        String title = helper.getAdapterPosition() + 1 + "." + item.getTitle();
        int type = item.getType();
        // Any type other than 2 or 3 falls back to the single-choice label.
        String typeName = mContext.getResources().getString(R.string.survey_single);
        if (type == 2) {
            typeName = mContext.getResources().getString(R.string.survey_multiple);
        } else if (type == 3) {
            typeName = mContext.getResources().getString(R.string.survey_text);
        }
        TextView tag = helper.getView(R.id.survey_tag);
        tag.setVisibility(View.VISIBLE);
        tag.setText(typeName);

        TextView name = helper.getView(R.id.survey_name);

        // The title is indented so that its first line starts after the type tag shown beside it.
        name.setText(getSpannableString(typeName, title));

        LinkedList<OptionEntity.OptionItem> options = item.getQuestionnaireOptionList();
        RecyclerView recyclerView = helper.getView(R.id.recycle_view);
        recyclerView.setNestedScrollingEnabled(false);

        // A question whose option list ObjectUtils reports as empty is treated as a text question.
        if (!ObjectUtils.isEmpty(options)) {
            recyclerView.setAdapter(new OptionAdapter(options, false));
        } else {
            LinkedList<OptionEntity.OptionItem> list = new LinkedList<>(); // 如果是文本就手动添加一个值
            OptionEntity.OptionItem optionItem = new OptionEntity.OptionItem();
            optionItem.setAnswer(item.getTextAnswer());
            // Type 2 makes OptionAdapter use the text layout, and canInput false makes that field
            // non-focusable, so the answer is display-only.
            optionItem.setType(2);
            list.add(optionItem);
            recyclerView.setAdapter(new OptionAdapter(list, false));
        }
    }

    private SpannableString getSpannableString(String typeName, String title) {
        SpannableString spannableString = new SpannableString(title);
        // Indent equals the label's character count times 9sp, plus 18dp. For example, with 9sp =
        // 27px and 18dp = 54px, a two-character label gives 2*27+54 = 108px.
        int start = typeName.length() * DisplayUtil.spToPx(9) + DisplayUtil.dpToPx(18);
        // LeadingMarginSpan.Standard(start, 0) indents only the first line; wrapped lines start at
        // the left edge.
        spannableString.setSpan(new LeadingMarginSpan.Standard(start, 0), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
