/*
 * Keeps the NoteBookQR type for fastjson when parsing notebook QR-code responses.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.model.NoteBookQR;

import com.alibaba.fastjson.TypeReference;

class NoteBookQrTypeRef extends
        TypeReference<NoteBookQR> {

    NoteBookQrTypeRef() {
    }
}
