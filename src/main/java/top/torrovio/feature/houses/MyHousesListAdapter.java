/*
 * Binds each MyHouses item into a row with a left icon and two texts. The property message is the
 * title and the type name is the subtitle.
 */
package top.torrovio.feature.houses;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.feature.houses.entity.MyHouses;

public class MyHousesListAdapter extends BaseQuickAdapter<MyHouses, BaseViewHolder> {

    public MyHousesListAdapter(List<MyHouses> data) {
        super(R.layout.foundation_lefticon_2text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHouses item) {
        helper.setText(R.id.title, item.getPropertyMsg()).setText(R.id.subtitle, item.getTypeName());
    }
}
