/*
 * Binds BlackboardListBean rows for a list. Each row gets a background tint chosen by
 * resource-type group, the label and type name, a choose icon whose image follows isIfChoose, and
 * a per-type icon looked up by name. Taps on a row go to the single MyListener, if one is set,
 * along with the position, the choose icon and whether the type is 0.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.BlackboardListBean;

import java.lang.reflect.Field;
import java.util.List;

public class SweepCodeListAdapter extends BaseQuickAdapter<BlackboardListBean, BaseViewHolder> {
    /**
     * Passed to setGone for the choose icon, so one flag controls that icon on every row.
     */
    private boolean showChoose;
    public SweepCodeListAdapter(@Nullable List<BlackboardListBean> data,boolean showChoose) {
        super(R.layout.item_sweepcode_list, data);
        this.showChoose=showChoose;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BlackboardListBean item) {
        View vTop = helper.getView(R.id.rl_item_top);
        // mutate() gives this row its own drawable state, so setColor does not change other rows
        // that share the background resource. Types outside the listed groups keep whatever color
        // the drawable already had.
        GradientDrawable drawable = (GradientDrawable) vTop.getBackground().mutate();
        if (item.getResourceType() == 9 || item.getResourceType() == 3 || item.getResourceType() == 6 || item.getResourceType() == 8) {
            drawable.setColor(Color.parseColor("#FFE9D8"));
        } else if (item.getResourceType() == 2 || item.getResourceType() == 0) {
            drawable.setColor(Color.parseColor("#DDF5EF"));
        } else if (item.getResourceType() == 1 || item.getResourceType() == 4|| item.getResourceType() == 10) {
            drawable.setColor(Color.parseColor("#DEF1FF"));
        } else if (item.getResourceType() == 5|| item.getResourceType() == 7) {
            drawable.setColor(Color.parseColor("#E3E7FF"));
        }

        helper.setTextColor(R.id.item_name, mContext.getResources().getColor(R.color.black));
        helper.setText(R.id.item_name, item.getLableName());
        helper.setText(R.id.item_type, item.getResourceTypeName());
        helper.setGone(R.id.iv_choose,showChoose);
        // The icon image follows isIfChoose even when showChoose hides the icon.
        if (item.isIfChoose()){
            helper.setImageResource(R.id.iv_choose,R.drawable.bt_choose_on);
        }else {
            helper.setImageResource(R.id.iv_choose,R.drawable.bt_choose_off);
        }
        ImageView v = helper.getView(R.id.item_image);
        // The icon is found by name, for example type 4 looks for "ic_sweepcode_4".
        v.setImageResource(getDrawableId("ic_sweepcode_"+item.getResourceType()));

        // The listener is reattached on every bind. helper.getPosition() is read at click time, so
        // it reflects the row's position when it is tapped.
        helper.getView(R.id.item_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMyListener != null) {
                    // The last argument is true only for resource type 0, which the listener
                    // receives as isFolder.
                    mMyListener.onClick(v, helper.getPosition(),helper.getView(R.id.iv_choose), item.getResourceType()==0);
                }
            }
        });
    }

    private MyListener mMyListener;

    public interface MyListener {
        void onClick(View v, int position, ImageView view, boolean isFolder);
    }

    public void setMyListener(MyListener myListener) {
        mMyListener = myListener;
    }
    /**
     * Reads a static int field of R.drawable by reflection. If no field has this name, or the read
     * fails, it returns 0.
     */
    public int getDrawableId(String name) {
        Class drawa = R.drawable.class;
        Field field = null;
        try {
            field = drawa.getField(name);
            return field.getInt(new R.drawable());
        } catch (Exception e) {
            return 0;
        }
    }
}
