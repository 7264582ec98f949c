/*
 * Checks that the chat bottom-function provider returns, as a JSON array string, one task-list
 * entry for group chats (type 2) and an empty string for every other input tried. The entry's URL
 * carries the chat's contactId as gid, and the title and icon come as resource ids.
 */
package com.nd.sdp.im.assignment.component.provider;

import static org.junit.Assert.assertEquals;

import com.nd.app.factory.xftapp.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssignmentBottomFuncProviderTest {
    private final AssignmentBottomFuncProvider provider = new AssignmentBottomFuncProvider();

    @Test
    public void groupChatGetsTheTaskListOfItsGroup() throws Exception {
        JSONArray items = new JSONArray(provider.getString("{\"type\":2,\"contactId\":\"42\"}"));
        assertEquals(1, items.length());
        JSONObject item = items.getJSONObject(0);
        assertEquals("cmp://com.nd.sdp.component.grouptask/show_list?gid=42", item.getString("url"));
        assertEquals("com.nd.sdp.component.grouptask", item.getString("cmpId"));
        assertEquals(R.string.im_assignment_main_tab_title, item.getInt("title"));
        assertEquals(R.drawable.im_assignment_bottom_func_normal, item.getInt("icon"));
        // A type given as the string "2" still counts as a group chat, and a missing contactId
        // puts gid=0 in the URL.
        String noContact = provider.getString("{\"type\":\"2\"}");
        assertEquals("cmp://com.nd.sdp.component.grouptask/show_list?gid=0",
                new JSONArray(noContact).getJSONObject(0).getString("url"));
    }

    @Test
    public void otherChatsAndBadDataGetNothing() {
        // Type 1, an empty string, null, a missing type and text that is not JSON all give "".
        assertEquals("", provider.getString("{\"type\":1,\"contactId\":\"42\"}"));
        assertEquals("", provider.getString(""));
        assertEquals("", provider.getString(null));
        assertEquals("", provider.getString("{\"contactId\":\"42\"}"));
        assertEquals("", provider.getString("not json"));
    }
}
