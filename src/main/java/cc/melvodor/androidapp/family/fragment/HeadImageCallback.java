/*
 * Receives the user head image reply for FamilyFragment, caching a non-empty URL in the
 * user_baby_head preference and then displaying it in the fragment's header image.
 */
package cc.melvodor.androidapp.family.fragment;

import android.text.TextUtils;

import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.model.UserHeadImage;
import cc.melvodor.androidapp.util.ImageLoaderHelper;
import cc.melvodor.androidapp.util.PrefsUtils;

class HeadImageCallback implements Callback<UserHeadImage> {
    
    final FamilyFragment fragment;

    HeadImageCallback(FamilyFragment fragment) {
        this.fragment = fragment;
        
    }
    
    
    @Override
    public void onSuccess(UserHeadImage obj) {
        // A null reply or empty URL changes nothing, as does onFailure, so the header keeps the
        // image initViews showed.
        if (obj != null && !TextUtils.isEmpty(obj.getHeadImageURL())) {
            PrefsUtils.putValue("user_baby_head", obj.getHeadImageURL());
            PrefsUtils.commit();
            ImageLoaderHelper.getInstance().displayImageWithDefault(PrefsUtils.getString("user_baby_head"), fragment.babyHeadView);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        
    }
    
}
