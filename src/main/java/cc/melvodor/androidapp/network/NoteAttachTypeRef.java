/*
 * Keeps the NoteAttach type for fastjson when parsing attach-notebook responses.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.note.model.NoteAttach;

import com.alibaba.fastjson.TypeReference;

class NoteAttachTypeRef extends
        TypeReference<NoteAttach> {

    NoteAttachTypeRef() {
    }
}
