/*
 * Keeps the NoteNew type for fastjson when parsing new-notebook responses.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.note.model.NoteNew;

import com.alibaba.fastjson.TypeReference;

class NoteNewTypeRef extends
        TypeReference<NoteNew> {

    NoteNewTypeRef() {
    }
}
