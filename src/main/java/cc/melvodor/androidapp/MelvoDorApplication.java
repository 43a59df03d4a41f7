/*
 * Application entry point that keeps a static reference to itself, sets up preferences and the
 * image loader, and registers for push messages only in the main process. It also holds a start
 * time that defaults to when the object was created and can be replaced by callers.
 */
package cc.melvodor.androidapp;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import cc.melvodor.androidapp.util.ImageLoaderHelper;
import cc.melvodor.androidapp.util.PrefsUtils;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Date;
import java.util.List;

public class MelvoDorApplication extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null if called before the application has been
     * created.
     */
    private static MelvoDorApplication instance;

    private Date startTime = new Date();

    public static MelvoDorApplication getInstance() {
        return instance;
    }

    private void initPush() {
        if (isMainProcess()) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
    }

    private void initLibraries() {
        PrefsUtils.init(this);
        ImageLoaderHelper.getInstance();
    }

    /**
     * Finds the entry whose pid is this process and accepts it only if its name equals the package
     * name. Extra processes of the same app run under other names, so they are rejected. If no
     * entry matches, the result is false.
     */
    private boolean isMainProcess() {
        ActivityManager targetManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = targetManager.getRunningAppProcesses();
        String packageName = getPackageName();
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : list) {
            if (process.pid == pid && packageName.equals(process.processName))
                return true;
        }
        return false;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before the helpers run, so any code they call can already use
        // getInstance.
        instance = this;
        initPush();
        initLibraries();
    }
}
