/*
 * Shows a grid of media items where each cell loads its picture with Glide and is sorted into
 * image or video by whether BitmapFactory can read bitmap bounds from the file. Two providers are
 * registered: a single-span one and the item provider of view type 1 that draws each cell. Cells
 * judged not to be images show the length label and pass the provider, item and holder to a task
 * started through RxUtil.create. Every cell shows a selection icon picked from the item's selected
 * flag.
 */
package flc.ast.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pop.lerong.R;

import media.MediaItem;
import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.RxUtil;

public class ImgAndVideoItemAdapter extends StkProviderMultiAdapter<MediaItem> {
    public ImgAndVideoItemAdapter() {
        addItemProvider(new StkSingleSpanProvider(125));
        addItemProvider(new ImgAndVideoItemProvider());
    }

    public class ImgAndVideoItemProvider extends ItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_img_and_video_item;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            // Every item reaching this provider must be a MediaItem, or the cast throws
            // ClassCastException.
            final MediaItem mediaItem = (MediaItem)o;
            Glide.with(getContext()).load(mediaItem.path)
                    .into((ImageView) holder.getView(R.id.ivIAVIItemImg));
            // Decode only the bounds to tell images from videos
            boolean isImg = true;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(mediaItem.path, options);
                // When BitmapFactory cannot parse a file it leaves outWidth and outHeight at -1,
                // so a video path lands here and is treated as not an image.
                if (options.outWidth <= 0 || options.outHeight <= 0) {
                    isImg = false;
                }
            } catch (Exception e) {
                isImg = false;
            }
            View videoLength = holder.getView(R.id.tvIAVIItemLength);
            if (isImg) {
                videoLength.setVisibility(View.GONE);
            } else {
                videoLength.setVisibility(View.VISIBLE);
                RxUtil.create(new ImgAndVideoItemCheckTask(this, mediaItem, holder));
            }
            holder.getView(R.id.ivIAVIItemSel).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.ivIAVIItemSel, mediaItem.selected ?
                    R.drawable.aweixuanz1 : R.drawable.aweixuanzhong);
        }
    }
}
