/*
 * Mirrors the checkbox into the nursing fragment's breastMilk flag, which makes its submit send
 * the breast-milk text instead of an amount.
 */
package cc.melvodor.androidapp.publish.fragment;

import android.widget.CompoundButton;

class BreastMilkCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PublishNurseFragment fragment;

    BreastMilkCheckListener(PublishNurseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        fragment.breastMilk = isChecked;
    }
}
