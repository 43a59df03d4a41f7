/*
 * Keeps the UserHeadImage type for fastjson when parsing head-image lookup responses.
 */
package cc.melvodor.androidapp.network;

import cc.melvodor.androidapp.model.UserHeadImage;

import com.alibaba.fastjson.TypeReference;

class UserHeadImageTypeRef extends
        TypeReference<UserHeadImage> {

    UserHeadImageTypeRef() {
    }
}
