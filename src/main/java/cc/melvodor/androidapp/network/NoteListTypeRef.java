/*
 * Keeps the NoteListModel type for fastjson when parsing note list responses.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.model.NoteListModel;

import com.alibaba.fastjson.TypeReference;

class NoteListTypeRef extends
        TypeReference<NoteListModel> {

    NoteListTypeRef() {
    }
}
