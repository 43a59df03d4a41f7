/*
 * Keeps the UserGetVerifyCode type for fastjson when parsing verification-code responses.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.model.UserGetVerifyCode;

import com.alibaba.fastjson.TypeReference;

class VerifyCodeTypeRef extends
        TypeReference<UserGetVerifyCode> {

    VerifyCodeTypeRef() {
    }
}
