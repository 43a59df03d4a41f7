/*
 * Keeps the NoteDelete type for fastjson when parsing note deletion responses.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.model.NoteDelete;

import com.alibaba.fastjson.TypeReference;

class NoteDeleteTypeRef extends
        TypeReference<NoteDelete> {

    NoteDeleteTypeRef() {
    }
}
