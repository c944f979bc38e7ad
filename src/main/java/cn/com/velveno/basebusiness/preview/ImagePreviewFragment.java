/*
 * Shows one or more images as horizontally swiped, page-snapping preview pages with a
 * "current/total" indicator. The newInstance overloads pack the start index, the URL list and,
 * optionally, a view type and token into the arguments bundle. onBindView reads them back and
 * passes type and token on to ImagePreviewAdapter. A scroll listener updates the indicator
 * whenever swiping stops, and getImageUrl reports the URL of the page currently in view.
 */
package cn.com.velveno.basebusiness.preview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.basebusiness.R;
import cn.com.velveno.basebusiness.R2;
import cn.com.velveno.core.base.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 图片预览页
 */
public class ImagePreviewFragment extends BaseFragment {

  /**
   * These keys are written by newInstance and read back in onBindView, so both sides must use the
   * same constant.
   */
  public static final String EXTRA_IMAGE_URLS = "image_urls";
  public static final String EXTRA_IMAGE_INDEX = "image_index";
  public static final String EXTRA_IMAGE_URL = "image_url";
  public static final String EXTRA_IMAGE_TYPE = "image_TYPE";

  private int type;
  public static final String EXTRA_IMAGE_TOKEN = "image_TOKEN";

  private String token;

  @BindView(R2.id.rcv_image_preview)
  PreviewRecyclerView mRcvImagePreview;
  @BindView(R2.id.tv_indicator)
  TextView mTvIndicator;
  ImagePreviewAdapter mAdapter;

  private int position;
  private ArrayList<String> urls;

  public ImagePreviewFragment() {
  }

  /**
   * Wraps the single URL in a one-element ArrayList, since the bundle stores a string ArrayList.
   */
  public static ImagePreviewFragment newInstance(int position, String url) {
    return newInstance(position, new ArrayList<>(Arrays.asList(url)));
  }

  public static ImagePreviewFragment newInstance(int position, ArrayList<String> urls) {
    final Bundle args = new Bundle();
    args.putInt(EXTRA_IMAGE_INDEX, position);
    args.putStringArrayList(EXTRA_IMAGE_URLS, urls);
    final ImagePreviewFragment fragment = new ImagePreviewFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static ImagePreviewFragment newInstance(int position, String url, int type) {
    return newInstance(position, new ArrayList<>(Arrays.asList(url)), type);
  }

  public static ImagePreviewFragment newInstance(int position, ArrayList<String> urls, int type) {
    final Bundle args = new Bundle();
    args.putInt(EXTRA_IMAGE_INDEX, position);
    args.putStringArrayList(EXTRA_IMAGE_URLS, urls);
    args.putInt(EXTRA_IMAGE_TYPE, type);
    final ImagePreviewFragment fragment = new ImagePreviewFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static ImagePreviewFragment newInstance(int position, String url, int type, String token) {
    return newInstance(position, new ArrayList<>(Arrays.asList(url)), type, token);
  }

  public static ImagePreviewFragment newInstance(int position, ArrayList<String> urls, int type, String token) {
    final Bundle args = new Bundle();
    args.putInt(EXTRA_IMAGE_INDEX, position);
    args.putStringArrayList(EXTRA_IMAGE_URLS, urls);
    args.putInt(EXTRA_IMAGE_TYPE, type);
    args.putString(EXTRA_IMAGE_TOKEN, token);
    final ImagePreviewFragment fragment = new ImagePreviewFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Takes the first visible position of the horizontal list as the current page, which with page
   * snapping is the page on screen. Before the list view is bound it returns an empty string.
   */
  public String getImageUrl() {
    if (mRcvImagePreview != null) {
      LinearLayoutManager layoutManager = (LinearLayoutManager) mRcvImagePreview.getLayoutManager();
      return urls.get(layoutManager.findFirstVisibleItemPosition());
    }
    return "";
  }

  @Override
  public Object setLayout() {
    return R.layout.fragment_image_preview;
  }

  @Override
  public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
    Bundle bundle = getArguments();
    position = bundle.getInt(EXTRA_IMAGE_INDEX);
    urls = bundle.getStringArrayList(EXTRA_IMAGE_URLS);
    // getInt falls back to 0 and getString to null when a key is missing. The overloads without a
    // type therefore give type 0, and those without a token give a null token.
    type = bundle.getInt(EXTRA_IMAGE_TYPE);
    token = bundle.getString(EXTRA_IMAGE_TOKEN);
    if(type == 200){
     mRcvImagePreview.setBackgroundColor(getResources().getColor(R.color.white));
    }
    // The adapter is set up once per list view; a later bind of the same view only swaps its data.
    if (mRcvImagePreview.getAdapter() == null) {
      mAdapter = new ImagePreviewAdapter(type, urls,token, new uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener() {
        @Override
        public void onPhotoTap(View view, float x, float y) {
        }
      });
      // The horizontal layout together with the PagerSnapHelper below turns the list into one
      // image per page.
      mRcvImagePreview.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
      mRcvImagePreview.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
          // The text is refreshed only when scrolling settles and shows the 1-based page over the
          // count; for example, the third page of five gives "3/5".
          if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            mTvIndicator.setText((layoutManager.findFirstVisibleItemPosition()+1)+"/" + mAdapter.getItemCount());
          }
        }
      });
      mRcvImagePreview.setAdapter(mAdapter);
      PagerSnapHelper helper = new PagerSnapHelper();
      helper.attachToRecyclerView(mRcvImagePreview);
    } else {
      mAdapter.setNewData(urls);
    }

    // A single image needs no indicator.
    if (urls != null && urls.size() == 1) {
      mTvIndicator.setVisibility(View.GONE);
    }
    // Sets the initial text. When urls is null it reads "0/" plus the adapter count, and with one
    // URL it reads "0/1", though that is hidden. Otherwise it is position + 1; for example,
    // position 2 of 5 gives "3/5".
    mTvIndicator.setText((urls==null ? 0:(urls.size()==1 ? 0:(position+1)))+"/"+mAdapter.getItemCount());
    // Jumps straight to the requested start page.
    mRcvImagePreview.scrollToPosition(position);
  }

}
