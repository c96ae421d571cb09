/*
 * Modal dialog that lets the user pick one of their houses and reports the pick through a
 * Callback. The arguments give the preselected house id, the community id and the list type.
 * onCreateView reads them and wires the list and buttons. onViewCreated then loads the houses,
 * sorts those of the current community first and marks the preselected one. Confirm passes the
 * adapter's selection to onConfirm, cancel calls onCancel, and both then dismiss the dialog.
 * Outside touches and the back key do not close it.
 */
package top.torrovio.feature.houses.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import top.torrovio.feature.houses.MyHouseApi;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.R;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class PropertyVerifyDialog extends DialogFragment implements NetWorkDelegate.INetWork {
    private RecyclerView mRecyclerView;
    private PropertyDialogAdapter mListAdapter;
    private NetWorkDelegate mNetWorkDelegate;
    private TextView cancel;
    private TextView confirm;
    private Callback mCallback;
    /**
     * Comes from the community service and is used only to sort houses of that community to the
     * top.
     */
    private int mCurrentCommunityId;
    /**
     * Community id sent with the list request; it is 0 when the dialog is built with
     * newInstance(houseId).
     */
    private int mCommunityId;
    /**
     * House to preselect; 0 means none, and then the first house after sorting is chosen.
     */
    private int mCurrentHouseId;
    /**
     * The initial 2 matches the overloads' default type but is replaced from the arguments in
     * setupViews.
     */
    private int mType = 2;

    public PropertyVerifyDialog() {
        // Built in the constructor with this dialog as its INetWork, so the delegate exists before
        // any lifecycle callback uses it.
        mNetWorkDelegate = new NetWorkDelegate(this);
    }

    public static PropertyVerifyDialog newInstance(int houseId, int communityId, int type) {
        Bundle args = new Bundle();
        args.putInt("houseId", houseId);
        args.putInt("communityId", communityId);
        args.putInt("type", type);
        PropertyVerifyDialog fragment = new PropertyVerifyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The shorter overloads default the type to 2, and the single-argument form also defaults the
     * community id to 0.
     */
    public static PropertyVerifyDialog newInstance(int houseId, int communityId) {
        return newInstance(houseId, communityId, 2);
    }

    public static PropertyVerifyDialog newInstance(int houseId) {
        return newInstance(houseId, 0, 2);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            // 设置动画
            window.setWindowAnimations(R.style.foundation_dialog_style);

            // 去掉dialog默认的padding
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            // This width is replaced below by setLayout, so the width that takes effect is 85% of
            // the screen.
            lp.width = DisplayUtil.dpToPx(360);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        DisplayMetrics dm = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The cast truncates: on a 1080 px wide screen, 1080 * 0.85 gives 918 px. The height wraps
        // the content.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is added, which is why the title is
        // removed here rather than in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(top.torrovio.feature.R.layout.feature_property_verify_dialog, container, false);
        // A fully transparent window background lets only the inflated layout's own shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setupViews(view);
        return view;
    }

    private void setupViews(View view) {
        mCurrentHouseId = ResourceUtil.getBundleInt(getArguments(), "houseId");
        mCommunityId = ResourceUtil.getBundleInt(getArguments(), "communityId");
        mType = ResourceUtil.getBundleInt(getArguments(), "type");
        mCurrentCommunityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();

        mRecyclerView = view.findViewById(top.torrovio.feature.R.id.recycle_view);
        // Starts from an immutable empty list, which setNewData in onViewCreated replaces.
        mListAdapter = new PropertyDialogAdapter(Collections.emptyList());
        mListAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mListAdapter);

        // Row taps only move the selection; the result is delivered when confirm is pressed.
        mListAdapter.setOnItemClickListener((adapter, view1, position) -> mListAdapter.update(position));
        cancel = view.findViewById(top.torrovio.feature.R.id.button_cancel);
        cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (mCallback != null) {
                    mCallback.onCancel();
                }

                dismiss();
            }
        });
        confirm = view.findViewById(top.torrovio.feature.R.id.button_confirm);
        confirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (mCallback != null) {
                    // getSelected returns null when the list is empty or no house matched
                    // mCurrentHouseId, so onConfirm must accept null.
                    mCallback.onConfirm(mListAdapter.getSelected());
                }

                dismiss();
            }
        });

        // Consuming every back-key event keeps the dialog open, so only the two buttons close it.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the type and community id read in setupViews, which runs from onCreateView before
        // this method.
        Observable<ResponseBean<List<MyHouses>>> houses = mNetWorkDelegate.getApi(MyHouseApi.class).myHouseList(mType, mCommunityId);

        mNetWorkDelegate.enqueue(houses, new NetWorkDelegate.BaseEnqueueCall<List<MyHouses>>() {
            @Override
            public void onSuccess(ResponseBean<List<MyHouses>> responseBean) {
                List<MyHouses> data = responseBean.getData();
                if (data != null && data.size() > 0) {
                    // 优先属于当前小区的房产
                    Collections.sort(data, (houses, t1) -> {
                        if (t1.getCommunityId() == mCurrentCommunityId) {
                            return 1;
                        } else if (houses.getCommunityId() == mCurrentCommunityId) {
                            return -1;
                        }

                        return 0;
                    });

                    // With no preselected house, the first house after sorting is preselected,
                    // which is one from the current community when any exists.
                    if (mCurrentHouseId == 0) {
                        mCurrentHouseId = data.get(0).getHouseId();
                    }

                    // The copy holds the same MyHouses objects. Only the first house with a
                    // matching id is marked, and if none matches, nothing is selected.
                    List<MyHouses> temp = new ArrayList<>(data);
                    for (MyHouses house : temp) {
                        if (mCurrentHouseId == house.getHouseId()) {
                            house.setSelected(true);
                            break;
                        }
                    }

                    mListAdapter.setNewData(temp);
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<MyHouses>> responseBean) {

            }
        }, false);
    }

    @Override
    public Context getCurrentContext() {
        return getContext();
    }


    @Override
    public void setCompositeDisposable(CompositeDisposable compositeDisposable) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the delegate along with the view, because the success callback fills the adapter
        // that belongs to that view.
        mNetWorkDelegate.onDestroy();
    }

    public Callback getCallback() {
        return mCallback;
    }

    /**
     * A null callback is allowed; the buttons still dismiss the dialog.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * onConfirm may receive null when no house is selected.
     */
    public interface Callback {
        void onCancel();

        void onConfirm(MyHouses houses);
    }
}
