/*
 * Handles the reply to a wake-up note. When the server returns a positive note id, it shows a
 * toast, sets the tapped note's status to 1, replaces its text with the baby name plus a fixed
 * phrase and redraws the list. A zero or negative id and failures change nothing.
 */
package cc.melvodor.androidapp.note.fragment;

import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.model.MelvoDor;
import cc.melvodor.androidapp.model.NoteData;
import cc.melvodor.androidapp.util.PrefsUtils;
import cc.melvodor.androidapp.util.ToastUtils;

class WakeUpCallback implements Callback<MelvoDor> {
    final NoteListFragment fragment;
    private NoteData noteData;

    public WakeUpCallback(NoteListFragment noteListFragment, NoteData noteData) {
        fragment = noteListFragment;
        this.noteData = noteData;
    }

    @Override
    public void onSuccess(MelvoDor note) {
        if (note.getNoteId() > 0) {
            ToastUtils.showToast("更新成功");
            noteData.setNoteStatus(1);
            noteData.setNoteText(PrefsUtils.getString("user_babyname") + "开始睡觉觉了");
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Throwable error) {
    }
}
