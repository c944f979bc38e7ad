/*
 * Shows a list of PendPicBean images as horizontal pages, with an "n/total" indicator, starting at
 * a given index. newInstance puts the index and list into the arguments, and onBindView reads them
 * back. onBindView then wires PreviewRecyclerView with ImagePreviewAdapter, a PagerSnapHelper and
 * a scroll listener that updates the indicator and position each time scrolling stops. getIndex
 * and getImageUrl let callers read the current page, and both rely on state set in onBindView.
 */
package com.syrorel.educationcloud.ui.grow.preview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.core.base.fragments.BaseFragment;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PendPicBean;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and onBindView: the list travels under EXTRA_IMAGE_URLS
     * and the start index under EXTRA_IMAGE_INDEX.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";


    @BindView(R.id.rcv_image_preview)
    PreviewRecyclerView mRcvImagePreview;
    @BindView(R.id.tv_indicator)
    TextView mTvIndicator;

    ImagePreviewAdapter mAdapter;
    private int position;
    private ArrayList<PendPicBean> pendPicBeans;

    public static ImagePreviewFragment newInstance(int position, ArrayList<PendPicBean> pendPicBeans) {

        Bundle args = new Bundle();
        args.putInt(EXTRA_IMAGE_INDEX, position);
        // The list travels as a Serializable ArrayList, so its elements must also be serializable
        // when the bundle is written out.
        args.putSerializable(EXTRA_IMAGE_URLS, pendPicBeans);
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns "" before the view is bound. Otherwise it returns the preview path of the first
     * visible item, which with the snap helper is the page on screen.
     */
    public String getImageUrl() {
        String url = "";
        if (mRcvImagePreview != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRcvImagePreview.getLayoutManager();
            url = pendPicBeans.get(layoutManager.findFirstVisibleItemPosition()).getPreviewPath();

        }

        return url;
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_sweepcode_image_preview;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        //如果需要直接在初始化方法中获取数据就可以选择使用 Bundle bundle = getArguments();
        Bundle bundle = getArguments();
        // A missing index key reads as 0, so the preview then opens on the first image.
        position = bundle.getInt(EXTRA_IMAGE_INDEX);
        pendPicBeans = (ArrayList<PendPicBean>) bundle.getSerializable(EXTRA_IMAGE_URLS);


        // The layout manager, scroll listener and snap helper are set up once per list view. On a
        // later bind of the same view only the data is replaced, so none of them are attached twice.
        if (mRcvImagePreview.getAdapter() == null) {
            mAdapter = new ImagePreviewAdapter(pendPicBeans, new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                }
            });
            mRcvImagePreview.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            mRcvImagePreview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Runs only once the list settles, so the indicator changes once per page flip
                    // and not during a drag. For example, landing on the third of five images
                    // shows "3/5" and sets position to 2.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        mTvIndicator.setText((layoutManager.findFirstVisibleItemPosition() + 1) + "/" + mAdapter.getItemCount());
                        position = layoutManager.findFirstVisibleItemPosition();
                        mRcvImagePreview.scrollToPosition(position);
                    }
                }
            });
            mRcvImagePreview.setAdapter(mAdapter);
            PagerSnapHelper helper = new PagerSnapHelper();
            helper.attachToRecyclerView(mRcvImagePreview);
        } else {
            mAdapter.setNewData(pendPicBeans);
        }
        // A single image hides the indicator and leaves the count at 0. With more images the shown
        // index is 1-based, so position 1 of 4 gives "2/4". A null list also keeps 0.
        int currPosition = 0;
        if (pendPicBeans != null) {
            if (pendPicBeans.size() == 1) {
                mTvIndicator.setVisibility(View.GONE);
            } else {
                currPosition = position + 1;
            }
        }
        mTvIndicator.setText(currPosition + "/" + mAdapter.getItemCount());
        // Opens on the requested page without animating through the ones before it.
        mRcvImagePreview.scrollToPosition(position);
    }


    /**
     * The last settled page index, or the starting index if the user hasn't scrolled yet.
     */
    public int getIndex() {
        return position;
    }
}
