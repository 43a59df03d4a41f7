/*
 * Shows album photos full screen in a swipeable pager, opened from the grid through start() with a
 * photo list and a start index. onCreate runs initData, then initViews, then initListeners: views
 * need the list and index that initData reads, and listeners need the views. When the last page is
 * selected, the page listener calls loadPhotos, and its callback feeds appendPhotos, which moves
 * lastDate and totalCount forward. On leaving through the back button or the back key, any photos
 * loaded here beyond the opening list are posted as a sticky ImageListHolder event, and the grid
 * fragment appends them.
 */
package cc.melvodor.androidapp.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.album.adapter.AlbumImageDetialAapter;
import cc.melvodor.androidapp.base.BaseMelvoDorFragmentActivity;
import cc.melvodor.androidapp.event.ImageListHolder;
import cc.melvodor.androidapp.model.ImageBean;
import cc.melvodor.androidapp.network.AlbumApi;
import cc.melvodor.androidapp.util.CommonUtils;
import cc.melvodor.androidapp.util.DateUtils;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.NetworkUtils;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AlbumPhotoDetialFragmentActivity extends BaseMelvoDorFragmentActivity implements
        View.OnClickListener {

    private RelativeLayout titleBar;

    private ImageView backButton;

    private AlbumImageDetialAapter imageAdapter;

    private ViewPager viewPager;

    private TextView hiddenButton, shareButton;

    private TextView contentView, publishView;

    /**
     * Page to show first, read from the "position" extra with a default of 0.
     */
    private int position;

    private List<ImageBean> initialList;

    private List<ImageBean> currentList;

    /**
     * Page count that the page listener compares against; it starts at the size of the opening
     * list.
     */
    int totalCount;

    /**
     * Date-only form of the last photo's creation date, passed as the cursor for the next load.
     */
    String lastDate;

    LoadingDialog loadingDialog;

    /**
     * Starts true so that reaching the last page can start the first load.
     */
    boolean canLoadMore = true;

    /**
     * The list is copied into a new ArrayList because putParcelableArrayListExtra takes an
     * ArrayList; initData reads the "list_data" and "position" extras back.
     */
    public static void start(Activity activity, List<ImageBean> images, int currentPosition) {
        Intent starter = new Intent(activity, AlbumPhotoDetialFragmentActivity.class);
        starter.putParcelableArrayListExtra("list_data", new ArrayList<ImageBean>(images));
        starter.putExtra("position", currentPosition);
        activity.startActivity(starter);
    }

    /**
     * Depends on loadingDialog, which initViews creates, so it must not run before views are set
     * up.
     */
    void loadPhotos(String time) {
        CommonUtils.showDialog(activity, loadingDialog);
        AlbumApi.getAlbumList(time, new AlbumLoadCallback(this), false);
    }

    void appendPhotos(List<ImageBean> photos) {
        if (!NetworkUtils.isCollectionEmpty(photos)) {
            currentList.addAll(photos);
            updateLastDate(currentList);
            // The size after the append. The page listener compares against it.
            totalCount = currentList.size();
            imageAdapter.setImages(currentList);
            // Keeps the user on the page they were viewing, e.g. with 10 photos and 30 appended
            // the size is 40, and 40 - 30 - 1 = 9 is the old last page.
            viewPager.setCurrentItem(currentList.size() - photos.size() - 1);
        }
    }

    private void updateLastDate(List<ImageBean> photos) {
        if (!NetworkUtils.isCollectionEmpty(photos)) {
            // The cursor is taken from the last element, so the list must end with the photo the
            // next load should continue after.
            lastDate = DateUtils.formatDateOnly(photos.get(photos.size() - 1).getCreateDate());
        }
    }

    /**
     * Relies on initData having already set initialList and position, which the adapter and
     * setCurrentItem use.
     */
    public void initViews() {
        setContentView(R.layout.album_photo_detial_activity);
        shareButton = (TextView) findViewById(R.id.right);
        shareButton.setVisibility(View.GONE);
        backButton = (ImageView) findViewById(R.id.back_btn);
        hiddenButton = (TextView) findViewById(R.id.left);
        titleBar = (RelativeLayout) findViewById(R.id.title_bar);
        viewPager = (ViewPager) findViewById(R.id.image_container);
        shareButton.setTextColor(ResourceHelper.getColor(R.color.title_text_color));
        titleBar.setBackgroundColor(ResourceHelper.getColor(R.color.title_bg_color));
        backButton.setVisibility(View.VISIBLE);
        hiddenButton.setVisibility(View.GONE);
        contentView = (TextView) findViewById(R.id.album_content);
        publishView = (TextView) findViewById(R.id.album_publish);
        contentView.setText(getIntent().getStringExtra("content"));
        publishView.setText(getIntent().getStringExtra("publish"));
        // The adapter starts on initialList; appendPhotos later hands it currentList.
        imageAdapter = new AlbumImageDetialAapter(initialList, viewPager);
        viewPager.setAdapter(imageAdapter);
        viewPager.setCurrentItem(position);

        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setDismissible(false);
    }

    public void initData() {
        currentList = new ArrayList<>();
        this.initialList = getIntent().getParcelableArrayListExtra("list_data");
        // currentList grows with each loaded page; initialList keeps the photos the pager opened with.
        currentList.addAll(initialList);
        this.position = getIntent().getIntExtra("position", 0);

        totalCount = initialList.size();

        Logger.log("AlbumPhotoDetialFragmentActivity", "mCount==" + totalCount);
        updateLastDate(initialList);
    }

    public void initListeners() {
        backButton.setOnClickListener(this);
        hiddenButton.setOnClickListener(this);

        viewPager.setOnPageChangeListener(new AlbumPageListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                // The sizes differ only after loads appended photos; e.g. with 10 opening and 40
                // current photos, subList(10, 40) carries the 30 loaded here, as a view backed by
                // currentList.
                if (initialList.size() != currentList.size()) {
                    // Hands on the photos loaded here, which the grid appends. A sticky post lets a
                    // subscriber that registers later still receive the list.
                    EventBus.getDefault().postSticky(new ImageListHolder(
                            currentList.subList(initialList.size(), currentList.size())));
                }
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
        initListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same hand-off as the back button, so both ways out return the loaded photos to the
            // grid.
            if (initialList.size() != currentList.size()) {
                EventBus.getDefault().postSticky(new ImageListHolder(
                        currentList.subList(initialList.size(), currentList.size())));
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
