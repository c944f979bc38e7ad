/*
 * Feeds a two-level expandable list of complaint categories: each ComplaintBean is a group showing
 * its type name, and its sub-types are the children. Rows are inflated once and reused through
 * holder objects stored as view tags. Tapping a child row's content area forwards the group and
 * child positions to the listener registered with setonClickListener. reFreshData swaps in a new
 * list and redraws.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ComplaintBean;

import java.util.List;

/**
 * @Description: 投诉问题列表
 */
public class ChatComplaintExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Held by reference, not copied. It may be null, in which case getGroupCount reports zero so
     * no other lookups run.
     */
    private List<ComplaintBean> dataEntity;

    public ChatComplaintExpandableAdapter(Context context, List<ComplaintBean> mList) {
        this.context = context;
        this.dataEntity = mList;
    }

    //获取Group个数
    @Override
    public int getGroupCount() {
        return dataEntity == null ? 0 : dataEntity.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are simply their positions within the current list.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each bean's sub-type list must be non-null, since its size is read directly.
        return dataEntity.get(groupPosition).getSubTypes().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns only the type name string, while getChild returns the sub-type object itself.
        return dataEntity.get(groupPosition).getTypeName();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataEntity.get(groupPosition).getSubTypes().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //获取当前父级条目的数据
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentHolder holder = null;
        if (convertView == null) {
            // A new row is built only when no recycled view is offered; the holder saved as its
            // tag lets reused rows skip the findViewById lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_complaint_parent_item, null);
            holder = new ParentHolder();
            //绑定控件id
            holder.tvParent = convertView.findViewById(R.id.tv_parent);
            holder.img_right = convertView.findViewById(R.id.img_right);
            holder.ll_parent_content = convertView.findViewById(R.id.ll_parent_content);
            //设置tag
            convertView.setTag(holder);
        } else {
            //获取tag
            holder = (ParentHolder) convertView.getTag();
        }
        //绑定数据
        holder.tvParent.setText(dataEntity.get(groupPosition).getTypeName());

        // The arrow is set on every bind because rows are recycled: 90 degrees while the group is
        // expanded, 0 when collapsed.
        if(isExpanded){
            holder.img_right.setRotation(90);
        }else{
            holder.img_right.setRotation(0);
        }
        return convertView;
    }

    //获取当前子级条目的数据
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildrenHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_complaint_childrens_item, null);
            holder = new ChildrenHolder();
            //绑定控件id
            holder.tvChild = convertView.findViewById(R.id.tv_child);
            holder.img_child_right = convertView.findViewById(R.id.img_child_right);
            holder.ll_child_content = convertView.findViewById(R.id.ll_child_content);
            //设置tag
            convertView.setTag(holder);
        } else {
            //获取tag
            holder = (ChildrenHolder) convertView.getTag();
        }
        //绑定数据
        holder.tvChild.setText(dataEntity.get(groupPosition).getSubTypes().get(childPosition).getTypeName());

        // A fresh listener is attached on each bind so the captured positions match the row
        // currently shown; onClickListener must be registered before a child row is tapped.
        holder.ll_child_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onChildClickListener(groupPosition, childPosition);
            }
        });
        return convertView;
    }

    //父级Holder
    class ParentHolder {
        TextView tvParent;
        ImageView img_right;
        LinearLayout ll_parent_content;
    }

    //子级Holder
    class ChildrenHolder {
        TextView tvChild;
        ImageView img_child_right;
        LinearLayout ll_child_content;
    }

    public void setonClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Single receiver of child clicks; a later setonClickListener call replaces the earlier one.
     */
    private onClickListener onClickListener;

    public interface onClickListener {
        //点击事件
        void onChildClickListener(int groupPosition, int childPosition);
    }

    /**
     * Replaces the whole backing list and asks the list view to redraw all groups and children.
     */
    public void reFreshData(List<ComplaintBean> dataEntity) {
        this.dataEntity = dataEntity;
        notifyDataSetChanged();
    }
}
