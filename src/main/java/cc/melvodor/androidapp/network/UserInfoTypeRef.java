/*
 * Keeps the UserInfo type for fastjson when parsing login responses.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.model.UserInfo;

import com.alibaba.fastjson.TypeReference;

class UserInfoTypeRef extends TypeReference<UserInfo> {
    UserInfoTypeRef() {
    }
}
