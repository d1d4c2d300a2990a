/*
 * Exercises the article side of the app against the stub server's list and article files. It
 * covers the subject, book and article lists on the main tab, search, the two reader screens,
 * their label layout, pinyin modes, notes and clipboard actions. It also covers the reading
 * setting that picks a reader, and the order in which FileUtils looks for data. The list reader
 * gets a JSON array of articles plus a position, and tests wait for its content view to turn
 * visible before inspecting it, because the article text arrives asynchronously.
 */
package com.renvenia.tseducationclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.renvenia.tseducationclient.AppTestBase;
import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.utils.AuthUtils;
import com.renvenia.tseducationclient.utils.FileUtils;
import com.renvenia.tseducationclient.utils.LoginUtils;
import com.renvenia.tseducationclient.utils.NoteUtils;
import com.renvenia.tseducationclient.utils.PinYinUtils;
import com.renvenia.tseducationclient.utils.VersionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest extends AppTestBase {
    /**
     * Entries shaped as the article list holds them; FN names the server file, so a001-1 is read
     * from a001.txt, as the records check shows.
     */
    static final String ART1 = "{\"FN\":\"a001-1\",\"AR\":\"\",\"ID\":\"1\",\"art_name\":\"静夜思\",\"remark\":\"李白\"}";
    static final String ART2 = "{\"FN\":\"a002-1\",\"AR\":\"\",\"ID\":\"2\",\"art_name\":\"春晓\",\"remark\":\"孟浩然\"}";
    /**
     * The first line of the first article's translation, used to check section content and
     * dialogs.
     */
    static final String YIWEN1 = "明亮的月光洒在床前，好像地上泛起了一层霜。";

    private static ArticleDetailsActivity openReader() {
        ArticleDetailsActivity reader = start(ArticleDetailsActivity.class, new Intent()
                .putExtra("data", "[" + ART1 + "," + ART2 + "]").putExtra("position", 0));
        // The tests treat labelReg turning visible as the sign that the article has loaded.
        waitFor(() -> reader.labelReg.getVisibility() == View.VISIBLE);
        return reader;
    }

    private static Dialog tapLabel(ArticleDetailsActivity reader, int index) {
        click(reader.labelReg.getChildAt(index));
        // Each tap opens a new dialog, so the latest dialog belongs to this label.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void articleTabListsSubjectsBooksAndArticlesFromTheServer() {
        MainActivity main = start(MainActivity.class, new Intent());
        View view = main.arFragment.getView();
        GridView subjects = (GridView) view.findViewById(R.id.gv_subject);
        ListView books = (ListView) view.findViewById(R.id.lv_book);
        ListView articles = (ListView) view.findViewById(R.id.lv_article);
        // Waits for the subject and book lists to arrive before any item is clicked.
        settle();
        clickItem(books, 0);
        assertEquals(2, articles.getCount());
        assertEquals(2, subjects.getCount());
        // Only the first subject row shows its tv_lines view.
        assertEquals(View.VISIBLE, subjects.getAdapter().getView(0, null, subjects).findViewById(R.id.tv_lines).getVisibility());
        assertEquals(View.GONE, subjects.getAdapter().getView(1, null, subjects).findViewById(R.id.tv_lines).getVisibility());
        assertEquals("春晓", text(articles.getAdapter().getView(1, null, articles), R.id.tv_title));
        assertEquals("孟浩然", text(articles.getAdapter().getView(1, null, articles), R.id.tv_author));

        clickItem(articles, 1);
        Intent reader = nextStarted(main);
        assertEquals(ArticleDetailsActivity.class.getName(), reader.getComponent().getClassName());
        // The reader gets the whole article list as data, plus the tapped position, here 1 for the
        // second article.
        assertEquals(1, reader.getIntExtra("position", -1));
        assertTrue(reader.getStringExtra("data").contains("a002-1"));

        click(view.findViewById(R.id.btn_search));
        Intent search = nextStarted(main);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getStringExtra("data").contains("bookList"));

        // The second subject has no books in the stub data, so both lists become empty.
        clickItem(subjects, 1);
        assertEquals(0, books.getCount());
        assertEquals(0, articles.getCount());
    }

    @Test
    public void searchMatchesNameOrRemarkAndOpensTheReader() throws Exception {
        String list = new String(Files.readAllBytes(dataDir().resolve("publicfiles/list.txt")), StandardCharsets.UTF_8);
        SearchActivity search = start(SearchActivity.class, new Intent().putExtra("data", list));
        // Empty input is refused. The author text in remark finds one article, an unknown text
        // toasts and empties the list, and part of a name also matches.
        click(search.btnSearch);
        assertEquals("输入内容不得为空", toast());
        search.edtContent.setText("孟浩然");
        click(search.btnSearch);
        assertEquals(1, search.listview.getCount());
        search.edtContent.setText("没有这篇");
        click(search.btnSearch);
        assertEquals("暂无内容", toast());
        assertEquals(0, search.listview.getCount());
        search.edtContent.setText("静夜");
        click(search.btnSearch);
        clickItem(search.listview, 0);
        Intent reader = nextStarted(search);
        assertEquals(ArticleDetailsActivity.class.getName(), reader.getComponent().getClassName());
        assertTrue(reader.getStringExtra("data").contains("静夜思"));
    }

    @Test
    public void readerShowsArticleSectionsNotesCopiesAndMovesThroughTheList() throws Exception {
        // Logged in so that the server records each read against this phone.
        String phone = loginAs("");
        ArticleDetailsActivity reader = openReader();
        assertEquals("静夜思", reader.tvTitle.getText().toString());
        assertEquals("静夜思", reader.centerTv.getText().toString());

        // Grid item 0 opens the translation section; item 3 has no content, so only a toast
        // appears and no activity starts.
        clickItem(reader.gvMain, 0);
        Intent section = nextStarted(reader);
        assertEquals(ArticleDetailsTransActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("译文", section.getStringExtra("title"));
        assertTrue(section.getStringExtra("content").startsWith(YIWEN1 + "\n"));
        clickItem(reader.gvMain, 3);
        assertEquals("暂无内容", toast());
        assertNull(nextStarted(reader));

        // Label 1 is the first character of the first line. Its dialog offers to save a note with
        // the original line and its translation, to copy the line, and to copy the line with its
        // translation.
        Dialog dialog = tapLabel(reader, 1);
        assertEquals("注释/译文", text(dialog.getWindow().getDecorView(), R.id.tv_title));
        click(dialog.findViewById(R.id.btn_pos));
        assertEquals("【原文】床前明月光【译文】明亮的月光洒在床前", NoteUtils.searchNoteInfo().get(0).getDescription());
        click(tapLabel(reader, 1).findViewById(R.id.btn_center));
        assertEquals("床前明月光", clip());
        click(tapLabel(reader, 1).findViewById(R.id.btn_center2));
        assertEquals("床前明月光【译文】明亮的月光洒在床前", clip());

        // Moving up from the first article and down from the last both stop with a toast.
        click(reader.findViewById(R.id.tv_to_up));
        assertEquals("暂无更多", toast());
        click(reader.findViewById(R.id.tv_to_next));
        waitFor(() -> "春晓".equals(reader.tvTitle.getText().toString()) && reader.labelReg.getVisibility() == View.VISIBLE);
        click(reader.findViewById(R.id.tv_to_next));
        assertEquals("暂无更多", toast());
        assertTrue(AuthUtils.getReadCount().contains("静夜思"));
        assertTrue(AuthUtils.getReadCount().contains("春晓"));
        // The server records phone, article file and title, separated by tabs, for each article
        // opened.
        waitFor(() -> records().contains(phone + "\ta001.txt\t静夜思") && records().contains(phone + "\ta002.txt\t春晓"));
    }

    @Test
    public void labelsJoinPunctuationPairMarkersWithTranslationsAndFollowThePinyinSetting() {
        ArticleDetailsActivity reader = openReader();
        // Each line gives ten labels once punctuation joins the character before it, and each line
        // adds one translation marker: 2 × 10 + 2 = 22.
        assertEquals(22, reader.labelReg.getChildCount());
        View marker = reader.labelReg.getChildAt(0);
        assertEquals("", text(marker, R.id.tv_phrase));
        assertEquals("译", text(marker, R.id.iv_tag));
        assertEquals("光，", text(reader.labelReg.getChildAt(5), R.id.tv_phrase));
        assertEquals("霜。", text(reader.labelReg.getChildAt(10), R.id.tv_phrase));
        assertEquals(YIWEN1, text(tapLabel(reader, 0).getWindow().getDecorView(), R.id.tv_msg));
        assertTrue(text(tapLabel(reader, 11).getWindow().getDecorView(), R.id.tv_msg).startsWith("我抬起头来"));
        // Pinyin starts hidden.
        assertEquals(View.GONE, reader.labelReg.getChildAt(1).findViewById(R.id.tv_pinyin).getVisibility());
        // each translation mark leads the row of the line it translates
        int left = reader.labelReg.getPaddingLeft();
        assertEquals(left, reader.labelReg.getChildAt(0).getLeft());
        assertTrue(reader.labelReg.getChildAt(1).getLeft() > left);
        assertEquals(left, reader.labelReg.getChildAt(11).getLeft());
        assertTrue(reader.labelReg.getChildAt(11).getTop() > reader.labelReg.getChildAt(10).getTop());
        assertTrue(reader.labelReg.getChildAt(12).getLeft() > left);

        // Switching mode stores status 1, colours the button blue and reloads the article, so the
        // test waits for labelReg again.
        click(reader.allPinyin);
        assertEquals("1", PinYinUtils.getStatus());
        assertEquals(reader.getResources().getColor(R.color.colorBlue), reader.allPinyin.getCurrentTextColor());
        waitFor(() -> reader.labelReg.getVisibility() == View.VISIBLE);
        assertEquals("chuáng", text(reader.labelReg.getChildAt(1), R.id.tv_pinyin));
        assertEquals("qián", text(reader.labelReg.getChildAt(2), R.id.tv_pinyin));

        click(reader.diffPinyin);
        waitFor(() -> reader.labelReg.getVisibility() == View.VISIBLE);
        assertEquals("chuáng", text(reader.labelReg.getChildAt(1), R.id.tv_pinyin));
        // In this mode 床 keeps its pinyin, 前 gets an empty but visible pinyin view, and 疑 shows
        // yí.
        assertEquals("", text(reader.labelReg.getChildAt(2), R.id.tv_pinyin));
        assertEquals(View.VISIBLE, reader.labelReg.getChildAt(2).findViewById(R.id.tv_pinyin).getVisibility());
        assertEquals("yí", text(reader.labelReg.getChildAt(6), R.id.tv_pinyin));

        // a second switch before the first reload has arrived: only the last reload is read
        click(reader.noPinyin);
        click(reader.allPinyin);
        settle();
        assertEquals("chuáng", text(reader.labelReg.getChildAt(1), R.id.tv_pinyin));
        clickItem(reader.gvMain, 0);
        String yiwen = nextStarted(reader).getStringExtra("content");
        // The translation text holds the first line only once, so the overlapping reloads did not
        // append their results twice.
        assertEquals(yiwen.indexOf(YIWEN1), yiwen.lastIndexOf(YIWEN1));
    }

    @Test
    public void gridReaderShowsWordsSectionsAndPinyin() {
        // The grid reader takes a single article object instead of an array plus a position.
        ArticleDetailsActivity02 reader = start(ArticleDetailsActivity02.class, new Intent().putExtra("data", ART1));
        waitFor(() -> reader.gvContent.getVisibility() == View.VISIBLE);
        assertEquals("静夜思", reader.tvTitle.getText().toString());
        assertNotNull(((ImageView) reader.findViewById(R.id.right_icon_img)).getDrawable());
        assertEquals(22, reader.gvContent.getCount());
        assertEquals("光，", text(reader.gvContent.getAdapter().getView(5, null, reader.gvContent), R.id.tv_phrase));
        View marker = reader.gvContent.getAdapter().getView(0, null, reader.gvContent);
        // Reusing the marker's row view for an ordinary word must hide the tag again.
        View reused = reader.gvContent.getAdapter().getView(2, marker, reader.gvContent);
        assertEquals(View.GONE, reused.findViewById(R.id.iv_tag).getVisibility());
        // In this reader, grid item 2 is the author section and item 5 has no content.
        clickItem(reader.gvMain, 2);
        Intent section = nextStarted(reader);
        assertEquals("作者", section.getStringExtra("title"));
        clickItem(reader.gvMain, 5);
        assertEquals("暂无内容", toast());

        click(reader.allPinyin);
        waitFor(() -> reader.gvContent.getVisibility() == View.VISIBLE);
        assertEquals("chuáng", text(reader.gvContent.getAdapter().getView(1, null, reader.gvContent), R.id.tv_pinyin));
    }

    @Test
    public void bothReadersTakeOnlyTheArticleOfExactlyThatName() throws Exception {
        String word = "{\"ZI\":\"春\",\"AR\":\"10\",\"PY\":\"chūn\",\"RM\":\"\"}";
        String mark = "{\"ZI\":\"`\",\"AR\":\"\",\"PY\":\"\",\"RM\":\"\"}";
        // The file lists 春晓二首 before 春晓; matching by prefix or containment would pick the longer
        // entry, with three labels and its own translation.
        String longer = "{\"art_name\":\"春晓二首\",\"content\":[{\"type\":\"原文\",\"detail\":[" + mark + "," + word + "," + word
                + "]},{\"type\":\"译文\",\"detail\":[{\"ZI\":\"长译\"}]}]}";
        String exact = "{\"art_name\":\"春晓\",\"content\":[{\"type\":\"原文\",\"detail\":[" + mark + "," + word
                + "]},{\"type\":\"译文\",\"detail\":[{\"ZI\":\"短译\"}]}]}";
        Files.write(dataDir().resolve("publicfiles/a009.txt"), ("[{\"subject\":\"语文\",\"book\":[{\"bookname\":\"七年级上册\",\"article\":["
                + longer + "," + exact + "]}]}]").getBytes(StandardCharsets.UTF_8));
        String article = "{\"FN\":\"a009-1\",\"AR\":\"\",\"ID\":\"9\",\"art_name\":\"春晓\",\"remark\":\"\"}";

        ArticleDetailsActivity reader = start(ArticleDetailsActivity.class, new Intent()
                .putExtra("data", "[" + article + "]"));
        waitFor(() -> reader.labelReg.getVisibility() == View.VISIBLE);
        // One marker and one word give 2 labels, and the translation comes from the exact entry.
        assertEquals(2, reader.labelReg.getChildCount());
        clickItem(reader.gvMain, 0);
        assertEquals("短译\n", nextStarted(reader).getStringExtra("content"));

        ArticleDetailsActivity02 grid = start(ArticleDetailsActivity02.class, new Intent().putExtra("data", article));
        waitFor(() -> grid.gvContent.getVisibility() == View.VISIBLE);
        assertEquals(2, grid.gvContent.getCount());
        clickItem(grid.gvMain, 0);
        assertEquals("短译\n", nextStarted(grid).getStringExtra("content"));
    }

    @Test
    public void readingSettingChoosesTheReaderThatTheArticleListOpens() {
        ArticleDetailsActivity reader = openReader();
        assertNotNull(((ImageView) reader.findViewById(R.id.right_icon_img)).getDrawable());
        // The right button opens the reading setting for a result, with request code 201.
        click(reader.rightBtn);
        ShadowActivity.IntentForResult settings = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(201, settings.requestCode);
        assertEquals(ArticleDetailsSettingActivity.class.getName(), settings.intent.getComponent().getClassName());

        ArticleDetailsSettingActivity setting = start(ArticleDetailsSettingActivity.class, new Intent());
        ListView list = (ListView) setting.findViewById(R.id.listview);
        // The first option is checked by default; choosing the second stores font status 1 and
        // closes the setting.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.iv_check).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.iv_check).getVisibility());
        clickItem(list, 1);
        assertEquals("1", VersionUtils.getFontStatus());
        assertTrue(setting.isFinishing());

        MainActivity main = start(MainActivity.class, new Intent());
        ListView books = (ListView) main.arFragment.getView().findViewById(R.id.lv_book);
        ListView articles = (ListView) main.arFragment.getView().findViewById(R.id.lv_article);
        settle();
        clickItem(books, 0);
        clickItem(articles, 0);
        Intent opened = nextStarted(main);
        // With that setting, the article list opens the grid reader and sends one article object
        // instead of the array.
        assertEquals(ArticleDetailsActivity02.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("data").startsWith("{"));
    }

    @Test
    public void sectionPageShowsTitleAndContent() {
        ArticleDetailsTransActivity page = start(ArticleDetailsTransActivity.class,
                new Intent().putExtra("title", "赏析").putExtra("content", "写月夜思乡。"));
        assertEquals("赏析", text(page.getWindow().getDecorView(), R.id.center_tv));
        assertEquals("写月夜思乡。", text(page.getWindow().getDecorView(), R.id.tv_content));
        click(page.findViewById(R.id.back_btn));
        assertTrue(page.isFinishing());
    }

    @Test
    public void dataComesFromLocalCopyUserFolderPublicFolderThenTheBundledAsset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // TransData passes plain JSON through, keeps null as null and turns this string into an
        // empty string.
        assertEquals("[{\"ID\":1}]", FileUtils.TransData("[{\"ID\":1}]"));
        assertNull(FileUtils.TransData(null));
        assertEquals("", FileUtils.TransData("`1234567890abcdefghijklmnopqrstuvwxyz"));

        AtomicReference<String> got = new AtomicReference<>();
        FileUtils.TextToFile(app, "local1.txt", "[\"local\"]");
        // A copy in the app's own files answers at once, so no waitFor is needed.
        FileUtils.getData2SDCard(app, "local1.txt", got::set);
        assertEquals("[\"local\"]", got.get());

        loginAs("");
        Files.createDirectories(dataDir().resolve(LoginUtils.getUid()));
        Files.write(dataDir().resolve(LoginUtils.getUid() + "/both1.txt"), "[\"user\"]".getBytes());
        Files.write(dataDir().resolve("publicfiles/both1.txt"), "[\"public\"]".getBytes());
        got.set(null);
        // When both the user's server folder and the public folder hold the file, the user's copy
        // wins.
        FileUtils.getData2SDCard(app, "both1.txt", got::set);
        waitFor(() -> got.get() != null);
        assertEquals("[\"user\"]", got.get());

        got.set(null);
        Files.write(dataDir().resolve("publicfiles/public1.txt"), "[\"public\"]".getBytes());
        FileUtils.getData2SDCard(app, "public1.txt", got::set);
        waitFor(() -> got.get() != null);
        assertEquals("[\"public\"]", got.get());
        got.set(null);
        // The first fetch of a public file is asynchronous; the file is then kept locally, so the
        // second call answers at once.
        FileUtils.getData2SDCard(app, "public1.txt", got::set);
        assertEquals("[\"public\"]", got.get());
        // an empty file on the server is still an answer
        Files.write(dataDir().resolve("publicfiles/empty1.txt"), new byte[0]);
        got.set(null);
        FileUtils.getData2SDCard(app, "empty1.txt", got::set);
        waitFor(() -> got.get() != null);
        assertEquals("", got.get());

        got.set(null);
        // With no public copy of e001.txt on the server, the answer is the bundled asset.
        FileUtils.getData2SDCard(app, "e001.txt", got::set);
        waitFor(() -> got.get() != null);
        assertTrue(got.get().startsWith("[{\"subject\":\"语文\""));
        // a local copy that decodes to nothing, and no public copy: the bundled asset
        FileUtils.TextToFile(app, "e001.txt", "`1234567890abcdefghijklmnopqrstuvwxyz");
        got.set(null);
        FileUtils.getData2SDCard(app, "e001.txt", got::set);
        waitFor(() -> got.get() != null);
        assertTrue(got.get().startsWith("[{\"subject\":\"语文\""));
    }
}
