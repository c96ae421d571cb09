/*
 * Formats phone-number input as the user types. A TextWatcher registered in init calls format
 * after every edit. format strips non-digits, keeps at most 11 digits, inserts spaces after the
 * third and seventh digits and writes the result back. The mFormatting flag stops the write-back,
 * which fires afterTextChanged again, from formatting a second time. getPhoneText reads the shown
 * text back with its spaces removed.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 手机号输入框，按“xxx xxxx xxxx”的格式显示，最多 11 位数字
 */
public class PhoneEditText extends AppCompatEditText {
    private static final int MAX_DIGITS = 11;
    // 正在格式化，避免 TextWatcher 重入
    private boolean mFormatting = false;

    public PhoneEditText(Context context) {
        super(context);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) {
                    return;
                }
                // Set before format so the replace inside format, which triggers afterTextChanged
                // again, returns early instead of recursing.
                mFormatting = true;
                format(s);
                mFormatting = false;
            }
        });
    }

    /**
     * 只保留数字并在第 3、7 位后插入空格，光标保持在原来的数字之后
     */
    private void format(Editable s) {
        String text = s.toString();
        // getSelectionEnd is negative when there is no selection, so the cursor is then treated as
        // sitting at the end of the text.
        int cursor = getSelectionEnd() < 0 ? text.length() : getSelectionEnd();
        // 光标前的数字个数
        int digitsBeforeCursor = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Digits past the eleventh are dropped, so they are not counted before the cursor
            // either.
            if (Character.isDigit(c) && digits.length() < MAX_DIGITS) {
                digits.append(c);
                if (i < cursor) {
                    digitsBeforeCursor++;
                }
            }
        }
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            // Example: digits 13812345678 become "138 1234 5678", with a space put before index 3
            // and before index 7.
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
            // newCursor ends just after the last digit that was before the old cursor. With 4
            // digits before the cursor, formatted is "138 1" at i = 3, so the cursor goes to 5.
            // With no digits before it, the cursor stays 0.
            if (i < digitsBeforeCursor) {
                newCursor = formatted.length();
            }
        }
        // Writes back only when the text differs, so input already in the formatted form keeps its
        // text and selection untouched.
        if (!formatted.toString().equals(text)) {
            s.replace(0, s.length(), formatted);
            setSelection(Math.min(newCursor, s.length()));
        }
    }

    /**
     * @return 去掉空格后的手机号
     */
    public String getPhoneText() {
        // format keeps only digits and the spaces it inserts, so removing spaces leaves the bare
        // digit string.
        return getText().toString().replace(" ", "");
    }
}
