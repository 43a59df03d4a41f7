/*
 * Shows the album as a pull-to-refresh grid with date headers. When the activity is created it
 * registers for events, shows the cached first page from TextCache, then starts a refresh. Pulling
 * down fetches from the start and replaces the list; pulling up fetches from lastDate and appends.
 * Every result goes through handleResult, which renumbers header ids, moves the cursor forward and
 * hands the list to the adapter. Photos loaded in the detail screen come back as an
 * ImageListHolder event and are appended the same way, and tapping a cell opens that screen with
 * the full list and the tapped index.
 */
package cc.melvodor.androidapp.album.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.album.AlbumPhotoDetialFragmentActivity;
import cc.melvodor.androidapp.album.adapter.AlbumGridAdapter;
import cc.melvodor.androidapp.base.BaseMelvoDorFragment;
import cc.melvodor.androidapp.event.ImageListHolder;
import cc.melvodor.androidapp.callback.ApiClient;
import cc.melvodor.androidapp.model.AlumModel;
import cc.melvodor.androidapp.model.ImageBean;
import cc.melvodor.androidapp.network.AlbumApi;
import cc.melvodor.androidapp.pulltorefresh.library.PullRefreshListener;
import cc.melvodor.androidapp.pulltorefresh.library.PullToRefreshBase;
import cc.melvodor.androidapp.pulltorefresh.library.PullToRefreshBase.Mode;
import cc.melvodor.androidapp.pulltorefresh.library.PullTorefreshStickyGridView;
import cc.melvodor.androidapp.util.DateUtils;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.NetworkUtils;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.util.TextCache;
import cc.melvodor.androidapp.view.gridview.StickyGridHeadersGridView;

import com.alibaba.fastjson.JSON;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

public class AlbumFragment extends BaseMelvoDorFragment implements AdapterView.OnItemClickListener,
        PullRefreshListener<StickyGridHeadersGridView> {

    private StickyGridHeadersGridView gridView;

    PullTorefreshStickyGridView pullRefreshGrid;

    private TextView shareButton;

    /**
     * After handleResult this is the same list object as cachedPhotos, because assignHeaderIds
     * returns its argument.
     */
    private List<ImageBean> photos;

    private AlbumGridAdapter gridAdapter;

    private String lastDate;

    /**
     * Accumulated photos; initData gives it an empty list so that an append before any refresh has
     * a list to add to.
     */
    private List<ImageBean> cachedPhotos;

    private String tag = "AlbumFragment";

    private boolean hasMore = true;

    private void initViews() {
        // EventBus throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        pullRefreshGrid = (PullTorefreshStickyGridView) findView(R.id.single_sticky_grid);
        pullRefreshGrid.setMode(Mode.BOTH);
        gridView = (StickyGridHeadersGridView) pullRefreshGrid.getRefreshableView();
        gridView.setOnItemClickListener(this);
        pullRefreshGrid.setOnRefreshListener(this);
        pullRefreshGrid.setRefreshing();

        gridAdapter = new AlbumGridAdapter(activity, gridView);
        gridView.setAdapter(gridAdapter);
        shareButton = (TextView) findView(R.id.right);
        shareButton.setText(ResourceHelper.getString(R.string.album_share));
        // Shows cached data before the network answers.
        loadCache();
        pullRefreshGrid.setRefreshing();
    }

    private void updateLastDate(List<ImageBean> photos) {
        if (!NetworkUtils.isCollectionEmpty(photos)) {
            lastDate = DateUtils.formatDateOnly(photos.get(photos.size() - 1).getCreateDate());
        }
    }

    final void handleResult(List<ImageBean> photos, boolean refresh) {
        // An empty or null batch changes nothing, not even the cursor.
        if (!NetworkUtils.isCollectionEmpty(photos)) {
            if (refresh) {
                // A refresh keeps the returned list object itself, so later appends grow that
                // list.
                cachedPhotos = photos;
            } else {
                cachedPhotos.addAll(photos);
            }
            this.photos = assignHeaderIds(cachedPhotos);
            updateLastDate(cachedPhotos);
            gridAdapter.setPhotos(this.photos);
            // Turned on only when this batch holds exactly 30 photos; a batch of 12 turns it off.
            pullRefreshGrid.setPullToRefreshOverScrollEnabled(photos.size() == 30);
        }
    }

    // Photos with the same creation date share one header id, numbered from 1 in list order
    private List<ImageBean> assignHeaderIds(List<ImageBean> photos) {
        // Ids restart at 1 on every call over the whole list, e.g. dates A, A, B, A give ids 1, 1,
        // 2, 1, so appended photos with an earlier date join that date's header.
        HashMap<String, Integer> dateIDs = new HashMap<>();
        ListIterator<ImageBean> it = photos.listIterator();
        int headerId = 1;
        while (it.hasNext()) {
            ImageBean photo = it.next();
            String date = photo.getCreateDate();
            if (!dateIDs.containsKey(date)) {
                photo.setHeaderId(headerId);
                dateIDs.put(date, headerId++);
            } else {
                photo.setHeaderId(dateIDs.get(date));
            }
        }
        return photos;
    }

    private void initData() {
        cachedPhotos = new ArrayList<>();
    }

    private void loadCache() {
        try {
            // The cache is keyed by the GetAlbumList URL; any read or parse error is only printed,
            // and the grid stays as it is.
            String result = TextCache.readCache(ApiClient.buildUrl("GetAlbumList"));
            if (!TextUtils.isEmpty(result)) {
                AlumModel model = JSON.parseObject(result, new PhotoListType(this));
                // Treated as a refresh, so cached data replaces whatever the list held.
                handleResult(model.getPhotos(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<StickyGridHeadersGridView> refreshView) {
        // No cursor is passed, and the true flag in the callback makes the result replace the
        // list.
        AlbumApi.getAlbumList(null, new PhotoCallback(this, true), true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<StickyGridHeadersGridView> refreshView) {
        // Continues after the last loaded photo, and the result is appended.
        AlbumApi.getAlbumList(lastDate, new PhotoCallback(this, false), false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // cachedPhotos must exist before initViews registers for events whose handler appends to
        // it.
        initData();
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.album_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in initViews.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onEvent(ImageListHolder holder) {
        // Appends photos the detail screen loaded, delivered while this fragment is still
        // registered.
        handleResult(holder.images, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.log(tag, "mList===" + photos.size());
        // The index matches because the adapter shows this same list.
        AlbumPhotoDetialFragmentActivity.start(activity, photos, position);
    }

}
