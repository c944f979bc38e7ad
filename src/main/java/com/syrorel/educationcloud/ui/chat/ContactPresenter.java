/*
 * Loads contacts through the model, prepares them for an alphabet index, and opens a one-to-one
 * chat. Either load method stores the response list, sorts it and rebuilds the index letters and
 * per-letter counts, then passes all three to the view. toChat resolves a school value from the
 * account's bound students and routes to the chat screen.
 */
package com.syrorel.educationcloud.ui.chat;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.android.arouter.facade.Postcard;
import com.tencent.imsdk.TIMConversationType;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.ChatContactBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class ContactPresenter extends BasePresenter<ContactModel, ContactView> {

    /**
     * The most recent server list; it is sorted in place and the same list object is given to the
     * view.
     */
    private List<ChatContactBean> contactList;
    /**
     * Maps each first letter to how many contacts start with it.
     */
    private HashMap<String, Integer> calculation = new HashMap<>();
    /**
     * Distinct first letters in ascending order, used for the index bar.
     */
    private List<String> barList =  new ArrayList<>();

    ContactPresenter(Context context) {
        super(context);
    }

    @Override
    public ContactModel bindModel() {
        return new ContactModel();
    }

    public void getJmsqContactList() {
        mModel.getJmsqContactList(new BaseObserver<UnionAppResponse<List<ChatContactBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<ChatContactBean>> response) {
                contactList = response.getData();
                // Nothing is shown when the server sends no data or the view has been detached.
                if(contactList!=null&&mView!=null) {
                    calculationList();
                    mView.showContactList(contactList,barList,calculation);
                }
            }
        });
    }

    public void getContactList() {
        mModel.getContactList(new BaseObserver<UnionAppResponse<List<ChatContactBean>>>(mContext) {

            @Override
            public void onSuccess(UnionAppResponse<List<ChatContactBean>> response) {
                contactList = response.getData();
                if (contactList != null && mView != null) {
                    calculationList();
                    mView.showContactList(contactList, barList, calculation);
                }
            }
        });
    }

    /**
     * Sorting comes first so the adapter's rows follow the same order as the index letters.
     * Example: first chars "B", "A", "A" give barList [A, B] and, from an empty map, counts A=2,
     * B=1.
     */
    private void calculationList() {
        barList.clear();
        // 排序
        Collections.sort(contactList, new ChatContactBean.ContactComparator());
        // The TreeSet drops duplicate letters and keeps them sorted, so barList needs no further
        // sort.
        TreeSet<String> temp = new TreeSet<>();
        for (ChatContactBean model : contactList) {
            // 取首字母
            String word = model.getNameFirstChar().substring(0, 1);
            // 去重
            temp.add(word);
            // 计数
            calculation.put(word, (calculation.get(word) == null ? 0 : calculation.get(word)) + 1);
        }
        barList.addAll(temp);
    }

    public void toChat(ChatContactBean beans) {

        // Kept as "1" when no bound student's name matches the contact.
        String schoolCode = "1";
        List<BindsBean> bindsBeans= AccountHelper.getInstance().getBindsData();
        for (int i = 0; i < bindsBeans.size(); i++) {
            // The first bound student whose name equals the contact's friend name wins; later
            // matches are ignored.
            if (bindsBeans.get(i).getStudent().getName().equals(beans.getFriendName())) {
                schoolCode = bindsBeans.get(i).getSchoolCardVersion();
                break;
            }
        }
        Postcard postcard = mView.getPostcard("/Chat/ChatActivity");
        // The chat screen reads the conversation type, peer code, peer name and the school value
        // under these keys.
        postcard.withInt("action_type", TIMConversationType.C2C.value());
        postcard.withString("item_code", beans.getFriendCode());
        postcard.withString("item_data", beans.getFriendName());
        postcard.withString("item_list",schoolCode);
        mView.toActivity(postcard, false);
    }
}
