/*
 * Robolectric tests that run the app's helpers, adapters and dialog and compare what they produce
 * with exact strings. Uploads are checked on the server's side, by reading back what StubServer
 * stored under uploads/<folder> of the data folder. Adapters are checked by inflating one row and
 * reading one of its TextViews.
 */
package com.renvenia.tseducationclient.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenia.tseducationclient.AppTestBase;
import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.adapter.GroupDetailsAdapter;
import com.renvenia.tseducationclient.adapter.GroupListAdapter;
import com.renvenia.tseducationclient.adapter.PayVipAdapter2;
import com.renvenia.tseducationclient.bean.GroupBean;
import com.renvenia.tseducationclient.bean.GroupDetailsBean;
import com.renvenia.tseducationclient.bean.PayVipBean2;
import com.renvenia.tseducationclient.http.ServiceAPI;
import com.renvenia.tseducationclient.views.SelectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Joins every stored file of the folder into one string so a test can search all uploads at
     * once. File order follows listFiles, which contains checks don't depend on. A folder not yet
     * created gives the empty string, so a check fails, or waitFor keeps polling, instead of
     * throwing.
     */
    private static String uploaded(String folder) throws Exception {
        Path dir = dataDir().resolve("uploads/" + folder);
        if (!Files.isDirectory(dir)) return "";
        StringBuilder all = new StringBuilder();
        for (File f : dir.toFile().listFiles()) {
            all.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
        return all.toString();
    }

    /**
     * Passing null as the recycled view makes the adapter build a fresh row; the throwaway
     * ListView serves only as its parent.
     */
    private String text(android.widget.BaseAdapter adapter, int position, int id) {
        View row = adapter.getView(position, null, new ListView(context));
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void uploadsReachTheServer() throws Exception {
        // The checks below run without waiting, so uploadReg must have finished the upload to
        // test123 before it returns. The multipart body must name listat.txt and hold the id line,
        // which is written with a full-width colon.
        FileUtils.TextToFile(context, "listat.txt", "[]");
        UploadUtils.uploadReg(context);
        assertTrue(uploaded("test123").contains("id：1001001001"));
        assertTrue(uploaded("test123").contains("Content-Disposition: form-data; name=\"file\"; filename=\"listat.txt\""));

        File log = new File(context.getCacheDir(), "run.log");
        Files.write(log.toPath(), "日志内容".getBytes(StandardCharsets.UTF_8));
        // This upload is polled with waitFor instead, so it may finish after the call returns.
        UploadUtils.uploadLogFile(ServiceAPI.BASE_URL + "upload/uploadfile.php?foldername=logs", log.getPath());
        waitFor(() -> uploaded("logs").contains("日志内容"));
    }

    @Test
    public void filledHelpersDecodeReadAndNameFolders() throws Exception {
        assertEquals("[{\"ID\":1}]", DecodeUtils.JiemiData("[{\"ID\":1}]"));
        assertNull(DecodeUtils.JiemiData(null));
        assertTrue(AssetsUtils.getAssetsFileStr(context, "ts_data/list.txt").contains("静夜思"));
        assertTrue(AssetsUtils.getAssetsFile(context, "ts_data/list.txt").get(0).contains("七年级上册"));
        // Both GetUserDIR methods must give the same folder name for small, mid-range and large
        // ids.
        for (int uid : new int[]{1, 1001, 987654}) {
            assertEquals(LoginUtils.GetUserDIR(uid), FileUtils.GetUserDIR(uid));
        }
        assertTrue(FileUtils.GetUserDIR(1001).matches("1001[0-9A-F]+"));
    }

    @Test
    public void libraryAdaptersAndSmallUtilityRules() {
        GroupBean group = new GroupBean();
        group.setName("七年级一班");
        group.setNumber("40");
        assertEquals("群成员(40人)", text(new GroupListAdapter(Collections.singletonList(group), context), 0, R.id.tv_num));

        GroupDetailsBean exam = new GroupDetailsBean();
        exam.setType("1");
        exam.setTitle("古诗测验");
        GroupDetailsBean text = new GroupDetailsBean();
        text.setType("2");
        text.setTitle("静夜思");
        // Type "1" and type "2" pick different title prefixes, each followed by two spaces before
        // the title.
        GroupDetailsAdapter details = new GroupDetailsAdapter(Arrays.asList(exam, text), context);
        assertEquals("(试题)  古诗测验", text(details, 0, R.id.tv_title));
        assertEquals("(课文)  静夜思", text(details, 1, R.id.tv_title));

        // The loop expects the letter before each number to pick the label for the matching
        // vipsig: S10001 marks v10001 as opened by payment, T as tried, lower-case s as opened by
        // sharing and t as trial running. v10005 is absent from the string and gets no label. The
        // share text is "分享" only where money is "0", that is for i = 0.
        LoginUtils.setUserLevel("S10001,T10002,s10003,t10004");
        String[] labels = {"(已通过付费开通)", "(已试用)", "(已通过分享开通)", "(试用中)", ""};
        for (int i = 0; i < labels.length; i++) {
            PayVipBean2 vip = new PayVipBean2();
            vip.setVipsig("v1000" + (i + 1));
            vip.setDetail("功能");
            vip.setMoney(i == 0 ? "0" : "30");
            PayVipAdapter2 adapter = new PayVipAdapter2(Collections.singletonList(vip), context);
            assertEquals("v1000" + (i + 1) + "功能" + labels[i], text(adapter, 0, R.id.tv_title));
            assertEquals(i == 0 ? "分享" : "分享或", text(adapter, 0, R.id.tv_share));
        }

        SelectDialog select = new SelectDialog(context, Arrays.asList("无拼音", "全有拼音"));
        // The list is reached as the first child of the dialog's content view, so this depends on
        // SelectDialog putting its ListView at the root of its layout.
        ListView list = (ListView) ((android.view.ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getCount());
        assertEquals("全有拼音", text((android.widget.BaseAdapter) list.getAdapter(), 1, R.id.tv_title));

        assertTrue(SystemContentUtils.getFixLenthString(6).matches("[0-9A-F]{5}[0-9]{2}[0-9A-F]"));
        assertEquals("108", SystemContentUtils.getVerCode("1900"));
        assertEquals("", SystemContentUtils.getVerCode(""));
        // Duplicates are dropped and first-insertion order is kept. "春" counts as its own entry
        // although "春晓" begins with it, so matching is on whole titles joined with #.
        AuthUtils.insertRead("静夜思");
        AuthUtils.insertRead("静夜思");
        AuthUtils.insertRead("春晓");
        AuthUtils.insertRead("春");
        assertEquals("静夜思#春晓#春", AuthUtils.getReadCount());
        // The same rule holds for texts: "e001" is still added although "e0011" contains it, and
        // only its repeat is dropped.
        AuthUtils.insertTxt("e0011");
        AuthUtils.insertTxt("e001");
        AuthUtils.insertTxt("e001");
        assertEquals("e0011#e001", AuthUtils.getTxtCount());
        // Null values become empty strings and the spaces after the colons go, while the word null
        // inside a string value is left as it is.
        assertEquals("{\"a\":\"\",\"b\":\"New York nullable\"}", GsonUtils.wipeNullStr("{\"a\": null, \"b\": \"New York nullable\"}"));
        LoginUtils.insertAccount("13900000001");
        LoginUtils.insertAccount("13900000001");
        assertEquals("13900000001", LoginUtils.getCurAccount());
        assertEquals("900150983CD24FB0D6963F7D28E17F72", NoteUtils.MD5("abc"));
    }
}
