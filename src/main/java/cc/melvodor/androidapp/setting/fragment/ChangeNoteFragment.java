/*
 * Supplies a fragment whose whole view is the inflated change-note layout; attachToRoot is false
 * so the inflater returns the view without adding it to the container.
 */
package cc.melvodor.androidapp.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.BaseMelvoDorFragment;

public class ChangeNoteFragment extends BaseMelvoDorFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_note, container, false);
    }
}
