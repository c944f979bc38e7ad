/*
 * Holds the member list shown by AddMemberActivity, together with its letter index, selection
 * count and mode flags, and changes them when the activity calls in. Loads and server searches
 * replace memberList and rebuild barList and calculation before pushing all three to the view;
 * local search filters without changing them. Multi-select state lives on each ChatMemberBean's
 * check flag. itemTouch, changeAllChoose and touchRight keep chooseNumber in step with those
 * flags. Friend requests go through addMemberList, whose success resets the selection and sets
 * adding, so the activity knows to request a refresh on exit.
 */
package com.syrorel.educationcloud.ui.chat;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.bean.ChatMemberBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.CheckUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class AddMemberPresenter extends BasePresenter<AddMemberModel, AddMemberView> {

    /**
     * Null until the first load or server search; touchRight, changeAllChoose and addChooseMember
     * read it directly.
     */
    private List<ChatMemberBean> memberList;
    /**
     * Maps each first letter to how many members start with it; barList holds the distinct letters
     * in sorted order.
     */
    private HashMap<String, Integer> calculation = new HashMap<>();
    private List<String> barList = new ArrayList<>();

    private boolean showMultiple = false;
    /**
     * Toggled by changeAllChoose rather than read from the items, so it can differ from checks set
     * one by one.
     */
    private boolean allChoose = false;
    private boolean adding;
    /**
     * Adjusted by each toggle rather than recounted from the items.
     */
    private int chooseNumber = 0;

    AddMemberPresenter(Context context) {
        super(context);
    }

    @Override
    public AddMemberModel bindModel() {
        return new AddMemberModel();
    }

    public void getClassMemberList() {
        mModel.getClassMemberList(new BaseObserver<UnionAppResponse<List<ChatMemberBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<ChatMemberBean>> response) {
                memberList = response.getData();
                calculationList();
                mView.showClassMemberList(memberList, barList, calculation);
            }
        });
    }

    private void calculationList() {
        // The same two objects are refilled in place on every rebuild, so the old contents must be
        // cleared first.
        barList.clear();
        calculation.clear();
        TreeSet<String> treeSet = new TreeSet<>();
        for (ChatMemberBean memberBean : memberList) {
            String pinYin = memberBean.getPinYin();
            // Each member's pinyin must be non-null and non-empty; its first character is used as
            // it is, with no case change.
            String firstUpper = pinYin.substring(0, 1);
            treeSet.add(firstUpper);

            // Example: pinyins Li, Liu and Wang give calculation {L=2, W=1}, and after the TreeSet
            // sorts and drops repeats, barList [L, W].
            calculation.put(firstUpper, calculation.get(firstUpper) == null ? 1 : (calculation.get(firstUpper) + 1));
        }
        barList.addAll(treeSet);
    }

    /**
     * 翻转多选模式，
     */
    public void touchRight() {
        showMultiple = !showMultiple;
        // Entering multi-select clears every check and the count; leaving keeps the checks as they
        // are.
        if (showMultiple) {
            // 开启多选
            chooseNumber = 0;
            for (ChatMemberBean memberBean : memberList) {
                memberBean.setCheck(false);
            }
        }
        mView.setChooseNumber(chooseNumber, memberList.size());
        // Row add actions are shown only while multi-select is off.
        mView.changeAdapterStatus(showMultiple, !showMultiple);
    }

    public void itemTouch(ChatMemberBean memberBean, int position) {
        // 如果是多选模式，翻转选中状态
        if (showMultiple) {
            // Example: with 2 of 5 chosen, tapping an unchecked row checks it and the label moves
            // to 3 of 5.
            memberBean.setCheck(!memberBean.isCheck());
            if (memberBean.isCheck()) {
                chooseNumber++;
            } else {
                chooseNumber--;
            }
            mView.setChooseNumber(chooseNumber, memberList.size());
            // 刷新指定位置条目
            mView.notifyItemPosition(position);
        } else {
            // 跳转成员详情
            Postcard postcard = mView.getPostcard("/MemberDetail/MemberDetailActivity");
            // The detail page receives the bean as a serializable extra under item_data.
            postcard.withSerializable("item_data", memberBean);
            mView.toActivity(postcard, false);
        }
    }

    public void changeAllChoose() {
        allChoose = !allChoose;
        for (ChatMemberBean memberBean : memberList) {
            memberBean.setCheck(allChoose);
        }
        if (allChoose) {
            // Select-all counts the whole stored list, not a filtered search result.
            chooseNumber = memberList.size();
        } else {
            chooseNumber = 0;
        }
        mView.setChooseNumber(chooseNumber, memberList.size());
        // 刷新数据
        mView.notifyData();
    }

    public void addMember(ChatMemberBean chatMemberBean) {
        // 添加好友
        List<ChatMemberBean> list = new ArrayList<>();
        list.add(chatMemberBean);
        // A single row add goes through the same request path as a batch.
        addMemberList(list);
    }

    public void addChooseMember() {
        // Collects checked members from the stored list; with none checked, only a prompt is shown
        // and no request is sent.
        List<ChatMemberBean> list = new ArrayList<>();
        for (ChatMemberBean memberBean : memberList) {
            if (memberBean.isCheck()) {
                list.add(memberBean);
            }
        }
        // 添加多个好友
        if (list.size() > 0) {
            addMemberList(list);
        } else {
            mView.showPromptMessage("请先选择好友");
        }
    }

    public void addMemberList(List<ChatMemberBean> list) {
        mModel.addMember(list, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                mView.showPromptMessage("已发送好友申请");
                // 是否更新列表
                adding = true;
                // 更改全选状态
                allChoose = true;
                // Setting allChoose to true first makes changeAllChoose flip it to false, which
                // unchecks every member and sets the count to 0.
                changeAllChoose();
            }
        });
    }

    public void search(String person) {
        // An empty query restores the stored list with its index. Otherwise, members whose name
        // contains the text are shown without letter index or counts. Matching is case-sensitive,
        // and memberList itself is not changed.
        if (person.length() == 0) {
            mView.showClassMemberList(memberList, barList, calculation);
        } else {
            List<ChatMemberBean> list = new ArrayList<>();
            for (ChatMemberBean memberBean : memberList) {
                if (memberBean.getName().contains(person)) {
                    list.add(memberBean);
                }
            }
            mView.showClassMemberList(list, new ArrayList<>(), new HashMap<>());
        }
    }

    /**
     * 搜索列表
     *
     * @param person 搜索信息
     */
    public void searchClassMemberList(String person) {

        // Skips the whole call when no view is attached.
        if (mView == null) {
            return;
        }

        // 有搜索内容时调用接口搜索，否则清空列表
        if (CheckUtil.isNotEmpty(person)) {
            mModel.searchClassMemberList(person, new BaseObserver<UnionAppResponse<List<ChatMemberBean>>>(mContext) {
                @Override
                public void onSuccess(UnionAppResponse<List<ChatMemberBean>> response) {
                    memberList = response.getData();
                    calculationList();
                    mView.showClassMemberList(memberList, barList, calculation);
                }
            });
        } else {
            // An empty query empties the list, creating it if no search has run yet, so the view
            // shows nothing until a non-empty search returns.
            if (memberList == null) {
                memberList = new ArrayList<>();
            }
            memberList.clear();
            calculationList();
            mView.showClassMemberList(memberList, barList, calculation);
        }


    }

    public boolean getAdding() {
        // True after at least one successful friend request made through this presenter.
        return adding;
    }
}
