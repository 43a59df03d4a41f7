/*
 * Keeps the NoteRealtionModel type for fastjson when parsing notebook relation list responses.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.model.NoteRealtionModel;

import com.alibaba.fastjson.TypeReference;

class NoteRelationTypeRef extends
        TypeReference<NoteRealtionModel> {

    NoteRelationTypeRef() {
    }
}
