/*
 * Takes a note list response and hands the notes to the fragment: isUp true replaces the shown
 * list and false appends a page. Success and failure both end the pull-to-refresh animation.
 */
package cc.melvodor.androidapp.note.fragment;

import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.model.NoteListModel;

class NoteListCallback implements Callback<NoteListModel> {
    final NoteListFragment fragment;
    private boolean isUp;

    public NoteListCallback(NoteListFragment noteListFragment, boolean isUp) {
        fragment = noteListFragment;
        this.isUp = isUp;
    }

    @Override
    public void onSuccess(NoteListModel model) {
        fragment.refreshListView.onRefreshComplete();
        fragment.showNotes(model.getNotes(), isUp);
    }

    @Override
    public void onFailure(Throwable error) {
        fragment.refreshListView.onRefreshComplete();
    }
}
