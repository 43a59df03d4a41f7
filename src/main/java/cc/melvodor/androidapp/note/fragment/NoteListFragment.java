/*
 * Shows the user's notes in a pull-to-refresh list that pages by date. On activity creation it
 * sets up the views and registers for EventBus events. It then shows notes cached from the last
 * GetNoteList response and triggers a refresh. Pull-down reloads the list, pull-up appends notes
 * fetched from lastDate, and a calendar child fragment toggled by an icon jumps to a chosen day
 * through DateSelectListener. Long-pressing a note opens a delete dialog. Its listeners and
 * DeleteCallback read and write the package-private fields noteList, deleteNoteId and adapter.
 */
package cc.melvodor.androidapp.note.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cc.melvodor.androidapp.MelvoDorApplication;
import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragment;
import cc.melvodor.androidapp.cache.ImageCache;
import cc.melvodor.androidapp.callback.ApiClient;
import cc.melvodor.androidapp.event.EnabledHolder;
import cc.melvodor.androidapp.event.FlagHolder;
import cc.melvodor.androidapp.model.NoteData;
import cc.melvodor.androidapp.model.NoteListModel;
import cc.melvodor.androidapp.network.NoteApi;
import cc.melvodor.androidapp.note.adapter.NoteListAdapter;
import cc.melvodor.androidapp.pulltorefresh.library.PullRefreshListener;
import cc.melvodor.androidapp.pulltorefresh.library.PullToRefreshBase;
import cc.melvodor.androidapp.pulltorefresh.library.PullToRefreshListView;
import cc.melvodor.androidapp.util.DateUtils;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.NetworkUtils;
import cc.melvodor.androidapp.util.PrefsUtils;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.util.TextCache;
import cc.melvodor.androidapp.util.UserPrefs;
import cc.melvodor.androidapp.view.calendar.CaldroidFragment;
import cc.melvodor.androidapp.view.calendar.CaldroidListener;

import com.alibaba.fastjson.JSON;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;


public class NoteListFragment extends BaseMelvoDorFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        PullRefreshListener<ListView> {
	/**
	 * Package-private so that NoteListCallback can end the refresh animation on either outcome.
	 */
	PullToRefreshListView refreshListView;

	private ListView listView;

    private TextView babyNameView;

	private ImageCache imageCache;

	private ImageView calendarToggle;

	private boolean firstLoad = true;

	private CaldroidFragment calendarFragment;
	private CaldroidListener calendarListener;

	/**
	 * Last day tapped in the calendar, as yyyy-MM-dd; DateSelectListener compares it with
	 * queryDate to skip repeat requests.
	 */
	String selectedDate;

	/**
	 * Day last sent to the server from the calendar, in the same format as selectedDate.
	 */
	String queryDate;

	/**
	 * Creation day of the first shown note, set by updateDates.
	 */
	private String firstDate;

	/**
	 * Creation day of the last shown note; pull-up paging sends it as the cursor, and it stays
	 * null until a non-empty list is shown.
	 */
	private String lastDate;

	/**
	 * Toggle state of the calendar icon; hideCalendar also clears it, so after a date pick the
	 * next icon tap opens the calendar again.
	 */
	private boolean calendarVisible;

	/**
	 * Notes backing the adapter; showNotes may replace it with the response's own list, and later
	 * appends then grow that list.
	 */
	List<NoteData> noteList;

	/**
	 * Id of the note whose delete request is in flight, set by DeleteConfirmListener and reset to
	 * "0" by DeleteCallback.
	 */
	String deleteNoteId;

	MelvoDorApplication app;

	NoteListAdapter adapter;
	
	private HashSet<String> noteIds;

	/**
	 * Called from onActivityCreated, after onCreateView has inflated the layout that the view
	 * lookups here read.
	 */
	private void initViews() {
        // 只有在 register 后才能够收到 event
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

		noteList = new ArrayList<NoteData>();
		noteIds = new HashSet<>();
		imageCache = new ImageCache();
        babyNameView = (TextView) findView(R.id.baby_name);
		calendarToggle = (ImageView) findView(R.id.iv_calendar_toggle);
        babyNameView.setText(PrefsUtils.getString("user_babyname"));
        calendarToggle.setBackgroundResource(R.drawable.calendar_toggle);
		calendarToggle.setVisibility(View.VISIBLE);

		refreshListView = (PullToRefreshListView) findView(R.id.lv_note_list);

		listView = refreshListView.getRefreshableView();
        listView.setOnItemLongClickListener(this);
		refreshListView.setOnRefreshListener(this);
		// BOTH enables pull-down reload and pull-up paging on the same list.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setDividerHeight(0);
		imageCache.setEnabled(true);
        imageCache.setCacheDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "xiaonggaizi");
        adapter = new NoteListAdapter(activity, imageCache, listView);
		adapter.setOnNoteClickListener(new WakeUpListener(this));
		listView.setAdapter(adapter);
		app = (MelvoDorApplication) activity.getApplication();

        // Arguments must be set on the fragment, or getArguments() returns null and this line
        // throws; the flag shows the tip dialog.
        if (getArguments().getBoolean("user_frist")) {
            showTipDialog();
        }

		// Created before any calendar is shown so that showCalendar can attach it to each new
		// calendar fragment.
		calendarListener = new DateSelectListener(this);

		// Cached notes are shown first, and the refresh triggered below replaces them when the
		// server answers.
		loadCachedNotes();

		refreshListView.setRefreshing();// 主动触发下拉动作
	}

    /**
     * Builds a two-button confirm dialog. Only the delete button sends a request, and it carries
     * noteId through DeleteConfirmListener.
     */
    private void showDeleteDialog(String noteId) {
        final Dialog dialog = new Dialog(activity,
                R.style.selectorDialog);

        View view = ResourceHelper.getLayoutInflater().inflate(R.layout.dialog_delete, null, false);
        dialog.setContentView(view);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        Button deleteButton = (Button) view.findViewById(R.id.btn_delete);
        cancelButton.setOnClickListener(new CancelDialogListener(this, dialog));
        deleteButton.setOnClickListener(new DeleteConfirmListener(this, noteId, dialog));
        dialog.show();
    }

	/**
	 * A null or empty list leaves both dates unchanged. Otherwise they come from index 0 and index
	 * size-1, so a 30-note list takes lastDate from its 30th note.
	 */
	private void updateDates(List<NoteData> noteList) {
		if (!NetworkUtils.isCollectionEmpty(noteList)) {
			firstDate = DateUtils.formatDateOnly(noteList.get(0)
					.getCreateDate());
			lastDate = DateUtils.formatDateOnly(noteList.get(
					noteList.size() - 1).getCreateDate());
		}
	}

	/**
	 * A null or empty page is ignored entirely, so the list, the dates and the over-scroll setting
	 * all keep their previous state.
	 */
	final void showNotes(List<NoteData> t, boolean isUp) {
        if (!NetworkUtils.isCollectionEmpty(t)) {
            if (isUp) {
                noteList = t;
            } else {
                noteList.addAll(t);
            }

            updateDates(noteList);
            adapter.setItems(noteList);
            Logger.log("NoteListFragment", "t.size()" + t.size());
            // A page of exactly 30 notes is treated as full and keeps pull-up enabled; a page of
            // 12 turns it off because no further page is expected.
            if (t.size() == 30) {
                refreshListView.setPullToRefreshOverScrollEnabled(true);
            } else {
                refreshListView.setPullToRefreshOverScrollEnabled(false);
            }
        }
	}

	/**
	 * Reads the text cached under the GetNoteList URL and shows it as a full replacement. Any read
	 * or parse error is printed and the list stays as it was.
	 */
	private void loadCachedNotes() {
        try {
            String text = TextCache.readCache(ApiClient.buildUrl("GetNoteList"));

            if (!TextUtils.isEmpty(text)) {
                // NoteListTypeReference gives fastjson the target type NoteListModel for parsing.
                NoteListModel model = JSON.parseObject(text, new NoteListTypeReference(this));
                showNotes(model.getNotes(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

	}

	/**
	 * 重置状态
	 */
	private void resetFlag() {
		firstLoad = true;
	}

	private void setListeners() {
		calendarToggle.setOnClickListener(this);
	}

	/**
	 * Builds a new calendar only when no fragment is tagged "tag" or the tagged one is not
	 * visible; otherwise it does nothing.
	 */
	private void showCalendar() {
		calendarFragment = (CaldroidFragment) getChildFragmentManager()
				.findFragmentByTag("tag");

		if (calendarFragment == null || !calendarFragment.isVisible()) {
			calendarFragment = new CaldroidFragment(
                    activity);

			// The shared current date defaults to today, so the calendar opens on a previously
			// picked day only if one was picked.
			if (CaldroidFragment.currentDate == null)
				CaldroidFragment.currentDate = new Date();

			calendarFragment.setCaldroidListener(calendarListener);
            calendarFragment.setTargetFragment(this, 1);
			FragmentTransaction t = getChildFragmentManager()
					.beginTransaction();

            t.setCustomAnimations(R.anim.calendar_fade_in, R.anim.calendar_fade_out);
			if (!calendarFragment.isAdded()) {
				t.add(R.id.container, calendarFragment, "tag");

			} else

			if (calendarFragment.isDetached()) {
				t.attach(calendarFragment);
			}

			// commitAllowingStateLoss lets the change go through even after the fragment's state
			// has been saved; the change is then not restored with that state.
			t.commitAllowingStateLoss();
		}
	}

    /**
     * Places the tip dialog 250 pixels below the top of the window with no background dimming;
     * tapping either tip image closes it.
     */
    private void showTipDialog() {
        View view = ResourceHelper.getLayoutInflater().inflate(R.layout.dialog_tips, null);
        ImageView tip_1 = (ImageView) view.findViewById(R.id.iv_tip_1);
        ImageView tip_2 = (ImageView) view.findViewById(R.id.iv_tip_2);
        Dialog dialog = new Dialog(activity, R.style.tipsDialog);
        tip_1.setOnClickListener(new FirstTipListener(this, dialog));

        tip_2.setOnClickListener(new SecondTipListener(this, dialog));

        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window
                .getAttributes();
        layoutParams.dimAmount = 0.0F;
        layoutParams.y = 250;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.TOP);
        dialog.show();
    }

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// No date is sent, unlike the pull-up and calendar paths, and isUp true makes the result
		// replace the list.
		NoteApi.getNoteList(UserPrefs.getSid(), null, new NoteListCallback(
				this, true), true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Requests notes from lastDate onward and appends them (isUp false); lastDate is still
		// null if no notes have been shown yet.
		NoteApi.getNoteList(UserPrefs.getSid(), lastDate, new NoteListCallback(
				this, false), false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The order matters: setListeners uses calendarToggle, which is assigned only in
		// initViews.
		resetFlag();
		initViews();
		setListeners();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any return from another screen closes the calendar and resets the toggle state.
		hideCalendar();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_calendar_toggle:

			// calendarVisible decides the action, so a tap after hideCalendar has run always shows
			// the calendar again.
			if (!calendarVisible) {
				showCalendar();
				calendarVisible = true;
			} else {
				hideCalendar();
				calendarVisible = false;
			}

			break;

		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The note is taken from the parent's adapter at the pressed position, not from noteList.
        Adapter listAdapter = parent.getAdapter();
        NoteData noteData = (NoteData) listAdapter.getItem(position);
        String noteId = noteData.getId();
        showDeleteDialog(noteId);
        // Returning false leaves the long press unconsumed, so a normal item click may also be
        // delivered.
        return false;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_note_list, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

        //onDestroy时反注册
        if (EventBus.getDefault().isRegistered(this)) {
            // Pairs with the registration in initViews, so a fragment created again registers
            // afresh.
            EventBus.getDefault().unregister(this);
        }
	}

    /**
     * EventBus calls this for each posted EnabledHolder and reloads the list no matter what the
     * holder contains.
     */
    public void onEvent(EnabledHolder enabledHolder) {
        refreshListView.setRefreshing();// 主动触发下拉动作
    }

    /**
     * Reloads only when the posted flag is true; a false flag is ignored.
     */
    public void onEvent(FlagHolder holder) {
        if (holder.flag) {
            // 主动触发下拉动作
            refreshListView.setRefreshing();
        }
    }

    /**
     * Marks the calendar hidden for the toggle; beyond that, this does nothing when no fragment with
     * the "tag" tag exists. The fragment is removed, not detached.
     */
    final void hideCalendar() {
		calendarFragment = (CaldroidFragment) getChildFragmentManager()
				.findFragmentByTag("tag");
		calendarVisible = false;
		if (calendarFragment != null) {
			FragmentTransaction t = getChildFragmentManager()
					.beginTransaction();
			// Uses the same fade animations as showCalendar, so opening and closing look alike.
			t.setCustomAnimations(R.anim.calendar_fade_in,
					R.anim.calendar_fade_out);
			t.remove(calendarFragment);
			t.commitAllowingStateLoss();
		}
	}

}
