/*
 * Loads chat members through ChatMemberModel, derives a letter index from each member's pinyin,
 * and pushes both to ChatMemberView. It also opens a member's detail screen by position in the
 * list it last loaded. The list, bar list and per-letter counts are shared with the view and
 * rebuilt on every successful load.
 */
package com.syrorel.educationcloud.ui.chat.fragment;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.bean.ChatMemberBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class ChatMemberPresenter extends BasePresenter<ChatMemberModel, ChatMemberView> {

    private List<ChatMemberBean> memberList;
    private HashMap<String, Integer> calculation = new HashMap<>();
    private List<String> barList = new ArrayList<>();

    private static final int DELETE = 0x01;
    private static final int REFRESH_MEMBER = 0x03;

    ChatMemberPresenter(Context context) {
        super(context);
    }

    @Override
    public ChatMemberModel bindModel() {
        return new ChatMemberModel();
    }

    /**
     * 请求群成员列表
     */
    public void getChatMemberList() {
        mModel.getChatMemberList(new BaseObserver<UnionAppResponse<List<ChatMemberBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<ChatMemberBean>> response) {
                // The response list is kept so toMemberDetail can index it later.
                memberList = response.getData();
                // Must run before showChatMemberList so the bar and the counts match memberList.
                calculationList();
                mView.showChatMemberList(memberList, barList, calculation);
                mView.chatMemberList(memberList);
            }
        });
    }

    /**
     * 计算同一类型列表
     */
    private void calculationList() {
        // Both collections are cleared in place rather than replaced, because the view already
        // holds these same instances.
        barList.clear();
        calculation.clear();
        TreeSet<String> tree = new TreeSet<>();
        for (int i = 0; i < memberList.size(); i++) {
            ChatMemberBean memberBean = memberList.get(i);
            String pinYin = memberBean.getPinYin();
            // Each pinyin must be non-empty, because its first character becomes the index letter.
            // An empty or null pinyin throws here.
            String char_ = pinYin.substring(0, 1);
            tree.add(char_);
            // Example: the pinyins "li", "zhang" and "zhao" give tree {l, z}, calculation {l=1,
            // z=2} and barList [l, z], since TreeSet keeps the letters in string order.
            calculation.put(char_, calculation.get(char_) == null ? 1 : calculation.get(char_) + 1);
        }
        barList.addAll(tree);
    }

    public void toMemberDetail(int position) {
        Postcard postcard = mView.getPostcard("/MemberDetail/MemberDetailActivity");
        // position indexes memberList, the list from the most recent load.
        postcard.withSerializable("item_data", memberList.get(position));
        postcard.withInt("action_type", 2);
        mView.toActivity(postcard, false);
    }
}
