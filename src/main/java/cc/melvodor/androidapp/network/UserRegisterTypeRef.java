/*
 * Keeps the UserRegister type for fastjson when parsing registration responses.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.model.UserRegister;

import com.alibaba.fastjson.TypeReference;

class UserRegisterTypeRef extends
        TypeReference<UserRegister> {

    UserRegisterTypeRef() {
    }
}
