/*
 * Concrete binding for the notice-list layout. mapBindings collects the root SmartRefreshLayout
 * and the RecyclerView into a two-slot array, and the constructor passes them to the superclass. A
 * dirty-flag long guarded by synchronized(this) tracks pending rebinds. The view model is only
 * stored, and executeBindings just clears the flag, because nothing in the layout is bound to it.
 */
package top.torrovio.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.message.BR;
import top.torrovio.message.R;
import top.torrovio.message.viewmodel.NoticeMessageListViewModel;

public class MessageFragmentMessageNoticeListBindingImpl extends MessageFragmentMessageNoticeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView needs an id entry, and it takes slot 1. The refresh layout is the
        // root and lands in slot 0, hence the size of 2 and the casts below.
        sViewsWithIds.put(R.id.messageRecyclerView, 1);
    }

    public MessageFragmentMessageNoticeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MessageFragmentMessageNoticeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag records this binding on it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings stays true from here until executeBindings resets the flag to
                // zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and yields false, so callers can tell the
        // variable does not belong to this layout.
        if (BR.noticeMessageListViewModel == variableId) {
            setNoticeMessageListViewModel((NoticeMessageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoticeMessageListViewModel(@Nullable NoticeMessageListViewModel NoticeMessageListViewModel) {
        this.mNoticeMessageListViewModel = NoticeMessageListViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count passed to the superclass is 0, so no
        // observable is watched.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
