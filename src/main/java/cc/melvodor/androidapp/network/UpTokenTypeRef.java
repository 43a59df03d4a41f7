/*
 * Keeps the UpToken type for fastjson when parsing device-token update responses.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.model.UpToken;

import com.alibaba.fastjson.TypeReference;

class UpTokenTypeRef extends
        TypeReference<UpToken> {

    UpTokenTypeRef() {
    }
}
