/*
 * Serializable holder of the crash screen options. CustomActivityOnCrash puts it into the crash
 * Intent, and getConfigFromIntent reads it back. The two display flags start as true.
 */
package top.torrovio.base.crash;

import android.app.Activity;

import java.io.Serializable;

/**
 * 崩溃页的配置，随 Intent 传给 DefaultErrorActivity
 */
public class CrashConfig implements Serializable {

    private boolean showRestartButton = true;
    private boolean showErrorDetails = true;
    /**
     * Stays null until the crash handler fills it with the resolved launch activity.
     */
    private Class<? extends Activity> restartActivityClass;
    private Integer errorDrawable;

    public boolean isShowRestartButton() {
        return showRestartButton;
    }

    public boolean isShowErrorDetails() {
        return showErrorDetails;
    }

    public Class<? extends Activity> getRestartActivityClass() {
        return restartActivityClass;
    }

    public void setRestartActivityClass(Class<? extends Activity> restartActivityClass) {
        this.restartActivityClass = restartActivityClass;
    }

    public Integer getErrorDrawable() {
        return errorDrawable;
    }
}
