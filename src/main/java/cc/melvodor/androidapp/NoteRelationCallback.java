/*
 * Receives the note-relation reply requested by MainActivity and saves the relations to UserPrefs;
 * failures are ignored.
 */
package cc.melvodor.androidapp;

import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.util.NetworkUtils;
import cc.melvodor.androidapp.util.UserPrefs;
import cc.melvodor.androidapp.model.NoteRealtionModel;

class NoteRelationCallback implements Callback<NoteRealtionModel> {

    final MainActivity activity;

    NoteRelationCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NoteRealtionModel model) {
        // An empty or missing list is not saved, so relations stored earlier are not overwritten
        // by an empty reply.
        if (!NetworkUtils.isCollectionEmpty(model.getRelations()))
            UserPrefs.saveNoteRelations(model.getRelations());
    }

    @Override
    public void onFailure(Throwable failure) {

    }
}
