/*
 * Fills a photo grid for picking images. Each cell shows a thumbnail loaded with the photo's
 * rotation, plus a check mark that reflects whether the photo's path is in the selected list. When
 * mode is "1" the check mark is hidden and the selection is not consulted. A PhotoLoadingListener
 * falls back to the full image if the thumbnail load fails.
 */
package cc.melvodor.androidapp.publish.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.melvodor.androidapp.R;
import cc.melvodor.androidapp.base.ListAdapter;
import cc.melvodor.androidapp.model.PhotoItem;
import cc.melvodor.androidapp.util.ImageLoaderHelper;
import cc.melvodor.androidapp.util.ImageUtils;
import cc.melvodor.androidapp.util.Logger;
import cc.melvodor.androidapp.util.ResourceHelper;
import cc.melvodor.androidapp.util.UriUtils;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;

public class PhotoAlbumAdapter extends ListAdapter<PhotoItem> {

	private String mode;
    /**
     * Shared by reference with the caller. Membership is tested against each item's full path, so
     * entries must be stored in that form.
     */
    private List<String> selectedPaths;
    
    /**
     * 初始化图片
     * 
     * @param selectedPaths
     */
    public PhotoAlbumAdapter(Context context, List<String> selectedPaths, String mode) {
        this.mode = mode;
        this.selectedPaths = selectedPaths;
    }

    /**
     * 更新已选中的图片
     * 
     * @param selectedPaths
     */
    public void setSelectedPaths(List<String> selectedPaths) {
        // Only swaps the reference; cells change on their next bind, since no data-set
        // notification is sent here.
        this.selectedPaths = selectedPaths;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoHolder holder = null;
        if (convertView == null) {
            holder = new PhotoHolder();
            convertView = ResourceHelper.getLayoutInflater().inflate(R.layout.item_photo_grid, null, false);
            holder.photo = (ImageView) convertView.findViewById(R.id.lg_photo_item_photo);
            holder.check = (ImageView) convertView.findViewById(R.id.lg_photo_item_check);
            convertView.setTag(holder);
        } else {
            holder = (PhotoHolder) convertView.getTag();
        }

        if (TextUtils.equals("1", mode)) {
        	holder.check.setVisibility(View.GONE);
		}else{
			holder.check.setVisibility(View.VISIBLE);
		}
        PhotoItem item = getItem(position);
        if (item != null) {
        	// The thumbnail is looked up by photo ID; if none is found, the empty result is
        	// replaced below by the full image path.
        	String imagePath = ImageUtils.getThumbnailPath(item.getmPhotoID());
            // Rotation is read from the file behind the item's URI and passed to the loader, so it
            // can be applied to the displayed image.
            int curImageRotation = ImageUtils.getImageRotation(UriUtils.getPathFromUri(Uri.parse(item.getmPath())));
            Logger.log("album","imagePath=="+imagePath );
            imagePath = TextUtils.isEmpty(imagePath) ? item.getmPath() : imagePath;
            ImageLoaderHelper.getInstance().displayImageAware(imagePath, new ImageViewAware(holder.photo),curImageRotation,
            		new PhotoLoadingListener(this,item,holder));
            if (!TextUtils.equals("1", mode)) {
                // Runs on every bind, so a recycled cell drops the check state of the photo it
                // showed before.
                holder.check.setSelected(selectedPaths.contains(item.getmPath()));
			}
        }
        return convertView;
    }
}
