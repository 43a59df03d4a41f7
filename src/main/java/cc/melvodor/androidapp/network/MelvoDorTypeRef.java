/*
 * Keeps the MelvoDor type for fastjson when parsing note publish responses.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.model.MelvoDor;

import com.alibaba.fastjson.TypeReference;

class MelvoDorTypeRef extends
        TypeReference<MelvoDor> {

    MelvoDorTypeRef() {
    }
}
