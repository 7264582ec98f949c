/*
 * Checks the maps built by the generated classes G_app_announce, G_en_pages_widgets and
 * G_zhCN_pages_widgets against the components and widgets this app is expected to hold.
 */
package com.nd.smartcan.appfactory.generate;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class GeneratedConfigTest {

    /**
     * Returns the "android" value of the first "native" entry whose "component" map has the given
     * "name", or null when none matches.
     */
    @SuppressWarnings("unchecked")
    private static String nativeClass(Map<String, Object> announce, String name) {
        for (Object o : (List<Object>) announce.get("native")) {
            Map<String, Object> entry = (Map<String, Object>) o;
            if (name.equals(((Map<String, Object>) entry.get("component")).get("name"))) {
                return (String) entry.get("android");
            }
        }
        return null;
    }

    @Test
    public void announceNamesTheComponentsOfThisApp() {
        Map<String, Object> announce = new G_app_announce().createMap();
        // Comparing the printed key set also fixes the map's iteration order, not only which keys
        // it holds.
        assertEquals("[local-h5, native, online-h5]", announce.keySet().toString());
        assertEquals("com.nd.sdp.im.assignment.component.AssignmentComponent", nativeClass(announce, "grouptask"));
        assertEquals("com.nd.photomeet.PhotoMeetComponent", nativeClass(announce, "photomeet"));
    }

    @Test
    public void englishAndChinesePagesHoldTheSameTenWidgets() {
        Map<String, Object> en = new G_en_pages_widgets().createMap();
        Map<String, Object> zh = new G_zhCN_pages_widgets().createMap();
        assertEquals(10, en.size());
        assertEquals(en, zh);
    }
}
