/*
 * Splash screen shown full screen that picks the next screen from the login and user-flag checks
 * in CommonUtils. A logged-in user with the flag set reaches MainActivity after a three-second
 * delay. A logged-in user without the flag goes to the note create-or-join flow. Anyone else goes
 * to registration. Each branch finishes this activity so Back does not return to the splash.
 */
package cc.melvodor.androidapp;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.util.CommonUtils;
import cc.melvodor.androidapp.user.CreateOrJionNoteFragmentActvity;
import cc.melvodor.androidapp.user.RegisterFragmentActivity;

public class LanchActivity extends BaseMelvoDorFragmentActivity {

    /**
     * Both login branches test isLoggedIn first, so the else branch covers every not-logged-in
     * case whatever the flag holds.
     */
    private void navigateNext() {
        if (CommonUtils.isLoggedIn() && CommonUtils.isUserFlagSet()) {
            // delay the launch of main activgity
            new Handler().postDelayed(new OpenMainRunnable(this), 3000L);
        } else if (CommonUtils.isLoggedIn() && !CommonUtils.isUserFlagSet()) {
            // Only this activity passes the string "login_sucesss" on; its meaning is decided by
            // the started screen.
            CreateOrJionNoteFragmentActvity.start(this, "login_sucesss");
            finish();
        } else {
            RegisterFragmentActivity.start(this);
            finish();
        }
    }

    private void initWindow() {
        getWindow().setFormat(PixelFormat.RGBA_8888);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launch);
        navigateNext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
    }
}
