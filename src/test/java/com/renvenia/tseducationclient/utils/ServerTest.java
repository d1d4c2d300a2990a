package com.renvenia.tseducationclient.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.renvenia.tseducationclient.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerTest extends AppTestBase {

    @Test
    public void registerLoginUserInfoPasswordAndVipRoundTrip() throws Exception {
        String phone = newPhone();
        assertEquals("0", call("acttype=1&username=u&password=p1&viptype=t10001&phone=" + phone).getString("resultCode"));
        assertEquals("1", call("acttype=1&username=u&password=p2&viptype=1&phone=" + phone).getString("resultCode"));
        JSONObject login = call("acttype=2&password=p1&phone=" + phone);
        assertEquals("0", login.getString("resultCode"));
        assertEquals("1", call("acttype=2&password=p2&phone=" + phone).getString("resultCode"));
        JSONObject info = call("acttype=3&password=p1&phone=" + phone);
        assertEquals("t10001", info.getString("viptype"));
        assertEquals("欢迎使用创新学习", info.getString("resultMessage"));
        assertEquals(1, info.getInt("filever"));
        assertEquals("1", call("acttype=3&password=p2&phone=" + phone).getString("resultCode"));
        assertEquals("0", call("acttype=4&password=p3&phone=" + phone).getString("resultCode"));
        assertEquals("1", call("acttype=4&password=p3&phone=" + newPhone()).getString("resultCode"));
        assertEquals(login.getString("UserID"), call("acttype=2&password=p3&phone=" + phone).getString("UserID"));
        assertNotEquals("0", call("acttype=8&password=p3&viptype=t10001,t10002&phone=" + phone).getString("resultCode"));
        assertEquals("t10001", call("acttype=3&password=p3&phone=" + phone).getString("viptype"));
    }
}
