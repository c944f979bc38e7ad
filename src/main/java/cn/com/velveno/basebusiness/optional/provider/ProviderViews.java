package cn.com.velveno.basebusiness.optional.provider;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.velveno.basebusiness.optional.OptionalItemEntity;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Binding shared by the providers of this package.
 */
final class ProviderViews {

    private ProviderViews() {
    }

    /**
     * Title text; the entity's title colour when one is set (0 keeps the layout's colour).
     */
    static void bindTitle(BaseViewHolder helper, OptionalItemEntity data, int textId) {
        TextView title = helper.getView(textId);
        title.setText(data.getTitle());
        if (data.getTitleColor() != 0) {
            title.setTextColor(data.getTitleColor());
        }
    }

    /**
     * The entity's Drawable when set, otherwise its icon resource (0 clears the image).
     */
    static void bindIcon(BaseViewHolder helper, OptionalItemEntity data, int imageId) {
        ImageView icon = helper.getView(imageId);
        if (data.getDrawable() != null) {
            icon.setImageDrawable(data.getDrawable());
        } else {
            icon.setImageResource(data.getIcon());
        }
    }
}
