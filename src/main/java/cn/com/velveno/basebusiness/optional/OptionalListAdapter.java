/*
 * Binds a list of OptionalItemEntity rows to a RecyclerView, handing each row to one of seven item
 * providers according to the entity's item type.
 */
package cn.com.velveno.basebusiness.optional;

import androidx.annotation.Nullable;

import cn.com.velveno.basebusiness.optional.provider.ButtonItemProvider;
import cn.com.velveno.basebusiness.optional.provider.CircleAvatarItemProvider;
import cn.com.velveno.basebusiness.optional.provider.HorizontalImageTitleProvider;
import cn.com.velveno.basebusiness.optional.provider.IconifyItemProvider;
import cn.com.velveno.basebusiness.optional.provider.SwitchCompatItemProvider;
import cn.com.velveno.basebusiness.optional.provider.TitleValueItemProvider;
import cn.com.velveno.basebusiness.optional.provider.VerticalImageTitleProvider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class OptionalListAdapter extends MultipleItemRvAdapter<OptionalItemEntity, BaseViewHolder> {

  public OptionalListAdapter(@Nullable List<OptionalItemEntity> data) {
    super(data);
    // This must run after super(data). It sets up the provider delegate and calls
    // registerItemProvider, so without it no provider is registered.
    finishInitialize();
  }

  @Override
  protected int getViewType(OptionalItemEntity bean) {
    // The item type set through the entity's builder decides which registered provider binds the
    // row.
    return bean.getItemType();
  }

  @Override
  public void registerItemProvider() {
    // Each provider is registered once; which item type it handles is defined by the provider
    // itself.
    mProviderDelegate.registerProvider(new TitleValueItemProvider());
    mProviderDelegate.registerProvider(new SwitchCompatItemProvider());
    mProviderDelegate.registerProvider(new IconifyItemProvider());
    mProviderDelegate.registerProvider(new ButtonItemProvider());
    mProviderDelegate.registerProvider(new CircleAvatarItemProvider());
    mProviderDelegate.registerProvider(new VerticalImageTitleProvider());
    mProviderDelegate.registerProvider(new HorizontalImageTitleProvider());
  }

}
