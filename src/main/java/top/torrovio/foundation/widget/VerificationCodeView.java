/*
 * Shows a row of single-character cells for entering a verification code, with a transparent,
 * cursorless EditText laid over them to take the keystrokes. afterTextChanged moves each typed or
 * pasted chunk into the mCode list and empties the EditText, and the delete key drops the last
 * entry. showCode then redraws every cell's text and underline from mCode. When the list reaches
 * mCodeLen, showCode hides the keyboard and passes the joined code to the listener. The keyboard
 * calls cast the view's Context to Activity, so the view must be created with an Activity context.
 */
package top.torrovio.foundation.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.InputMethodUtil;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * The RelativeLayout parent has no positioning rules for its two children, so the cell row and the
 * EditText overlap at the top-left. The EditText is added last, so it draws on top and gets the
 * touches.
 */
public class VerificationCodeView extends RelativeLayout
{
    // 验证码长度
    private int mCodeLen = 6;

    // 验证码
    private List<String> mCode = new LinkedList<>();

    // 默认颜色
    private int mColorDefault = Color.parseColor("#ECECEC");

    // 焦点颜色
    private int mColorFocus = ResourceUtil.getColor(R.color.mainColor);

    // 外层布局
    private LinearLayout mCodeLinerLayout;

    // 输入操作管理
    private EditText mEditText;

    // 输入类型
    private int mInputType = InputType.TYPE_CLASS_NUMBER;

    // 自动转成大写
    private boolean mAutoUpCase = false;

    // 验证码回调接口
    private VerificationListener mVerificationListener;

    public VerificationCodeView(Context context)
    {
        super(context);
        intiView(context);
    }

    public VerificationCodeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        intiView(context);
    }

    private void intiView(Context context)
    {
        setWillNotDraw(false);
        mCodeLinerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linerLayoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mCodeLinerLayout.setLayoutParams(linerLayoutLp);
        mCodeLinerLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mCodeLen; i++)
        {
            // 外层布局
            LinearLayout viewBoxLayout = new LinearLayout(context);
            // Zero width with weight 1 splits the row equally among the cells. Inner edges get
            // 11dp margins, so neighbours sit 22dp apart while the outer edges stay flush. With a
            // length of 1, only the i == 0 branch runs.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            if (i == 0)
            {
                layoutParams.rightMargin = DisplayUtil.dpToPx(11);
            }
            else if (i == mCodeLen - 1)
            {
                layoutParams.leftMargin = DisplayUtil.dpToPx(11);
            }
            else
            {
                layoutParams.rightMargin = DisplayUtil.dpToPx(11);
                layoutParams.leftMargin = DisplayUtil.dpToPx(11);
            }
            viewBoxLayout.setOrientation(LinearLayout.VERTICAL);
            viewBoxLayout.setLayoutParams(layoutParams);
            // 创建字体
            TextView codeTextView = new TextView(context);
            LinearLayout.LayoutParams codeTextViewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(64));
            codeTextView.setTextSize(18);
            codeTextView.setTextColor(Color.parseColor("#080808"));
            codeTextView.setGravity(Gravity.CENTER);
            codeTextView.setLayoutParams(codeTextViewLp);
            // Other methods look up children by index: child 0 is this TextView and child 1 is the
            // underline.
            viewBoxLayout.addView(codeTextView);

            // 创建线
            View view = new View(context);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(1)));
            // New underlines start with this fixed gray, not mColorDefault, until the first
            // redraw.
            view.setBackgroundColor(Color.parseColor("#ECECEC"));
            viewBoxLayout.addView(view);
            mCodeLinerLayout.addView(viewBoxLayout);
        }
        this.addView(mCodeLinerLayout);
        // edit
        mEditText = new EditText(context);
        // A zero background and text color make the field transparent, and with the hidden cursor
        // the typed text stays invisible. Only the cells show it.
        mEditText.setBackgroundColor(0);
        mEditText.setTextColor(0);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(mInputType);
        // The 64dp height matches the cell text height, so tapping any cell lands on the EditText.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(64));
        mEditText.setLayoutParams(lp);
        // 事件
        initEvent();
        addView(mEditText);
    }

    /**
     * 设置输入键盘类型
     *
     * @param inputType InputType
     */
    public void setInputType(int inputType)
    {
        // setCodeLen rebuilds the EditText with mInputType, which this method does not change, so
        // call this after any setCodeLen.
        mEditText.setInputType(inputType);
    }

    /**
     * 自动转成大写
     *
     * @param upCase 转成大写
     */
    public void setAutoUpCase(boolean upCase)
    {
        // Only affects text typed afterwards; characters already stored are left as they are.
        this.mAutoUpCase = upCase;
    }

    /**
     * 添加监听事件
     */
    private void initEvent()
    {
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View view, boolean b)
            {
                for (int i = 0; i < mCodeLen; i++)
                {
                    // v is the index of the next empty cell, clamped to the last cell when full.
                    // With length 6: 2 entries highlight cell 2, and 6 entries highlight cell 5.
                    int v = mCode.size();
                    if (mCode.size() >= mCodeLen)
                    {
                        v = mCode.size() - 1;
                    }
                    LinearLayout layout = (LinearLayout) mCodeLinerLayout.getChildAt(i);
                    View view1 = layout.getChildAt(1);
                    if (b)
                    {
                        if (i == v)
                        {
                            view1.setBackgroundColor(mColorFocus);
                        }
                        else
                        {
                            view1.setBackgroundColor(mColorDefault);
                        }
                    }
                    else
                    {
                        // Losing focus puts every underline back to the default color.
                        view1.setBackgroundColor(mColorDefault);
                    }
                }

            }
        });
        mEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (s != null && s.length() > 0)
                {
                    // The EditText is emptied on every change, so each callback sees only the new
                    // input. The nested call caused by setText("") has empty text and is skipped
                    // by the length check.
                    mEditText.setText("");
                    if (mCode.size() >= mCodeLen)
                    {
                        // Input arriving after the code is full is discarded.
                        return;
                    }
                    String mS = s.toString();
                    if (mAutoUpCase)
                    {
                        mS = mS.toUpperCase();
                    }
                    // 只取剩余可输入的位数
                    int remaining = mCodeLen - mCode.size();
                    if (mS.length() > remaining)
                    {
                        mS = mS.substring(0, remaining);
                    }
                    for (int i = 0; i < mS.length(); i++)
                    {
                        // Each element holds one character, so getCode's length equals the list
                        // size for typed input.
                        mCode.add(String.valueOf(mS.charAt(i)));
                    }
                    showCode();
                }
            }
        });
        mEditText.setOnKeyListener(new OnKeyListener()
        {
            @Override
            public boolean onKey(View view, int i, KeyEvent event)
            {
                // Only ACTION_DOWN is handled, so one press deletes once. When the list is empty,
                // returning false leaves the key to default handling.
                if (i == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    if (mCode.size() > 0)
                    {
                        mCode.remove(mCode.size() - 1);
                        showCode();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 显示
     */
    private void showCode()
    {
        for (int i = 0; i < mCodeLen; i++)
        {
            LinearLayout layout = (LinearLayout) mCodeLinerLayout.getChildAt(i);
            TextView textView = (TextView) layout.getChildAt(0);
            View view1 = layout.getChildAt(1);
            // Unlike the focus listener, this highlights the last filled cell. With 3 entries,
            // cell 2 is highlighted.
            if (i == mCode.size() - 1)
            {
                view1.setBackgroundColor(mColorFocus);
            }
            else
            {
                view1.setBackgroundColor(mColorDefault);
            }
            if (i <= mCode.size() - 1)
            {
                textView.setText(mCode.get(i));
            }
            else
            {
                textView.setText("");
            }


        }

        // With no entries, size - 1 is -1 and matches no cell, so cell 0 is highlighted here
        // instead.
        if (mCode.size() <= 0)
        {
            LinearLayout layout = (LinearLayout) mCodeLinerLayout.getChildAt(0);
            View view1 = layout.getChildAt(1);
            view1.setBackgroundColor(mColorFocus);
        }
        if (mCodeLen == mCode.size())
        {
            InputMethodUtil.hideKeyboard((Activity) getContext());

            // The length check stops the callback when the list is full of blank strings, as
            // resetInput briefly makes it. In that case getCode returns "" and only the keyboard
            // is hidden.
            if (mVerificationListener != null && getCode().length() == mCodeLen)
            {
                mVerificationListener.onCodeInputComplete(getCode());
            }
        }
    }


    public int getCodeLen()
    {
        return mCodeLen;
    }

    /**
     * 设置验证码长度
     *
     * @param len 长度
     */
    public void setCodeLen(int len)
    {
        // Clears the entry and rebuilds all children from scratch. Colors, listener and
        // mAutoUpCase survive because they live in fields.
        mCodeLen = len;
        // 按新长度重建格子
        mCode.clear();
        removeAllViews();
        intiView(getContext());
    }

    public int getColorDefault()
    {
        return mColorDefault;
    }

    /**
     * 设置默认颜色
     *
     * @param colorDefault
     */
    public void setColorDefault(int colorDefault)
    {
        // Takes effect at the next redraw by showCode or a focus change.
        mColorDefault = colorDefault;
    }

    public int getColorFocus()
    {
        return mColorFocus;
    }

    /**
     * 设置焦点颜色
     *
     * @param colorFocus
     */
    public void setColorFocus(int colorFocus)
    {
        mColorFocus = colorFocus;
    }

    public VerificationListener getVerificationListener()
    {
        return mVerificationListener;
    }

    /**
     * 设置监听事件
     */
    public void setVerificationListener(VerificationListener verificationListener)
    {
        this.mVerificationListener = verificationListener;
    }

    /**
     * 输入完成回调
     */
    public interface VerificationListener
    {
        /**
         * Receives the joined characters once every cell is filled.
         */
        void onCodeInputComplete(String code);
    }

    /**
     * 获取验证码
     *
     * @return
     */
    private String getCode()
    {
        // Joins the stored single-character strings in entry order.
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : mCode)
        {
            stringBuilder.append(s);
        }
        return stringBuilder.toString();
    }

    /**
     * 重置验证码输入内容
     */
    public void resetInput()
    {
        for (int i = 0; i < mCode.size(); i++)
        {
            // Entries are blanked rather than removed, so the showCode call below still sees the
            // old size and writes "" into every filled cell.
            mCode.set(i, "");
        }
        showCode();
        mCode.clear();
        // If the EditText had focus, clearing it fires the focus listener with false, which resets
        // the underline that showCode highlighted.
        clearInputFocus();
    }

    /**
     * 取消焦点
     */
    public void clearInputFocus()
    {
        mEditText.clearFocus();
    }

    /**
     * 请求焦点
     */
    public void requestInputFocus()
    {
        mEditText.requestFocus();
        // Needs an Activity context for the cast, like hideKeyboard in showCode.
        InputMethodUtil.showKeyboard((Activity) getContext());

    }


}
