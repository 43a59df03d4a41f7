/*
 * Reacts to an update-check status for one SettingFragment. Status 0 shows the badge and, for a
 * user-requested check, hands the response to c.a together with the fragment's activity. Statuses
 * 1 and 3 show a toast, and only for user-requested checks. Any other status is ignored.
 */
package cc.melvodor.androidapp.setting.fragment;

import android.view.View;

import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.ToastUtils;

import com.umeng.update.UpdateResponse;
import com.umeng.update.c;
import com.umeng.update.l;

class UpdateResponseListener implements l {

    /**
     * Read when a result arrives, not when the listener is built, so a tap made after the check
     * started still counts as manual.
     */
    final SettingFragment settingFragment;

    UpdateResponseListener(SettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public void a(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0: // has update
                settingFragment.updateBadge.setVisibility(View.VISIBLE);
                if (settingFragment.manualCheck) {
                    c.a(settingFragment.activity, updateInfo);
                }
                break;
            case 1: // has no update
                Logger.log("cccc", "==" + settingFragment.manualCheck);
                if (settingFragment.manualCheck) {
                    ToastUtils.showToast("已是最新版本！");
                }
                break;
            case 3: // time out
                if (settingFragment.manualCheck) {
                    ToastUtils.showToast("网络连接超时！");
                }
                break;
        }
    }
}
