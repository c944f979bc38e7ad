/*
 * Binds each binding request row: a coloured HTML sentence naming the parent, their relationship
 * and the current student. Below it, the row shows either a status label or the approve and refuse
 * buttons, depending on the audit status.
 */
package com.syrorel.educationcloud.ui.mine.identity;

import android.os.Build;
import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.IdentityReviewBean;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;

public class IdentityReviewAdapter extends BaseQuickAdapter<IdentityReviewBean, BaseViewHolder> {

    // 描述格式
    private String HTML_FORMAT = "<font color=\"#74d2bb\">%1$s</font>申请绑定<font color=\"#74d2bb\">%2$s</font>同学，是否审核通过？";

    public IdentityReviewAdapter(@Nullable List<IdentityReviewBean> data) {
        super(R.layout.item_identity_review, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdentityReviewBean item) {
        // For example, name X with identity 妈妈 becomes "X(妈妈)".
        String parentName = item.getParentName() + "(" + item.getParentIdentity() + ")";
        // The student name comes from the logged-in account, not from the row, so every row names
        // the same student.
        String studentName = AccountHelper.getInstance().getStudentData().getStudent().getStudentName();
        String html = String.format(HTML_FORMAT, parentName, studentName);

        // API 24 added the flags overload; older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            helper.setText(R.id.tv_description, Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            helper.setText(R.id.tv_description, Html.fromHtml(html));
        }

        String auditStatus = item.getAuditStatus();
        // 根据status内容显示不同视图
        if ("1".equals(auditStatus)) {
            // 已同意 显示状态文本，隐藏同意拒绝按钮
            helper.setGone(R.id.tv_status, true);
            helper.setText(R.id.tv_status, "已同意");

            helper.setGone(R.id.bt_refuse, false);
            helper.setGone(R.id.bt_pass, false);
        } else if ("2".equals(auditStatus)) {
            // 已拒绝 显示状态文本，隐藏同意拒绝按钮
            helper.setGone(R.id.tv_status, true);
            helper.setText(R.id.tv_status, "已拒绝");

            helper.setGone(R.id.bt_refuse, false);
            helper.setGone(R.id.bt_pass, false);
        } else {
            // 待审核 显示同意拒绝按钮，隐藏状态文本
            helper.setGone(R.id.tv_status, false);
            helper.setGone(R.id.bt_refuse, true);
            helper.setGone(R.id.bt_pass, true);
        }
        // Both buttons are registered on every row, even when hidden, so the activity's
        // child-click listener receives either button ID.
        helper.addOnClickListener(R.id.bt_refuse);
        helper.addOnClickListener(R.id.bt_pass);
    }
}
