/*
 * Fragment that inflates publish_weight_fragment as its view and then runs initViews, initData and
 * initListeners in that order once the host activity is created.
 */
package cc.melvodor.androidapp.publish.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragment;

public class PublishWeightFragment extends BaseMelvoDorFragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initData();
        initListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.publish_weight_fragment, container, false);
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void initListeners() {
    }
}
