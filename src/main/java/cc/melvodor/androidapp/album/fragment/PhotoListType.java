/*
 * Names AlumModel as the target type for fastjson when AlbumFragment parses its cached album list.
 */
package cc.melvodor.androidapp.album.fragment;

import cc.melvodor.androidapp.model.AlumModel;

import com.alibaba.fastjson.TypeReference;

class PhotoListType extends TypeReference<AlumModel> {

    final AlbumFragment fragment;

    PhotoListType(AlbumFragment fragment) {
        this.fragment = fragment;
    }
}
