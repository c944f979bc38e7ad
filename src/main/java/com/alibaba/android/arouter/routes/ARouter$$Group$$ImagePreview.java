/*
 * Registers ImagePreviewActivity as an ACTIVITY route in the caller's atlas, declaring four
 * parameters: action_type, image_url, image_index and image_urls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.preview.ImagePreviewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ImagePreview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // action_type and image_index share code 3, image_url has code 8, and image_urls has code 9,
    // so the single and plural URL names are declared with different codes.
    atlas.put("/ImagePreview/ImagePreviewActivity", RouteMeta.build(RouteType.ACTIVITY, ImagePreviewActivity.class, "/imagepreview/imagepreviewactivity", "imagepreview", new HashMap<String, Integer>() {{put("action_type", 3); put("image_url", 8); put("image_index", 3); put("image_urls", 9); }}, -1, -2147483648));
  }
}
