/*
 * RecyclerView adapter for the create-topic screen with a fixed five rows. Rows 0 to 2 are
 * attribute rows whose values come from the activity's static chosen subject, grade and
 * difficulty, with a placeholder shown when a choice is null. Tapping such a row forwards its
 * position and view to an optional listener. Row 3 is typed for knowledge points and row 4 for
 * topic type counts.
 */
package com.syrorel.educationcloud.ui.test;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrorel.educationcloud.R;

public class CreateTopicAdapter extends RecyclerView.Adapter {

    private CreateTopicActivity createTopicActivity;
    private LayoutInflater inflater;
    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int ATTRIBUTES_CHOOSE = 1;  // 属性选择
    private final int KNOWLEDGE_CHOOSE = 2;   // 知识点选择
    private final int TOPIC_TYPE_NUMBER_CHOOSE = 3;   // 题型数量选择
    private OnMyClickListener mListener = null;

    /**
     * Callback for taps on attribute rows; position is 0 for subject, 1 for grade, 2 for
     * difficulty.
     */
    public interface OnMyClickListener {
        void onAttrClick(int position, View v);
    }

    public void setOnMyClickListener(OnMyClickListener listener) {
        mListener = listener;
    }

    public CreateTopicAdapter(CreateTopicActivity createTopicActivity) {
        this.createTopicActivity = createTopicActivity;
        this.inflater = LayoutInflater.from(this.createTopicActivity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Only the attribute view type gets a holder built from the item layout.
        switch (viewType) {
            case ATTRIBUTES_CHOOSE:
                View attributesView = inflater.inflate(R.layout.item_createtopic_att, parent, false);
                viewHolder = new AttributesView(attributesView);
                break;

            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binds attribute holders only; other holders are left untouched.
        if (holder instanceof AttributesView) {
            ((AttributesView) holder).setData(position);
        }
    }

    class AttributesView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_attributes_name)
        TextView tv_attributes_name;
        @BindView(R.id.tv_attributes_value)
        TextView tv_attributes_value;
        @BindView(R.id.rl_attributes)
        RelativeLayout rl_attributes;

        public AttributesView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void setData(final int position) {
            // Position picks both the label and the static choice that fills the value; an
            // unmatched position keeps the old text but still gets a click listener.
            switch (position) {
                case 0:
                    tv_attributes_name.setText("学科");
                    if (CreateTopicActivity.chooseSubject != null) {
                        tv_attributes_value.setText(CreateTopicActivity.chooseSubject.getDirName());
                    } else {
                        tv_attributes_value.setText("暂无");
                    }
                    break;
                case 1:
                    tv_attributes_name.setText("年级");
                    if (CreateTopicActivity.chooseBook != null) {
                        tv_attributes_value.setText(CreateTopicActivity.chooseBook.getDirName());
                    } else {
                        tv_attributes_value.setText("暂无");
                    }
                    break;
                case 2:
                    tv_attributes_name.setText("试卷难度");
                    if (CreateTopicActivity.chooseDifficult != null) {
                        tv_attributes_value.setText(CreateTopicActivity.chooseDifficult.getDifficultName());
                    } else {
                        tv_attributes_value.setText("暂无");
                    }
                    break;
            }
            // A new listener is set on every bind so the captured position matches the row now
            // shown.
            rl_attributes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps do nothing.
                    if (mListener != null) {
                        mListener.onAttrClick(position, v);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 give type 1, position 3 gives 2, and position 4 gives 3.
        if (position < 3) {
            return ATTRIBUTES_CHOOSE;
        } else if (position == 3) {
            return KNOWLEDGE_CHOOSE;
        } else {
            return TOPIC_TYPE_NUMBER_CHOOSE;
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on any list data.
        return 5;
    }
}
