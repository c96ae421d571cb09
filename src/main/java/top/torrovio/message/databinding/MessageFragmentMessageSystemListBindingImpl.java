/*
 * Concrete binding for the system message list layout. It maps the two views, keeps the list view
 * model in a field, and treats every rebind as a pass that only clears the dirty flags. Because
 * the setter stores the model without marking anything dirty and executeBindings writes no view,
 * setting the model changes nothing on screen.
 */
package top.torrovio.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.message.BR;
import top.torrovio.message.R;

public class MessageFragmentMessageSystemListBindingImpl extends MessageFragmentMessageSystemListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view takes slot 1 of the 2-slot array; slot 0 is the refresh layout cast in
        // the constructor.
        sViewsWithIds.put(R.id.messageRecyclerView, 1);
    }

    public MessageFragmentMessageSystemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MessageFragmentMessageSystemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields, so there is nothing for onFieldChange to handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.messageSmartrefreshlayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests no bits, so 0x2 only makes hasPendingBindings true until
                // the next pass.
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
        // Any other variable id returns false.
        if (BR.systemMessageListViewModel == variableId) {
            setSystemMessageListViewModel((top.torrovio.message.viewmodel.SystemMessageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSystemMessageListViewModel(@Nullable top.torrovio.message.viewmodel.SystemMessageListViewModel SystemMessageListViewModel) {
        this.mSystemMessageListViewModel = SystemMessageListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does; afterwards hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
