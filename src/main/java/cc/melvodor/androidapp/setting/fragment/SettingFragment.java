/*
 * Drives the settings screen. Once the host activity exists, it looks up three clickable rows and
 * an update badge, sets the header title, wires the clicks, and starts an update check whose
 * result goes to an UpdateResponseListener. manualCheck and updateBadge are package-visible so
 * that listener can read the flag and show the badge. The flag decides whether results are
 * reported to the user.
 */
package cc.melvodor.androidapp.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragment;
import cc.melvodor.androidapp.setting.ChangeNoteFragmentActivity;
import cc.melvodor.androidapp.util.ResourceHelper;

import com.umeng.fb.a_2;
import com.umeng.update.c;

public class SettingFragment extends BaseMelvoDorFragment implements View.OnClickListener {

    private TextView titleText;
    private View changeNoteItem;
    private View feedbackItem;
    private View checkUpdateItem;

    /**
     * False until the check-update row is tapped, and nothing in this class resets it, so every
     * later result for this fragment is treated as user-requested.
     */
    boolean manualCheck;
    ImageView updateBadge;

    /**
     * findView is inherited and needs the fragment's view to exist already; onActivityCreated runs
     * after onCreateView, which satisfies that.
     */
    private void initViews() {
        changeNoteItem = findView(R.id.setting_row_change_note);
        feedbackItem = findView(R.id.setting_row_feedback);
        checkUpdateItem = findView(R.id.setting_row_check_update);
        updateBadge = (ImageView) findView(R.id.update_badge);

        titleText = (TextView) findView(R.id.title_text);
        titleText.setText(ResourceHelper.getString(R.string.setting_title));
    }

    private void setListeners() {
        changeNoteItem.setOnClickListener(this);
        feedbackItem.setOnClickListener(this);
        checkUpdateItem.setOnClickListener(this);

        // The check starts as soon as the listeners are attached, so its first result can arrive
        // before any tap; with manualCheck still false, that result can only show the badge.
        checkUpdate();
    }

    /**
     * Builds a new UpdateResponseListener bound to this fragment and passes it to c.a after three
     * other calls on c; the listener reads manualCheck, updateBadge and activity from this
     * fragment.
     */
    private void checkUpdate() {
        c.b(activity);
        c.c(false);
        c.b(false);
        c.a(new UpdateResponseListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
        setListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_row_change_note:
                ChangeNoteFragmentActivity.start(activity);
                break;
            case R.id.setting_row_check_update:
                // Set before the call so the listener handles the result that follows as a
                // user-requested check and shows a toast or passes on the update details.
                manualCheck = true;
                c.a(activity);
                break;
            case R.id.setting_row_feedback:
                new a_2(activity).d();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }
}
