/*
 * Tests the card's phone book through option 5, reading back the final state from the test server
 * through held(). It first reads the card's own number and first contact. Editing the number is
 * refused for arrears, then saved once the status is set to 2. A contact is added with its number
 * picked from the phone's contacts, one is renamed, and one is deleted; at the end the server must
 * hold three contacts.
 */
package com.syrorel.educationcloud.ui.schoolcard.communication;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.schoolcard.CardSettingsTest;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The parent sets the card's own number and adds (a number picked from the phone's contacts), renames and deletes contacts of its phone book. */
@RunWith(RobolectricTestRunner.class)
public class CommunicationTest extends CardSettingsTest {

    @Test
    public void thePhoneBookKeepsTheCardsContacts() throws Exception {
        option(5);
        assertEquals("14700001001", app.<TextView>view("tv_schoolcard_phone").getText().toString());
        assertEquals("爸爸", app.<TextView>view("rcv_communication_set", 0, "tv_communication_name").getText().toString());
        app.tap("rl_schoolcard_phone");
        assertTrue("blocked while the card is in arrears", ShadowToast.showedCustomToast(SIM, R.id.tv_title));

        // Only the app's arrears status changes here. held() below shows the server took the new
        // number.
        ArrearsHelper.getInstance().setCurrentStatus(2);
        app.tap("rl_schoolcard_phone").type("edt_phone", "14700001999").tap("but_ok");
        assertEquals("14700001999", held("/v1/student/schoolcard/mobile/STU1001").getJSONObject("data").getString("mobile"));
        assertEquals("14700001999", app.<TextView>view("tv_schoolcard_phone").getText().toString());

        // The title icon opens the add form, and saving it with no name is refused first.
        app.tap("id_title_right_first").tap("tv_communication_save");
        assertTrue(ShadowToast.showedCustomToast("请输入要添加的联系人名字", R.id.tv_title));
        // The picked contact's number has spaces, and the form keeps only the digits: 139 0000
        // 0013 becomes 13900000013.
        app.type("et_communication_name", "舅舅").pickContact("舅舅", "139 0000 0013");
        assertEquals("13900000013", app.<TextView>view("et_communication_phone").getText().toString());
        app.tap("tv_communication_save");
        // Three contacts plus the new one make four rows, with the new one last at row 3.
        assertEquals(4, app.<RecyclerView>view("rcv_communication_set").getAdapter().getItemCount());
        assertEquals("舅舅", row("rcv_communication_set", 3).<TextView>view("rcv_communication_set", 3, "tv_communication_name").getText().toString());

        // Row 1 is renamed through its edit form. Row 2's form is then left through the title
        // icon, which removes it, since the book drops to three and the picked number moves to
        // index 2.
        row("rcv_communication_set", 1).tap("rcv_communication_set", 1, "rt_content").type("et_communication_name", "外婆").tap("tv_communication_save");
        app.tap("rcv_communication_set", 2, "rt_content").tap("id_title_right_first");
        JSONArray book = held("/v1/sys/studtelbooks?studentCode=STU1001").getJSONArray("data");
        assertEquals(3, book.size());
        assertEquals("外婆", book.getJSONObject(0).getString("telName"));
        assertEquals("13900000013", book.getJSONObject(2).getString("tel"));
    }
}
