/*
 * Shows map search suggestions from the Baidu SDK's SuggestionResult as rows. The suggestion key
 * is the title, and city followed by district is the subtitle.
 */
package top.torrovio.rentalandsalescenter.adapter;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.rentalandsalescenter.R;

public class SuggestionAdapter extends BaseQuickAdapter<SuggestionResult.SuggestionInfo, BaseViewHolder> {

    public SuggestionAdapter(List<SuggestionResult.SuggestionInfo> data) {

        super(R.layout.rentalandsalescenter_suggestion_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuggestionResult.SuggestionInfo item) {

        // City and district are joined with no separator. A null part would appear as the text
        // "null".
        helper.setText(R.id.title, item.getKey()).setText(R.id.sub_title, (item.getCity() + item.getDistrict()));
    }
}
