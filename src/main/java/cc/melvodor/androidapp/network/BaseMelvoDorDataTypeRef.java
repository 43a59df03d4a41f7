/*
 * Keeps the BaseMelvoDorData type for fastjson when parsing head-image update responses.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.model.BaseMelvoDorData;

import com.alibaba.fastjson.TypeReference;

class BaseMelvoDorDataTypeRef extends TypeReference<BaseMelvoDorData> {

    BaseMelvoDorDataTypeRef() {
    }
}
