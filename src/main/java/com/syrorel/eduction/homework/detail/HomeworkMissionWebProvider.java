/*
 * Binds the homework-detail header row: subject, type and status labels with their colours, title,
 * publish and deadline times cut to minutes, the requirement text, and two grids built from the
 * description annexes. It also loads a bundled HTML page into MyWebView, and HomeworkWebViewClient
 * pushes the item's homeworkWebInfo into that page once it has loaded. The block inside rl is
 * folded by ExpandLayout when it measures taller than FOLD_HEIGHT or isOut is set. A posted
 * measurement or a web-view click sends RELATIVE_LAYOUT_FINISH, and the handler makes the fold
 * decision. The views and flags live in provider fields, so they follow whichever item was bound
 * last.
 */
package com.syrorel.eduction.homework.detail;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.divider.SpacesItemDecoration;
import cn.com.velveno.core.utils.CheckUtil;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.HomeworkBaseInfo;
import com.syrorel.eduction.homework.bean.JobAnnexVOS;
import com.syrorel.eduction.homework.bean.TaskDetailItemBean;
import com.syrorel.eduction.homework.uitls.FileTypeUtils;
import com.syrorel.eduction.homework.view.ExpandLayout;
import com.syrorel.eduction.homework.view.MyWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业详情页 作业基础信息适配器
 */
public class HomeworkMissionWebProvider extends BaseItemProvider<TaskDetailItemBean, BaseViewHolder> {
    /**
     * These view references, measuredHeight and isOut are overwritten on every convert call, so
     * the handler and the click callbacks act on the most recently bound item.
     */
    private ExpandLayout expand;
    /**
     * Compared with rl's measured height in pixels to decide whether to fold, and also passed to
     * initExpand as the collapsed height.
     */
    private static final int FOLD_HEIGHT = 780;
    /**
     * Message code that the handler matches on once rl has been measured.
     */
    private static final int RELATIVE_LAYOUT_FINISH = 521;
    private RelativeLayout rl_open, rl_close;
    private RelativeLayout rl;
    private int measuredHeight;
    /**
     * Set on the first fold and never cleared in this class, so initExpand runs at most once per
     * provider instance, however many messages arrive later.
     */
    private boolean INITED;
    /**
     * 是否是课外作业
     */
    private boolean isOut;
    /**
     * Chooses the asset page and the before-class label's drawable and colour.
     */
    private boolean isSchoolCard;
    private String token;
    HomeworkDetailOptionListener optionListener;

    public HomeworkMissionWebProvider(HomeworkDetailOptionListener optionListener, boolean isSchoolCard, String token) {
        this.optionListener = optionListener;
        this.isSchoolCard = isSchoolCard;
        this.token = token;
    }

    @Override
    public int viewType() {
        // Must equal the type the owning multi-type adapter reports for the items this provider
        // binds.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_homework_mission_web;
    }

    /**
     * Keeps the annexes whose format maps to type "1" or "2" and writes that type back onto the
     * shared JobAnnexVOS objects, because fileOpen later reads it from the clicked item.
     */
    private void initStudentResource(RecyclerView rcv_homework_resource, List<JobAnnexVOS> descriptionAnnexVOS) {
        List<JobAnnexVOS> attachmentVOS = new ArrayList<>();
        for (int i = 0; i < descriptionAnnexVOS.size(); i++) {
            String resourceStyle = FileTypeUtils.formatToType(descriptionAnnexVOS.get(i).getResourceFormat());
            if ("1".equals(resourceStyle) || "2".equals(resourceStyle)) {
                descriptionAnnexVOS.get(i).setType(resourceStyle);
                attachmentVOS.add(descriptionAnnexVOS.get(i));
            }
        }
        rcv_homework_resource.setLayoutManager(new GridLayoutManager(mContext, 4));
        DescriptionResourceAdapter adapter = new DescriptionResourceAdapter(attachmentVOS, token);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobAnnexVOS item = (JobAnnexVOS) adapter.getItem(position);
                // 防止快速点击;
                if (!ButCommonUtils.isFastDoubleClick()) {
                    // Stops any recitation started from the record grid before a file is opened.
                    optionListener.stopRecitation();
                    optionListener.fileOpen(item.getResourceId(), item.getPreviewPath(), "2", item.getType());
                }
            }
        });
        // A recycled view already carries the decoration from an earlier bind, so it is removed
        // first to keep a single 5dp spacing instead of stacking another one on each bind.
        if (rcv_homework_resource.getItemDecorationCount() > 0) {
            rcv_homework_resource.removeItemDecorationAt(0);
        }
        rcv_homework_resource.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(mContext, 5),
                ScreenUtil.dip2px(mContext, 5)));
        rcv_homework_resource.setAdapter(adapter);
    }

    /**
     * Same filtering as initStudentResource, but only type "3" annexes are kept, and they go into
     * a three-column grid.
     */
    private void initRecordResource(RecyclerView rcv_homework_record, List<JobAnnexVOS> descriptionAnnexVOS) {
        List<JobAnnexVOS> adds = new ArrayList<>();
        for (int i = 0; i < descriptionAnnexVOS.size(); i++) {
            String resourceStyle = FileTypeUtils.formatToType(descriptionAnnexVOS.get(i).getResourceFormat());
            if ("3".equals(resourceStyle)) {
                descriptionAnnexVOS.get(i).setType(resourceStyle);
                adds.add(descriptionAnnexVOS.get(i));
            }
        }
        rcv_homework_record.setLayoutManager(new GridLayoutManager(mContext, 3));
        DescriptionRecordAdapter adapter = new DescriptionRecordAdapter(adds);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looked up inside the clicked cell so playRecitation can animate that cell's
                // icon; the cast needs the icon's drawable to be an AnimationDrawable.
                ImageView iv_recitation = view.findViewById(R.id.iv_recitation);
                JobAnnexVOS item = (JobAnnexVOS) adapter.getItem(position);
                // 防止快速点击;
                if (!ButCommonUtils.isFastDoubleClick()) {
                    optionListener.playRecitation(true, item.getResourceId(), item.getPreviewPath(),
                            (AnimationDrawable) iv_recitation.getDrawable());
                }
            }
        });
        if (rcv_homework_record.getItemDecorationCount() > 0) {
            rcv_homework_record.removeItemDecorationAt(0);
        }
        rcv_homework_record.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(mContext, 5),
                ScreenUtil.dip2px(mContext, 5)));
        rcv_homework_record.setAdapter(adapter);
    }

    @Override
    public void convert(BaseViewHolder helper, TaskDetailItemBean data, int position) {
        HomeworkBaseInfo baseInfo = data.getBaseInfo();
        // True for jobType 1 or whenever JobAnnexVOSList has entries, and either case makes the
        // handler fold whatever the measured height is.
        isOut = baseInfo.jobType == 1 || CheckUtil.isNotEmpty(data.getJobAnnexVOSList());
        ((TextView) helper.getView(R.id.tv_homework_subject)).setText(baseInfo.subjectName);
        // 作业类型
        TextView tv_homework_type = helper.getView(R.id.tv_homework_type);
        // Only types 1, 3 and 5 set the label; any other value leaves its text and style as the
        // layout or an earlier bind left them.
        if (baseInfo.jobType == 1) { // 课前作业
            tv_homework_type.setText("课前作业");
            tv_homework_type.setBackgroundResource(!isSchoolCard ? R.drawable.white_with_stroke_before_class : R.drawable.white_with_stroke_before_class_schoolcard);
            tv_homework_type.setTextColor(Color.parseColor(!isSchoolCard ? "#74d2bb" : "#61D094"));
        } else if (baseInfo.jobType == 3) { // 课后作业
            tv_homework_type.setText("课后作业");
            tv_homework_type.setBackgroundResource(R.drawable.white_with_stroke_after_class);
            tv_homework_type.setTextColor(Color.parseColor("#30C8E9"));
        } else if (baseInfo.jobType == 5) { // 分层练习
            tv_homework_type.setText("分层练习");
            tv_homework_type.setBackgroundResource(R.drawable.white_with_stroke_layered);
            tv_homework_type.setTextColor(Color.parseColor("#5293FF"));
        }
        // 作业状态
        TextView tv_homework_status = helper.getView(R.id.tv_homework_status);
        // -1未完成1已完成2待完成3待补交
        String jobStatusStr = "";
        // Grey with empty text is the fallback for a jobStatus outside the four listed values.
        String color = "#B6B6B6";
        if (baseInfo.jobStatus == -1) {
            jobStatusStr = "未完成";
            color = "#B6B6B6";
        } else if (baseInfo.jobStatus == 1) {
            jobStatusStr = "已完成";
            color = "#75D1B6";
        } else if (baseInfo.jobStatus == 2) {
            jobStatusStr = "待完成";
            color = "#FF8D69";
        } else if (baseInfo.jobStatus == 3) {
            jobStatusStr = "待补交";
            color = "#FFBF31";
        }
        tv_homework_status.setTextColor(Color.parseColor(color));
        tv_homework_status.setText(jobStatusStr);
        ((TextView) helper.getView(R.id.tv_homework_title)).setText(baseInfo.name);
        ((TextView) helper.getView(R.id.tv_homework_end_date))
                .setText("截止时间：" + DateUtil.handlerTimeToTime(baseInfo.endDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        ((TextView) helper.getView(R.id.tv_homework_publish_date))
                .setText("发布时间：" + DateUtil.handlerTimeToTime(baseInfo.publishDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        // 作业要求
        TextView tv_content = helper.getView(R.id.tv_content);
        if (CheckUtil.isNotEmpty(baseInfo.description)) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(baseInfo.description);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        // 描述说明
        if (CheckUtil.isNotEmpty(baseInfo.descriptionAnnexVOS)) {
            // Both grids read the same list and each keeps only its own types; for example, one
            // type "3" annex and two type "1" annexes give one record cell and two resource cells.
            // An empty list leaves both grids untouched.
            initRecordResource(helper.getView(R.id.rcv_homework_record), baseInfo.descriptionAnnexVOS);
            initStudentResource(helper.getView(R.id.rcv_homework_resource), baseInfo.descriptionAnnexVOS);
        }
        // Bundled page that receives the homework data; which page is used depends on
        // isSchoolCard.
        String webUrl = !isSchoolCard ? "file:///android_asset/ClassNCNTaskBaseInfo.html" : "file:///android_asset/NCNTaskBaseInfo.html";
        MyWebView web_homework_info = helper.getView(R.id.web_homework_info);
        // A new client is attached on every bind, carrying this item's homeworkWebInfo serialized
        // to JSON; it calls the page's onload with that data after loading, which is why
        // JavaScript is enabled below.
        web_homework_info.setWebViewClient(new HomeworkWebViewClient(web_homework_info, data.getBaseInfo().homeworkWebInfo));
        web_homework_info.setWebChromeClient(new WebChromeClient());
        web_homework_info.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = web_homework_info.getSettings();
        settings.setAllowFileAccess(false);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        web_homework_info.setHapticFeedbackEnabled(false);
        // Loading the page is what triggers onPageFinished, and with it the data injection.
        web_homework_info.loadUrl(webUrl);
        // 重写以下接口，使webview高度适应
        web_homework_info.setonClickCallBack(new MyWebView.onClickCallBack() {
            @Override
            public void onClick(int position) {
                measuredHeight = rl.getMeasuredHeight();
                handler.sendEmptyMessage(RELATIVE_LAYOUT_FINISH);
            }
        });
        // Assigned after the click callback is set, which works because the callback reads rl only
        // when a click arrives.
        rl = helper.getView(R.id.rl);
        rl_open = helper.getView(R.id.rl_open);
        expand = helper.getView(R.id.expand);
        rl_close = helper.getView(R.id.rl_close);
        // Posting defers the measurement until after layout, so getMeasuredHeight returns the
        // laid-out height instead of 0 for a freshly bound view.
        rl.post(new Runnable() {
            @Override
            public void run() {
                measuredHeight = rl.getMeasuredHeight();
                // 测量完毕后，通知handler
                // 根据是否为课前作业来隐藏收起功能栏;
                int jobType = data.getBaseInfo().jobType;
                if (jobType != 1) {
                    handler.sendEmptyMessage(RELATIVE_LAYOUT_FINISH);
                }
            }
        });
        rl_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expand.toggleExpand();
            }
        });
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expand.toggleExpand();
            }
        });
        expand.setAnimationDuration(300);
        // Keeps exactly one of rl_open and rl_close visible, matching the expanded state.
        expand.setOnToggleExpandListener(new ExpandLayout.OnToggleExpandListener() {
            @Override
            public void onToggleExpand(boolean isExpanded) {
                if (isExpanded) {// 打开
                    rl_close.setVisibility(View.VISIBLE);
                    rl_open.setVisibility(View.GONE);
                } else {// 关闭
                    rl_close.setVisibility(View.GONE);
                    rl_open.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == RELATIVE_LAYOUT_FINISH) {
                // Example: a measuredHeight of 900 is above 780, so the first message collapses
                // expand to 780 and shows rl_open; a height of 500 with isOut false hides rl_open
                // instead.
                if (measuredHeight > FOLD_HEIGHT || isOut) { //需要折叠
                    if (!INITED) {
                        INITED = true;
                        expand.initExpand(false, FOLD_HEIGHT);
                        rl_open.setVisibility(View.VISIBLE);
                    }
                } else {//不需要折叠
                    rl_open.setVisibility(View.GONE);
                }

            }
        }
    };
}
