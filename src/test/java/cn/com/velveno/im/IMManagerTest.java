package cn.com.velveno.im;

import android.app.Application;
import android.text.SpannableStringBuilder;


import cn.com.velveno.im.message.MessageFactory;
import cn.com.velveno.im.message.TextMessage;
import cn.com.velveno.im.session.ChatSession;

import com.syrorel.educationcloud.util.UnionIMHelper;
import com.tencent.imsdk.IMServer;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J36: a parent's text reaches the other side of the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMManagerTest {

    private static final TIMCallBack NONE = new TIMCallBack() {
        @Override
        public void onError(int code, String desc) {
            throw new AssertionError(code + " " + desc);
        }

        @Override
        public void onSuccess() {
        }
    };

    @Before
    public void setUp() {
        IMServer.reset();
        UnionIMHelper.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void textSentByOneParentIsReadByTheOther() {
        IMManager.loginAccount("P1001", "sig-a", NONE);
        assertTrue(IMManager.isLogin("P1001"));
        TIMConversation toTeacher = IMManager.getConversation(TIMConversationType.C2C, "T2001");
        IMManager.sendMessage(toTeacher, new TextMessage(new SpannableStringBuilder("明天请假")).getMessage());

        IMManager.logoutAccount(NONE);
        IMManager.loginAccount("T2001", "sig-b", NONE);
        TIMConversation fromParent = null;
        for (TIMConversation conversation : IMManager.getConversationList()) {
            if ("P1001".equals(conversation.getPeer())) fromParent = conversation;
        }
        assertNotNull(fromParent);
        assertEquals("明天请假", MessageFactory.getMessage(IMManager.getLastMessage(fromParent)).getSummary());
        assertEquals(1, new ChatSession(fromParent).getUnreadNum());
    }
}
