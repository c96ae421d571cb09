/*
 * Shows a list of strings as rows of reportrepair_evaluation_item, with convert putting each
 * string into the evaluation_item view.
 */
package top.torrovio.reportrepair.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.reportrepair.R;

public class EvaluationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EvaluationAdapter(List<String> data) {
        super(R.layout.reportrepair_evaluation_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.evaluation_item, item);
        // The gray background is set again on every bind, so a recycled row never keeps any other
        // background.
        helper.setBackgroundRes(R.id.evaluation_item, R.drawable.foundation_evaluation_gray);
    }
}
