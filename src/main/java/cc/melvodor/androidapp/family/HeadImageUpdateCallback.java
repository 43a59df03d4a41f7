/*
 * Applies a fetched head image URL to prefs, to the event bus and to the baby info screen's head
 * view.
 */
package cc.melvodor.androidapp.family;

import android.text.TextUtils;

import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.event.StringHolder;
import cc.melvodor.androidapp.model.UserHeadImage;
import cc.melvodor.androidapp.util.ImageLoaderHelper;
import cc.melvodor.androidapp.util.PrefsUtils;

import de.greenrobot.event.EventBus;

class HeadImageUpdateCallback implements Callback<UserHeadImage>{

	final ModifyBabyInfoFragmentActivity activity ;
	
	HeadImageUpdateCallback(ModifyBabyInfoFragmentActivity activity){
		this.activity  = activity;
	}
	@Override
	public void onSuccess(UserHeadImage result) {
		// A null result or an empty URL changes nothing. Otherwise the URL is committed under
		// "user_baby_head", posted as a StringHolder for other subscribers, and then displayed
		// from the pref just written.
		if(result!=null&&!TextUtils.isEmpty(result.getHeadImageURL())){
			PrefsUtils.putValue("user_baby_head", result.getHeadImageURL());
			PrefsUtils.commit();
			EventBus.getDefault().post(new StringHolder(result.getHeadImageURL()));
			ImageLoaderHelper.getInstance().displayImage(PrefsUtils.getString("user_baby_head"), activity.headImageView);
		}
	}

	@Override
	public void onFailure(Throwable error) {
		
	}
}
