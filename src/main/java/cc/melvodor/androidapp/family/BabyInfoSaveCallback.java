/*
 * Runs after ImageUploader.submitImage succeeds. The upload's result is not read; instead a fresh
 * head image URL is fetched and handed to HeadImageUpdateCallback for the same screen.
 */
package cc.melvodor.androidapp.family;

import cc.melvodor.androidapp.callback.Callback;
import cc.melvodor.androidapp.model.BaseMelvoDorData;
import cc.melvodor.androidapp.network.ProfileApi;

class BabyInfoSaveCallback implements Callback<BaseMelvoDorData>{

	final ModifyBabyInfoFragmentActivity activity ;
	BabyInfoSaveCallback(ModifyBabyInfoFragmentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(BaseMelvoDorData result) {
		ProfileApi.getUserHeadImage(new HeadImageUpdateCallback(activity));
	}

	@Override
	public void onFailure(Throwable error) {
		
	}
}
