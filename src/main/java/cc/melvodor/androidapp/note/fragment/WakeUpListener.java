/*
 * Tap handler for a note row in the adapter. It builds a NotePublish linked to the tapped note's
 * id, with relation value "5" and text made from the stored baby name, and sends it.
 * WakeUpCallback then updates that same NoteData. A null tap is ignored.
 */
package cc.melvodor.androidapp.note.fragment;

import cc.melvodor.androidapp.model.NoteData;
import cc.melvodor.androidapp.model.NotePublish;
import cc.melvodor.androidapp.network.NoteApi;
import cc.melvodor.androidapp.note.adapter.OnNoteClickListener;
import cc.melvodor.androidapp.util.PrefsUtils;

class WakeUpListener implements OnNoteClickListener {
    final NoteListFragment fragment;

    WakeUpListener(NoteListFragment noteListFragment) {
        fragment = noteListFragment;
    }

    @Override
    public void onNoteClick(NoteData data) {
        if (data != null) {
            NotePublish notePublish = new NotePublish();
            notePublish.setmRealationShip(data.getId());
            notePublish.setmNoteRelationShip("5");
            notePublish.setmContent(PrefsUtils.getString("user_babyname") + "睡醒了");
            NoteApi.publishNote(notePublish, new WakeUpCallback(fragment, data));
        }
    }
}
