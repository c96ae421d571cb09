/*
 * Lets the user pick a part from a two-level expandable list and sends the choice back to the page
 * that opened it. The arguments give a caller position, a company id and an isHardbound flag; the
 * last two go to partList. Each returned PartEntity gets its children added as sub-items so the
 * adapter can expand it. Tapping a parent expands or collapses it. Tapping a child returns that
 * PartSubEntity and the original position as a fragment result, then goes back.
 */
package top.torrovio.propertyinspection.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.propertyinspection.BR;
import top.torrovio.propertyinspection.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import top.torrovio.propertyinspection.adapter.PropertyPartAdapter;
import top.torrovio.propertyinspection.api.InspectionApi;
import top.torrovio.propertyinspection.databinding.PropertyinspectionPartPageBinding;
import top.torrovio.propertyinspection.entity.PartEntity;
import top.torrovio.propertyinspection.entity.PartSubEntity;
import top.torrovio.propertyinspection.viewmodel.PropertyPartPageViewModel;

public class PropertyPartPage extends BaseSupportFragment<PropertyinspectionPartPageBinding, PropertyPartPageViewModel> {

    /**
     * Passed as the result code to setFragmentResult when a child part is chosen.
     */
    public static final int PART_REQUEST_CODE = 1001;

    private PropertyPartAdapter partAdapter;

    /**
     * The caller's position, returned unchanged under "position" with the chosen part.
     */
    private int mPos;

    /**
     * The hardbound flag from the arguments, sent with the company id to partList.
     */
    private int mIsHardbound;

    private int mCompanyId;

    private StatusLayoutManager mLayoutManager;

    /**
     * The id parameter is stored under "id" and becomes mCompanyId in setupUI.
     */
    public static PropertyPartPage newInstance(int pos, int id, int isHardbound) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        bundle.putInt("isHardbound", isHardbound);
        bundle.putInt("id", id);
        PropertyPartPage page = new PropertyPartPage();
        page.setArguments(bundle);
        return page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.propertyinspection_part_page;
    }

    @Override
    protected int getVariable() {
        return BR.PropertyPartPageVM;
    }

    @Override
    protected PropertyPartPageViewModel getModel() {
        return new ViewModelProvider(this).get(PropertyPartPageViewModel.class);
    }

    @Override
    protected void setupUI() {
        mPos = ResourceUtil.getBundleInt(getArguments(), "position");
        mIsHardbound = ResourceUtil.getBundleInt(getArguments(), "isHardbound");
        mCompanyId = ResourceUtil.getBundleInt(getArguments(), "id");
        // The adapter starts empty and is bound to the recycler view here; loadData later replaces
        // its data.
        partAdapter = new PropertyPartAdapter(new ArrayList<>());
        partAdapter.bindToRecyclerView(mBinding.recycleView);
        partAdapter.closeLoadAnimation();
        // This listens to child views inside a row, not whole-row clicks, and uses isFastClick to
        // ignore rapid repeats. The row's item type decides whether a tap selects a part or
        // toggles a group.
        partAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                Object object = adapter.getItem(position);
                if (object instanceof PartSubEntity) {
                    PartSubEntity entity = (PartSubEntity) object;
                    Bundle bundle = new Bundle();
                    // The chosen sub-entity travels as a Serializable under "entity", next to the
                    // echoed "position".
                    bundle.putSerializable("entity", entity);
                    bundle.putInt("position", mPos);
                    setFragmentResult(PART_REQUEST_CODE, bundle);

                    // The result is set before going back, so it is ready when this page is
                    // popped.
                    _mActivity.onBackPressedSupport();
                } else if (object instanceof PartEntity) {
                    PartEntity entity = (PartEntity) object;
                    // Tapping a parent toggles it: expanded groups collapse and collapsed ones
                    // expand at the same adapter position.
                    if (entity.isExpanded()) {
                        partAdapter.collapse(position);
                    } else {
                        partAdapter.expand(position);
                    }
                }
            }
        });
        // The status layouts wrap the recycler view. Only the error state's child click does
        // anything: it calls loadData again.
        mLayoutManager = new StatusLayoutManager.Builder(mBinding.recycleView)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        loadData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }
                })
                .build();
        // The loading state is shown once here; loadData itself never switches back to it.
        mLayoutManager.showLoadingLayout();
    }

    @Override
    protected void loadData() {
        // Before the response is delivered, each parent's children are registered as sub-items on
        // that parent. Without this the parents would have nothing to expand. A null response
        // passes through unchanged.
        enqueue(getApi(InspectionApi.class).partList(mCompanyId, mIsHardbound).flatMap(responseBean -> {
            if (CollectionUtil.isNotNull(responseBean)) {
                for (PartEntity partEntity : responseBean.getData()) {
                    for (PartSubEntity subEntity : partEntity.getChildren()) {
                        partEntity.addSubItem(subEntity);
                    }
                }
            }
            return Observable.just(responseBean);
        }), new NetWorkDelegate.BaseEnqueueCall<List<PartEntity>>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<PartEntity>> responseBean) {
                mLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(ResponseBean<List<PartEntity>> responseBean) {
                if (CollectionUtil.isNotNull(responseBean)) {
                    mLayoutManager.showSuccessLayout();
                    // Copying into a List<MultiItemEntity> matches the element type setNewData
                    // takes. Only the parents are passed; their children appear through expand.
                    List<MultiItemEntity> partEntityList = new ArrayList<>(responseBean.getData());
                    partAdapter.setNewData(partEntityList);
                } else {
                    // A null response shows the empty layout, and the list keeps its previous
                    // data.
                    mLayoutManager.showEmptyLayout();
                }
            }
        }, false);
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.propertyinspection_select_part);
    }
}
