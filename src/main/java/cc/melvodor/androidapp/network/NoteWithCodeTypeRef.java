/*
 * Keeps the NoteWithCode type for fastjson when parsing QR-code notebook lookups.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.note.model.NoteWithCode;

import com.alibaba.fastjson.TypeReference;

class NoteWithCodeTypeRef extends TypeReference<NoteWithCode> {
    NoteWithCodeTypeRef() {
    }
}
