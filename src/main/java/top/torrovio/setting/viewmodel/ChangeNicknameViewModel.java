/*
 * Keeps the state of the nickname or real-name edit screen as LiveData: the field being edited,
 * the display mode, and the input text.
 */
package top.torrovio.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * 修改昵称/真实姓名的ViewModel
 */
public class ChangeNicknameViewModel extends BaseViewModel
{
    // 修改的字段：nickname 或 realName
    public MutableLiveData<String> type = new MutableLiveData<>();
    // 1 修改昵称，其他 修改真实姓名
    public MutableLiveData<Integer> showType = new MutableLiveData<>();
    // 输入框内容（双向绑定）
    public MutableLiveData<String> name = new MutableLiveData<>();

    public ChangeNicknameViewModel()
    {
        // Starts the input as an empty string, so a bound input field and any reader of name never
        // see null before the user types.
        name.setValue("");
    }
}
