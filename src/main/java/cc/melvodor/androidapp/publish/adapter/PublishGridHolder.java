/*
 * Builds and fills one publish menu cell. createView inflates the layout and caches its icon,
 * title and mask views. bind must be called after it to set those views from an item.
 */
package cc.melvodor.androidapp.publish.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.publish.model.PublishImageItem;
import cc.melvodor.androidapp.util.ResourceHelper;

class PublishGridHolder {
	ImageView icon;
	TextView title;
	LinearLayout mask;

	final PublishGridAdapter adapter;

	PublishGridHolder(PublishGridAdapter adapter) {
		this.adapter = adapter;
	}
	public View createView() {
		View v = adapter.activity.getLayoutInflater().inflate(
				R.layout.layout_publish_menu_item, null);
		icon = (ImageView) v.findViewById(R.id.img_publish_menu_item_pic);
		title = (TextView) v.findViewById(R.id.txt_publish_menu_item_title);
		mask=(LinearLayout) v.findViewById(R.id.layout_publish_mask);
		return v;
	}

	public void bind(PublishImageItem data) {
		//data.getmStatus()=1使用户不可见
		if (data != null) {
			// Status 1 hides the mask layer; any other status leaves it showing over the cell.
			mask.setVisibility(data.getmStatus()==1?View.INVISIBLE:View.VISIBLE);
			icon.setBackgroundResource(data.getmDrawaleId());
			// The item holds a string resource id, which is resolved to text here.
			title.setText(ResourceHelper.getString(data.getmTitle()));
		}
	}
}
