/*
 * Turns seek bar movement into a milk amount for the nursing fragment. It writes both that
 * fragment's amountValue, which its submit reads, and the visible amount label.
 */
package cc.melvodor.androidapp.publish.fragment;

import android.widget.SeekBar;

class AmountSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PublishNurseFragment fragment;

    AmountSeekBarListener(PublishNurseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // 进度 0~100 换算为 0~300 毫升
            fragment.amountValue = String.valueOf(Math.round(progress * 300 / 100));
            fragment.amountText.setText(Math.round(progress * 300 / 100) + "ML");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
