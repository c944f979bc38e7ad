/*
 * Renders wrong-question rows for a RecyclerView and forwards taps, long presses and load-more
 * requests to one OnSItemClickListener. The adapter registers itself for all three events in its
 * constructor, so the caller only supplies the listener through setOnDownItemClickListener. Images
 * are fetched with a bearer token header. The long-click flag decides whether each row shows a
 * selection box, so changing it needs a redraw to take effect.
 */
package com.syrorel.libapppublic.wrongquestion;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.core.imageloader.GlideImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.libapppublic.R;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

import java.util.List;

public class WrongQuestionItemAdapter extends BaseQuickAdapter<WrongQuestionListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Receives every event; it is called without a null check, so it must be set before the list
     * can be tapped or scrolled to the end.
     */
    private OnSItemClickListener listener;
    /**
     * When true each row shows its check box, drawn on or off from the bean's chosen flag.
     */
    private boolean ifLongClick;
    private String token ;
    private boolean isSchoolCard;

    public WrongQuestionItemAdapter(@Nullable List<WrongQuestionListBean> data, boolean ifLongClick, RecyclerView rlWrongQuestionList,String token,boolean isSchoolCard) {
        super(R.layout.fragment_my_wrong_question_list_item, data);
        this.ifLongClick = ifLongClick;
        this.token = token;
        this.isSchoolCard = isSchoolCard;
        setOnItemClickListener(this);
        setOnItemLongClickListener(this);
        setOnLoadMoreListener(this, rlWrongQuestionList);
    }

    public void setOnDownItemClickListener(OnSItemClickListener listener) {
        this.listener = listener;
    }

    public void setLongClick(boolean ifLongClick) {
        // Only stores the flag; rows change once the caller notifies the adapter.
        this.ifLongClick = ifLongClick;
    }

    public boolean getLongClick() {
        return ifLongClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongQuestionListBean item) {
        // setGone(id, true) shows the view. The date label shows the first ten characters of
        // createDate, so a date string shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        if (item.getIsshowtime()) {
            helper.setGone(R.id.time, true);
            helper.setText(R.id.time, item.getCreateDate().substring(0, 10));
        } else {
            helper.setGone(R.id.time, false);
        }

        // The date background is set on every bind, visible or not: the dark shape for the school
        // card and green otherwise.
        if (isSchoolCard) {
            helper.getView(R.id.time).setBackground(mContext.getDrawable(R.drawable.rect_6_dark));
        } else {
            helper.getView(R.id.time).setBackground(mContext.getDrawable(R.drawable.rect_6_green));
        }
        helper.setText(R.id.title, item.getWrongQuestionName());
        // A null or empty path skips the load and clears the image view of a recycled row.
        if (item.getWrongQuestionImgPath() != null&&!item.getWrongQuestionImgPath().equals("")){
            RequestOptions options = GlideImageLoader.SweepCodeRequestOptions();
            // Wrapping the path in a GlideUrl attaches the Authorization header; for example,
            // token abc gives the value "Bearer abc".
            GlideUrl mGlideUrl = new GlideUrl(item.getWrongQuestionImgPath(),
                            new LazyHeaders
                                    .Builder()
                                    .addHeader("Authorization","Bearer "+token)
                                    .build());
            GlideImageLoader.load(mContext,mGlideUrl,(ImageView) helper.getView(R.id.img),options);
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.img));
            ((ImageView) helper.getView(R.id.img)).setImageDrawable(null);
        }
        if (ifLongClick) {
            helper.setGone(R.id.cb, true);
            if (item.isIfChoose()) {
                helper.getView(R.id.cb).setBackgroundResource(R.drawable.bt_choose_on);
            } else {
                helper.getView(R.id.cb).setBackgroundResource(R.drawable.bt_choose_off);
            }
        } else {
            helper.setGone(R.id.cb, false);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        listener.onDownItem(adapter, position);
    }

    @Override
    public void onLoadMoreRequested() {
        listener.onLoadMore();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        listener.onLongClick(position);
        // Returning true consumes the long press so the same touch does not also fire onItemClick.
        return true;
    }


    public interface OnSItemClickListener {
        void onDownItem(BaseQuickAdapter adapter, int position);
        void onLoadMore();
        void onLongClick(int position);
    }
}
