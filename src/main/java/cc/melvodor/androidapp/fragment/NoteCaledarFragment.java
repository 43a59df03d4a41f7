/*
 * Fragment with no behavior of its own; every lifecycle step, including view creation, is left to
 * BaseMelvoDorFragment.
 */
package cc.melvodor.androidapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.melvodor.androidapp.base.BaseMelvoDorFragment;

public class NoteCaledarFragment extends BaseMelvoDorFragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
}
