/*
 * Shows a crash screen configured by a CrashConfig that CustomActivityOnCrash reads from the
 * intent that started this activity. The main button either restarts the app through the
 * configured restart activity or closes it. An optional second button opens a dialog with the full
 * error details and a copy action. An optional custom image can replace the layout's default one.
 * The error text is read again from the same intent whenever the dialog opens and whenever it is
 * copied.
 */
package top.torrovio.base.crash;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import top.torrovio.base.R;

public final class DefaultErrorActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Reads whether the current theme defines AppCompat's windowActionBar attribute; if it
        // does not, the theme is treated as non-AppCompat and a stock AppCompat theme is applied,
        // since AppCompatActivity needs one.
        final TypedArray ta = obtainStyledAttributes(R.styleable.AppCompatTheme);
        if (!ta.hasValue(R.styleable.AppCompatTheme_windowActionBar))
        {
            setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
        }
        // Recycled right after the single read; the array must not be touched afterwards.
        ta.recycle();
        // Inflated only after the possible setTheme call, so the layout is built with the fallback
        // theme when it was applied.
        setContentView(R.layout.base_crash_default_error_activity);

        final Button restartButton = findViewById(R.id.crash_error_activity_restart_button);
        final CrashConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        // Restarting is offered only when it is enabled and a restart activity class is known;
        // otherwise the same button keeps its layout text and closes the app instead.
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null)
        {
            restartButton.setText(R.string.base_crash_error_activity_restart_app);
            restartButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    CustomActivityOnCrash.restartApplication(DefaultErrorActivity.this, config);
                }
            });
        }
        else
        {
            restartButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    CustomActivityOnCrash.closeApplication(DefaultErrorActivity.this, config);
                }
            });
        }

        final Button moreInfoButton = findViewById(R.id.crash_error_activity_more_info_button);
        if (config.isShowErrorDetails())
        {
            moreInfoButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // show() returns the created dialog, and its android.R.id.message TextView is
                    // looked up afterwards because the dialog's content views exist only once it
                    // has been shown.
                    TextView textView = new AlertDialog.Builder(DefaultErrorActivity.this, R.style.base_BDAlertDialog)
                            .setTitle(R.string.base_crash_error_activity_error_details_title).setMessage(
                                    CustomActivityOnCrash.getAllErrorDetailsFromIntent(DefaultErrorActivity.this,
                                            getIntent())).setPositiveButton(R.string.base_crash_error_activity_error_details_close,
                                    null).setNeutralButton(R.string.base_crash_error_activity_error_details_copy, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            copyErrorToClipboard();
                            // The toast reuses the copy button's label as its confirmation text.
                            Toast.makeText(DefaultErrorActivity.this, R.string.base_crash_error_activity_error_details_copy, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }).show().findViewById(android.R.id.message);
                    // COMPLEX_UNIT_PX is used because getDimension already returns pixels; passing
                    // SP here would scale the size a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.foundation_text_size_12sp));
                }
            });
        }
        else
        {
            // GONE rather than INVISIBLE, so the hidden button leaves no empty space in the
            // layout.
            moreInfoButton.setVisibility(View.GONE);
        }

        // A boxed Integer, so null means no custom image and the layout's own image stays in
        // place.
        final Integer drawableId = config.getErrorDrawable();
        ImageView imageView = findViewById(R.id.crash_error_activity_image);

        if (drawableId != null)
        {
            imageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), drawableId, getTheme()));
        }

    }

    /**
     * Puts the full error details on the system clipboard as a plain-text primary clip, with a
     * label taken from string resources.
     */
    private void copyErrorToClipboard()
    {
        String errorInformation = CustomActivityOnCrash.getAllErrorDetailsFromIntent(DefaultErrorActivity.this, getIntent());
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.base_crash_error_activity_error_details_clipboard_label), errorInformation);
        clipboard.setPrimaryClip(clip);
    }
}
