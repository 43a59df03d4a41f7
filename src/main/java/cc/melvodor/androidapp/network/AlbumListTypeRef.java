/*
 * Subclassing TypeReference keeps AlumModel at runtime so fastjson can parse album lists.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.model.AlumModel;

import com.alibaba.fastjson.TypeReference;

class AlbumListTypeRef extends TypeReference<AlumModel> {
    AlbumListTypeRef() {
    }
}
