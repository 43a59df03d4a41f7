/*
 * Shows a list of image path strings as image cells, inflating a new cell on every call and
 * ignoring convertView. Each entry is either a path handed to the image loader or the literal
 * "gridview", which is drawn as a fixed drawable instead of a loaded image.
 */
package cc.melvodor.androidapp.publish.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.ListAdapter;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.ResourceHelper;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImagePathAdapter extends ListAdapter<String> {

	

	public ImagePathAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImagePathHolder holder = new ImagePathHolder();
		convertView = ResourceHelper.getLayoutInflater().inflate(R.layout.layout_image_item, null);
		holder.image=(ImageView) convertView.findViewById(R.id.select_image);
		String imagePath=getItem(position);
		// TextUtils.equals accepts null, so a null path falls through to the loader branch.
		if(TextUtils.equals(imagePath, "gridview")){
			holder.image.setBackgroundResource(R.drawable.plugin_camera_flag2);
		}else{
			Logger.log("PublishImageAdapter", "imagePath=="+imagePath);
			ImageLoader.getInstance().displayImage(imagePath,holder.image);
		}
		
		return convertView;
	}

}
