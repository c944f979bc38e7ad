/*
 * Screen for choosing paper settings (subject, grade and difficulty) before building a test.
 * lazyLoad asks the presenter for the subject list of the student's stage and for the difficulty
 * list. Picks made in one reusable drop-down popup land in static fields that CreateTopicAdapter
 * reads to label its rows. Choosing a subject or grade clears the chosen knowledge points and
 * topic types, and a subject choice also requests that subject's grades. onBindView resets the
 * difficulty default each time the screen is bound.
 */
package com.syrorel.educationcloud.ui.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PaperDifficultBean;
import com.syrorel.educationcloud.bean.SelectableBean;
import com.syrorel.educationcloud.bean.SubjectBean;
import com.syrorel.educationcloud.bean.TopicType;
import com.syrorel.educationcloud.bean.TreeData;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.educationcloud.view.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

@Route(path = CreateTopicActivity.path)
public class CreateTopicActivity extends BaseMvpActivity<CreateTopicPresenter> implements CreateTopicView {
    public final static String path = "/CreateTopic/CreateTopicActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_create_topic)
    RecyclerView mRcvCreate;

    /**
     * These static fields are shared by every instance and outlive the activity;
     * CreateTopicAdapter.AttributesView reads the chosen values directly to fill rows 0 to 2.
     */
    public static List<SubjectBean> subjectList;
    public static List<SubjectBean> bookList;
    /**
     * This list is static and is cleared in onBindView, so each activity instance starts from the
     * default entry alone.
     */
    public static List<PaperDifficultBean> difficultList = new ArrayList<>();
    public static SubjectBean chooseSubject;
    public static SubjectBean chooseBook;  //选择年级
    private CustomPopWindow mPopupWindow;
    OptionalItemAdapter optionalItemAdapter;
    ArrayList<TreeData> chooseTreeData = new ArrayList<>();  //选择知识点
    /**
     * Also static; onBindView replaces it with the unrestricted default whose id is -1.
     */
    public static PaperDifficultBean chooseDifficult;    //试卷难度
    ArrayList<TopicType> topicTypeList = new ArrayList<>();  //题型list
    ArrayList<TopicType> topicTypeChooseList = new ArrayList<>();  //选择的题型list
    int chooseKnowledgeType;
    private int topicTypeNumber;
    MyCheckItemChange myCheckItemChange;
    ArrayList<TreeData> rootTreeData;    //知识点列表

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_study_intelligent_paper))
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int index) {
                        // Only action index 0 closes the screen; other indices are ignored.
                        if (index == 0) {
                            finish();
                        }
                    }
                });
        // The default difficulty with id -1 becomes both the current choice and the sole list
        // entry, so row 2 has a value from the start.
        chooseDifficult = new PaperDifficultBean(-1,"不限");
        difficultList.clear();
        difficultList.add(chooseDifficult);
    }

    @Override
    protected CreateTopicPresenter createPresenter() {
        return new CreateTopicPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }


    @Override
    public void lazyLoad() {
        // Loads subjects with the student's stage as parent id and showType 0; a subject pick
        // later reloads with showType 1, which lets showSubject tell the two lists apart.
        mPresenter.getSubject(AccountHelper.getInstance().getStudentData().getStudent().getStage(), 0);
        // Independent of the subject request, so the two responses may arrive in either order.
        mPresenter.getDifficult();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_create_topic;
    }

    @Override
    public void showSubject(List<SubjectBean> subjects, int showType) {

    }

    @Override
    public void showDifficult(List<PaperDifficultBean> difficultBeans) {

    }

    private <T extends SelectableBean> void showPopupWindow(View parentView, List<T> list, int position) {
        // A null or empty list shows nothing and leaves the popup state unchanged.
        if (list == null || list.size() <= 0) {
            return;
        }
        // The popup, adapter and listener are built once and reused; later calls only swap the
        // data and the target row.
        if (mPopupWindow == null) {
            View contentView = LayoutInflater.from(CreateTopicActivity.this).inflate(R.layout.layout_choose_option_popupwindow, null);
            GridView gridView = contentView.findViewById(R.id.gv_optional);
            optionalItemAdapter = new OptionalItemAdapter<T>(CreateTopicActivity.this, list, false);
            myCheckItemChange = new MyCheckItemChange();
            optionalItemAdapter.setOnCheckedChangeListener(myCheckItemChange);
            gridView.setAdapter(optionalItemAdapter);
            mPopupWindow = new CustomPopWindow.PopupWindowBuilder(CreateTopicActivity.this)
                    .setView(contentView)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setBackgroundDim(true)
                    .setBackgroundDimAlpha(125)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .create();
        }
        // Must be set before showing so the pick is applied to the row the popup was opened for: 0
        // subject, 1 grade, 2 difficulty.
        myCheckItemChange.setPosition(position);
        optionalItemAdapter.setDatas(list);
        mPopupWindow.showAsDropDown(parentView);
    }


    /**
     * 选择属性框
     */
    class MyCheckItemChange implements OptionalItemAdapter.OnCheckedItemChangeListener {
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedItemChanged(SelectableBean item) {
            // Dismissed first, so the popup closes for any position; an unmatched position only
            // closes it.
            mPopupWindow.dismiss();
            switch (position) {
                case 0: //学科
                    chooseSubject = (SubjectBean) item;
                    // Knowledge points and topic types depend on the subject, so they are reset
                    // before the grades of the new subject are requested.
                    chooseKnowledgeType = 0; //重置知识点数据
                    if (chooseTreeData != null) {
                        rootTreeData = null;
                        chooseTreeData.clear();
                    }
                    topicTypeChooseList.clear();
                    topicTypeList.clear();
                    // Requests the grades under the chosen subject, passing its dir id as parent
                    // and showType 1.
                    mPresenter.getSubject(Integer.valueOf(chooseSubject.getDirId()), 1);
                    break;
                case 1: //年级
                    chooseBook = (SubjectBean) item;
                    // A grade change resets the same dependent data but requests nothing new.
                    chooseKnowledgeType = 0;//重置知识点数据
                    if (chooseTreeData != null) {
                        rootTreeData = null;
                        chooseTreeData.clear();
                    }
                    topicTypeChooseList.clear();
                    topicTypeList.clear();
                    break;
                case 2: //难度
                    chooseDifficult = (PaperDifficultBean) item;
                    if (chooseTreeData.size() != 0) {
                    } else {
                    }
                    // A difficulty change keeps the knowledge points and clears only the topic
                    // types.
                    topicTypeChooseList.clear();
                    topicTypeList.clear();
                    break;
            }
        }
    }

}
