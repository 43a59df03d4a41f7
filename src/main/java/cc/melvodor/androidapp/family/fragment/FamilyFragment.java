/*
 * Shows the family settings screen: a header with the baby's name and head image, then six
 * relation rows whose joined state comes from stored preferences. onActivityCreated runs its steps
 * in a required order: build the models, create the views and adapter, then attach listeners. The
 * head image is shown first from the cached preference URL, refreshed by a network call through
 * HeadImageCallback, and redrawn whenever a StringHolder event arrives on EventBus.
 */
package cc.melvodor.androidapp.family.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragment;
import cc.melvodor.androidapp.event.StringHolder;
import cc.melvodor.androidapp.family.ModifyBabyInfoFragmentActivity;
import cc.melvodor.androidapp.family.adapter.FamilyAdapter;
import cc.melvodor.androidapp.family.model.FamilyModel;
import cc.melvodor.androidapp.network.ProfileApi;
import cc.melvodor.androidapp.pulltorefresh.library.PullToRefreshBase.Mode;
import cc.melvodor.androidapp.pulltorefresh.library.PullToRefreshListView;
import cc.melvodor.androidapp.util.ImageLoaderHelper;
import cc.melvodor.androidapp.util.PrefsUtils;
import cc.melvodor.androidapp.util.ResourceHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FamilyFragment extends BaseMelvoDorFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView titleView;
    private PullToRefreshListView pullToRefreshList;
    private ListView listView;
    private FamilyAdapter adapter;
    private View headerView;
    
    private List<FamilyModel> models;
    /**
     * Package-private because HeadImageCallback writes the downloaded image into it directly.
     */
    ImageView babyHeadView;
    private TextView babyNameView;
    private TextView infoView;
    private RelativeLayout babyInfoLayout;
    private void initViews() {
        // The isRegistered check keeps a repeated onActivityCreated from registering this
        // subscriber a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        
        titleView = (TextView) findView(R.id.base_header_center_text);
        titleView.setText(ResourceHelper.getString(R.string.personal_family_setting));
        
        pullToRefreshList = (PullToRefreshListView) findView(R.id.family_list);
        // Pulling is disabled, so the widget serves only as a container for its inner ListView.
        pullToRefreshList.setMode(Mode.DISABLED);
        listView = pullToRefreshList.getRefreshableView();
        
        headerView = ResourceHelper.getLayoutInflater().inflate(R.layout.fragment_family_header, null);
        
        // The header is added before setAdapter, which older ListView versions require; it also
        // takes position 0 in the list.
        listView.addHeaderView(headerView);
        babyHeadView = (ImageView) headerView.findViewById(R.id.baby_head);
        babyNameView = (TextView) headerView.findViewById(R.id.baby_name);
        infoView = (TextView) headerView.findViewById(R.id.baby_info);
        babyInfoLayout = (RelativeLayout) headerView.findViewById(R.id.baby_container_rl);
        
        adapter = new FamilyAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        adapter.setItems(models);
        babyNameView.setText(PrefsUtils.getString("user_babyname"));
        
        ProfileApi.getUserHeadImage(new HeadImageCallback(this));

        // An empty or missing stored URL skips loading and leaves the view as inflated.
        if (!TextUtils.isEmpty(PrefsUtils.getStringOrDefault("user_baby_head", ""))) {
            ImageLoaderHelper.getInstance().displayImage(PrefsUtils.getString("user_baby_head"), babyHeadView);
        }
    }
    
    /**
     * Builds the row for one relation id: the id becomes the relation string later sent to the QR
     * code screen, and the join flag is true only when the matching stored int equals 1, with a
     * missing key read as 0. For example, user_bind_mother stored as 1 makes id 1 a joined row;
     * stored as 0 or absent, that row shows the join button. Ids outside 0 to 5 get no label and
     * keep the model's default join value of true.
     */
    private FamilyModel createModel(int id) {
        FamilyModel model = new FamilyModel();
        model.setmRelation(id+"");
        
        switch (id) {
            case 0:
                model.setmUserChenHu("爸爸");
                model.setmIsJoin(PrefsUtils.getInt("user_bind_father", 0) == 1 ? true :false);
                break;
            case 1:
                model.setmUserChenHu("妈妈");
                model.setmIsJoin(PrefsUtils.getInt("user_bind_mother", 0) == 1 ? true :false);
                break;
            case 2:
                model.setmUserChenHu("爷爷");
                model.setmIsJoin(PrefsUtils.getInt("user_bind_grandpa", 0) == 1 ? true :false);
                break;
            case 3:
                model.setmUserChenHu("奶奶");
                model.setmIsJoin(PrefsUtils.getInt("user_bind_grangma", 0) == 1 ? true :false);
                break;
            case 4:
                model.setmUserChenHu("姥爷");
                model.setmIsJoin(PrefsUtils.getInt("user_bind_grandfather", 0) == 1 ? true :false);
                break;
            case 5:
                model.setmUserChenHu("姥姥");
                model.setmIsJoin(PrefsUtils.getInt("user_bind_grandmother", 0) == 1 ? true :false);
                break;
            default:
                break;
        }
        
        return model;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_family, container, false);
    }
    
    private void loadModels() {
        
        buildModels();
        
    }
    
    private void bindListeners() {
        
        babyInfoLayout.setOnClickListener(this);
        
    }
    
    private void buildModels() {
        
        models = new ArrayList<FamilyModel>();
        
        // Always six models, ids 0 to 5 in order, so each adapter position matches its relation
        // id.
        for(int i = 0; i < 6;i++) {
            models.add(createModel(i));
        }
        
    }
    
    
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bindListeners must follow initViews because babyInfoLayout is only assigned there;
        // initViews in turn needs the models built by loadModels.
        loadModels();
        initViews();
        bindListeners();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
    @Override
    public void onClick(View v) {
        
        switch (v.getId()) {
            case R.id.baby_container_rl:
                // Passes the name currently displayed in the header, which initViews read from the
                // user_babyname preference.
                ModifyBabyInfoFragmentActivity.start(activity,babyNameView.getText().toString());
                break;
        
            default:
                break;
        }
    }
    
    
    /**
     * Any StringHolder event triggers a reload from the user_baby_head preference; the holder's
     * content is not read.
     */
    public void onEvent(StringHolder holder){
        if (!TextUtils.isEmpty(PrefsUtils.getStringOrDefault("user_baby_head", ""))) {
            ImageLoaderHelper.getInstance().displayImage(PrefsUtils.getString("user_baby_head"), babyHeadView);
        }
    }
}
