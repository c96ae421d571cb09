/*
 * Fragment that lists houses grouped by community, lets the user pick houses to bind, and posts
 * the choice to the server. loadData flattens the CommunityEntity argument into one list, in which
 * each type-0 item is a community header followed by its type-1 houses, and then installs the
 * adapter and its click handling. setupUI wires the app bar and the commit button. The commit
 * click reads the adapter and bindType, both set in loadData. On a successful response it sets a
 * shared status flag, refreshes binding state and finishes the activity.
 */
package top.torrovio.housebind.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.search.util.UpdateBindHelper;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.JsonBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.housebind.BR;
import top.torrovio.housebind.R;
import top.torrovio.housebind.adapter.HouseListAdapter;
import top.torrovio.housebind.api.HouseBindApi;
import top.torrovio.housebind.databinding.HousebindListPageBinding;
import top.torrovio.housebind.entity.CommunityEntity;
import top.torrovio.housebind.entity.HouseItem;
import top.torrovio.housebind.viewmodel.HouseListViewModel;

public class HouseListPage extends BaseSupportFragment<HousebindListPageBinding, HouseListViewModel> {

    private HouseItem houseItem;
    private HouseListAdapter adapter;
    private int bindType;

    /**
     * Copies the caller's entries into a fresh Bundle, so later puts or removes on the caller's
     * bundle do not reach the fragment. A null bundle gives empty arguments.
     */
    public static HouseListPage newInstance(Bundle bundle) {
        Bundle args = new Bundle();
        if (bundle != null) {
            args.putAll(bundle);
        }
        HouseListPage fragment = new HouseListPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        // The binding's setVariable accepts only this id.
        return BR.listViewModel;
    }

    @Override
    protected HouseListViewModel getModel() {
        // Scoped to this fragment, so the same model instance is returned for this fragment's
        // lifetime.
        return new ViewModelProvider(this).get(HouseListViewModel.class);
    }

    @Override
    protected void loadData() {

        Bundle arguments = getArguments();

        List<HouseItem> houseItems = new ArrayList<>();

        HouseItem dataBean;

        if (arguments != null) {

            // Bundle.getInt returns 0 when the key is absent.
            bindType = arguments.getInt("bindType");

            CommunityEntity entity = (CommunityEntity) arguments.getSerializable("housebind_type");
            // Example: two communities holding two houses and one house produce five rows: header,
            // house, house, header, house.
            for (CommunityEntity.Community community : entity.getCommunities()) {
                dataBean = new HouseItem();
                // Type 0 marks a community header row. The click handler below ignores items of
                // type 0.
                dataBean.setType(0);
                dataBean.setName(community.getCommunityName());
                houseItems.add(dataBean);

                for (HouseItem item : community.getBindHouses()) {
                    HouseItem house = new HouseItem();
                    house.setType(1);
                    // The row name comes from the source item's property message, not from its
                    // name.
                    house.setName(item.getPropertyMsg());
                    house.setIsBind(item.getIsBind());
                    // Every house starts selected, so committing without any taps sends all of
                    // them.
                    house.setSelected(true);
                    house.setHouseId(item.getHouseId());
                    houseItems.add(house);
                }
            }
        }

        // Without arguments the list is empty, and the commit click then shows the select-house
        // prompt.
        adapter = new HouseListAdapter(houseItems);
        // Tells RecyclerView that its own size does not change when the adapter contents change.
        mBinding.houseList.setHasFixedSize(true);
        mBinding.houseList.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, i) -> {

            houseItem = adapter.getItem(i);

            // Header rows are skipped, so they can never become selected.
            if (houseItem.getItemType() == 0) {
                return;
            }

            // 只有 isBind 为 0 的房屋可以切换选中
            if (houseItem.getIsBind() == 0) {
                adapter.updateSelectedPosition(i);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housebind_list_page;
    }

    @Override
    protected void setupUI() {

        setCollapsingAppBar(mBinding.collapsingBar, getResources().getString(R.string.housebind_app_name));

        mBinding.commit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // An empty selection shows a prompt and sends no request.
                if (adapter.getSelected().size() == 0) {
                    ToastUtil.show(ResourceUtil.getString(R.string.housebind_select_house));
                    return;
                }

                JsonBuilder builder = new JsonBuilder();

                // Builds {"bindType":n,"userId":…,"registrationId":…,"houseIds":[id,…]}.
                // arrayValue and endArrayValue must bracket the house ids, and endObject must come
                // last.
                builder.object();
                builder.key("bindType").value(bindType);
                builder.key("userId").value(ServiceFactory.getInstance().getAccountService().getUserId());
                builder.key("registrationId").value(JPushInterface.getRegistrationID(mContext));
                builder.key("houseIds").arrayValue();
                for (HouseItem item : adapter.getSelected()) {
                    builder.value(item.getHouseId());
                }
                builder.endArrayValue();
                builder.endObject();

                enqueue(getApi(HouseBindApi.class).bindHouse(ParamsBuilder.buildBodyByJsonString(builder.getJson()))
                        , new NetWorkDelegate.BaseEnqueueCall<Void>() {
                            @Override
                            public void onSuccess(ResponseBean<Void> entity) {
                                // A delivered response still counts as success only when its code
                                // equals SUCCESS_CODE. Any other code shows the failure toast.
                                if (entity.getCode() == ResponseBean.SUCCESS_CODE) {
                                    ToastUtil.show(ResourceUtil.getString(R.string.housebind_bind_sucess));
                                    // Publishes the new property status before the activity
                                    // closes, so observers of this value see true.
                                    ServiceFactory.getInstance().getConstantService().getStatus4Property().setValue(true);
                                    UpdateBindHelper.updateBindHouse();
                                    // Closing the hosting activity ends the binding flow.
                                    _mActivity.finish();
                                } else {
                                    ToastUtil.show(ResourceUtil.getString(R.string.housebind_bind_fail));
                                }
                            }

                            @Override
                            public void onFailure(Throwable t, ResponseBean<Void> entity) {
                                // A failed request shows the same toast as a rejected code.
                                ToastUtil.show(ResourceUtil.getString(R.string.housebind_bind_fail));
                            }

                        });
            }
        });
    }
}
