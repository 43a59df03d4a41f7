/*
 * fastjson type token for NoteListModel, used when parsing cached note lists; the fragment
 * reference is only stored.
 */
package cc.melvodor.androidapp.note.fragment;

import cc.melvodor.androidapp.model.NoteListModel;

import com.alibaba.fastjson.TypeReference;

class NoteListTypeReference extends TypeReference<NoteListModel> {
    final NoteListFragment fragment;

    NoteListTypeReference(NoteListFragment noteListFragment) {
        fragment = noteListFragment;
    }
}
