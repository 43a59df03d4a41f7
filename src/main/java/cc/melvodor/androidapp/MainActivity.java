/*
 * Hosts the five bottom tabs (notes, album, publish, family, settings), pairing each custom tab
 * button with a fragment in FragmentActivityTabHost. onCreate runs initFields, initViews and
 * bindListeners in that order: arrays are sized first, then filled from the layout, then wired to
 * click handling. The shared currentTab index drives both the selected look of the icons and
 * labels and the fragment shown. On startup it also fires two ProfileApi requests whose results
 * are handled by NoteRelationCallback and UpTokenCallback.
 */
package cc.melvodor.androidapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import cc.melvodor.androidapp.album.fragment.AlbumFragment;
import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.model.NoteRealtionModel;
import cc.melvodor.androidapp.model.UpToken;
import cc.melvodor.androidapp.network.ProfileApi;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.util.UserPrefs;
import cc.melvodor.androidapp.family.fragment.FamilyFragment;
import cc.melvodor.androidapp.note.fragment.NoteListFragment;
import cc.melvodor.androidapp.publish.fragment.PublishFragment;
import cc.melvodor.androidapp.setting.fragment.SettingFragment;
import cc.melvodor.androidapp.view.FragmentActivityTabHost;

import com.umeng.update.c;

public class MainActivity extends BaseMelvoDorFragmentActivity implements View.OnClickListener {

    /**
     * Each constant's value is used directly as an index into the three view arrays and as the tab
     * host position. So the numbers must stay 0 to 4 in the same order tabs are added in initTabs.
     */
    public enum MelvoDor {
        TAG_NOTE(0), TAG_ALBUN(1), TAG_PUBLISH(2), TAG_FAMILY(3), TAG_SETTING(4);

        public int getValue() {
            return value;
        }

        private int value;

        MelvoDor(int value) {
            this.value = value;
        }
    }

    // fields
    private View[] tabContainers;
    private ImageView[] tabIcons;
    private TextView[] tabLabels;
    /**
     * Index of the selected tab, matching a MelvoDor value; it starts at TAG_NOTE and is reset
     * there by onNewIntent.
     */
    private int currentTab;
    private FragmentActivityTabHost tabHost;

    /**
     * Relies on initFields having already created the arrays that the findViewById results below
     * are stored into.
     */
    private void initViews() {
        setContentView(R.layout.activity_main);
        initTabs();
        loadNoteRelations();
        // container
        tabContainers[MelvoDor.TAG_NOTE.getValue()] = findViewById(R.id.btn_tag_note);
        tabContainers[MelvoDor.TAG_ALBUN.getValue()] = findViewById(R.id.btn_tag_album);
        tabContainers[MelvoDor.TAG_PUBLISH.getValue()] = findViewById(R.id.btn_tag_publish);
        tabContainers[MelvoDor.TAG_FAMILY.getValue()] = findViewById(R.id.btn_tag_family);
        tabContainers[MelvoDor.TAG_SETTING.getValue()] = findViewById(R.id.btn_tag_setting);
        // icons
        tabIcons[MelvoDor.TAG_NOTE.getValue()] = (ImageView) findViewById(R.id.tag_icon_note);
        tabIcons[MelvoDor.TAG_ALBUN.getValue()] = (ImageView) findViewById(R.id.tag_icon_album);
        tabIcons[MelvoDor.TAG_PUBLISH.getValue()] = (ImageView) findViewById(R.id.tag_icon_publish);
        tabIcons[MelvoDor.TAG_FAMILY.getValue()] = (ImageView) findViewById(R.id.tag_icon_family);
        tabIcons[MelvoDor.TAG_SETTING.getValue()] = (ImageView) findViewById(R.id.tag_icon_setting);
        // labels
        tabLabels[MelvoDor.TAG_NOTE.getValue()] = (TextView) findViewById(R.id.tag_label_note);
        tabLabels[MelvoDor.TAG_ALBUN.getValue()] = (TextView) findViewById(R.id.tag_label_album);
        tabLabels[MelvoDor.TAG_PUBLISH.getValue()] = (TextView) findViewById(R.id.tag_label_publish);
        tabLabels[MelvoDor.TAG_FAMILY.getValue()] = (TextView) findViewById(R.id.tag_label_family);
        tabLabels[MelvoDor.TAG_SETTING.getValue()] = (TextView) findViewById(R.id.tag_label_setting);
        // umeng update
        c.b(this);
        c.b(false);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
    /**
     * The flag is stored under "user_frist", the same key initTabs reads to build the note
     * fragment's arguments.
     */
    public static void launchFirstTime(Context context,boolean flag) {
    		Intent intent = new Intent(context, MainActivity.class);
    		intent.putExtra("user_frist", flag);
        context.startActivity(intent);
    }
    private void initTabs() {
        // setup must run before any addTab call, since the tab host needs the fragment manager and
        // the container id to place the fragments.
        tabHost = (FragmentActivityTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

        TabHost.TabSpec noteSpec = tabHost.newTabSpec("note_tag").setIndicator("note_tag");
        Bundle bundle = new Bundle();
        // The flag is copied into the note fragment's arguments, defaulting to false when the
        // activity was started through launch without the extra.
        bundle.putBoolean("user_frist", getIntent().getBooleanExtra("user_frist", false));
        tabHost.addTab(noteSpec, NoteListFragment.class, bundle);

        // Tabs are added in enum order, so setCurrentTab(currentTab) with index 1 selects this
        // album fragment; reordering these calls would desynchronise buttons and content.
        TabHost.TabSpec albumSpec = tabHost.newTabSpec("album_tag").setIndicator("album_tag");
        tabHost.addTab(albumSpec, AlbumFragment.class, null);

        TabHost.TabSpec publishSpec = tabHost.newTabSpec("publish_tag").setIndicator("publish_tag");
        tabHost.addTab(publishSpec, PublishFragment.class, null);

        TabHost.TabSpec familySpec = tabHost.newTabSpec("family_tag").setIndicator("family_tag");
        tabHost.addTab(familySpec, FamilyFragment.class, null);

        TabHost.TabSpec settingSpec = tabHost.newTabSpec("setting_tag").setIndicator("setting_tag");
        tabHost.addTab(settingSpec, SettingFragment.class, null);
    }

    /**
     * Array lengths come from MelvoDor.values(), so adding an enum constant grows the arrays,
     * though initViews must then also fill the new slot.
     */
    private void initFields() {
        tabContainers = new View[MelvoDor.values().length];
        tabIcons = new ImageView[MelvoDor.values().length];
        tabLabels = new TextView[MelvoDor.values().length];
        currentTab = MelvoDor.TAG_NOTE.getValue();
        // token
        fetchUpToken();
    }

    /**
     * Every slot must be filled by initViews first, since a missing view here would throw a
     * NullPointerException.
     */
    private void bindListeners() {
        for (int i = 0; i < MelvoDor.values().length; i++) {
            tabContainers[i].setOnClickListener(this);
        }
        // update tab status
        updateTabSelection();
    }

    /**
     * Example: with currentTab = 2, only the publish icon and label get setSelected(true), the
     * other four get false, and the tab host switches to position 2.
     */
    private void updateTabSelection() {
        for (int i = 0; i < MelvoDor.values().length; i++) {
            tabIcons[i].setSelected(i == currentTab);
            tabLabels[i].setSelected(i == currentTab);
        }
        // update tabhost
        tabHost.setCurrentTab(currentTab);
    }

    private void loadNoteRelations() {
        Callback<NoteRealtionModel> callback = new NoteRelationCallback(this);
        // The stored note id is turned into a string for the request; a non-empty relation list in
        // the reply is saved by NoteRelationCallback.
        ProfileApi.getNoteRelation(String.valueOf(UserPrefs.getNoteId()), callback);
    }

    private void fetchUpToken() {
        Callback<UpToken> callback = new UpTokenCallback(this);
        ProfileApi.getUpToken(callback, this);
    }

    /**
     * Builds a custom-layout confirmation dialog asking whether to quit. Cancel closes it through
     * DismissDialogListener, and the other button is handled by ExitDialogListener.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(activity, R.style.dialog_alert);
        View v = ResourceHelper.getLayoutInflater().inflate(R.layout.alert_dialog, null, false);
        TextView msg = (TextView) v.findViewById(R.id.msg_text);
        msg.setText("是否要退出？");
        msg.setTextColor(ResourceHelper.getColor(R.color.theme_text));
        dialog.setContentView(v);
        Button cancelBtn = (Button) v.findViewById(R.id.delete_cancel);
        cancelBtn.setOnClickListener(new DismissDialogListener(this, dialog));
        Button deleteBtn = (Button) v.findViewById(R.id.delete_btn);
        deleteBtn.setOnClickListener(new ExitDialogListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // A view id not listed below leaves currentTab unchanged, and the selection is still
        // redrawn.
        switch (v.getId()) {
            case R.id.btn_tag_note:
                currentTab = MelvoDor.TAG_NOTE.getValue();
                break;
            case R.id.btn_tag_album:
                currentTab = MelvoDor.TAG_ALBUN.getValue();
                break;
            case R.id.btn_tag_publish:
                currentTab = MelvoDor.TAG_PUBLISH.getValue();
                break;
            case R.id.btn_tag_family:
                currentTab = MelvoDor.TAG_FAMILY.getValue();
                break;
            case R.id.btn_tag_setting:
                currentTab = MelvoDor.TAG_SETTING.getValue();
                break;
        }
        updateTabSelection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This order matters: initViews writes into arrays created here, and bindListeners reads
        // the views initViews stored.
        initFields();
        initViews();
        bindListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // The exit dialog opens only for the first Back key-down, with no repeat, when the
        // fragment back stack is empty. Otherwise the key is handed to the superclass so fragment
        // back navigation still works.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && event.getAction() != KeyEvent.ACTION_UP
                && this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            showExitDialog();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-entering this activity, for example via launch from another screen, always returns to
        // the notes tab.
        currentTab = MelvoDor.TAG_NOTE.getValue();
        updateTabSelection();
    }
}
