/*
 * Robolectric tests that drive the exam feature from start to end: the exam tab's subject and
 * grade lists, the exam list, the full and short exam screens, the answer card, the score sheet,
 * the review screen and the wrong-question store in EmaUtils. Each test starts activities itself.
 * It passes the intent captured from one screen into the next, so a single test follows a whole
 * path from picking an exam to its stored results. The shared fixtures are two exam-list JSON
 * strings and sheet(), four hand-built questions whose states the score, review and wrong-book
 * tests read back by index.
 */
package com.renvenia.tseducationclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenia.tseducationclient.AppTestBase;
import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.adapter.SelectExaminationAdapter;
import com.renvenia.tseducationclient.adapter.ShortExaminationDetailsAdapter;
import com.renvenia.tseducationclient.bean.ExaminationDetailsBean;
import com.renvenia.tseducationclient.utils.EmaUtils;
import com.renvenia.tseducationclient.utils.ShareTxtUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExamTest extends AppTestBase {
    /**
     * FULL and SHORT differ in ID, title, FN and AR. The first test shows that list item 0 opens
     * the full exam screen and item 1 the short one. The submit tests expect records filed under
     * e001.txt, the part of FN before the dash.
     */
    static final String FULL = "{\"ID\":\"1\",\"Title\":\"古诗测验\",\"Description\":\"d\",\"FN\":\"e001-1\",\"AR\":\"D\"}";
    static final String SHORT = "{\"ID\":\"2\",\"Title\":\"古诗小测\",\"Description\":\"d\",\"FN\":\"e001-2\",\"AR\":\"S\"}";
    private final Gson gson = new Gson();

    /**
     * Options get the letters A, B, C… by position. An option is marked right when its letter
     * occurs in result, and selected when it occurs in answer. For example, bean("2", "AC", "AC",
     * true, "x", "y", "z") gives A and C right and selected and B neither. With no options, as in
     * a fill-in, only result and re_result matter. Title and parsing embed result (for example
     * "题AC" and "解析AC"), which the review test reads back. The grade is always "语文&七年级&测验", shown
     * in the wrong book as "语文/七年级/测验".
     */
    private static ExaminationDetailsBean bean(String type, String result, String answer, boolean uncertain, String... options) {
        ExaminationDetailsBean bean = new ExaminationDetailsBean();
        bean.setTitle("题" + result);
        bean.setGrade("语文&七年级&测验");
        bean.setType(type);
        bean.setResult(result);
        bean.setParsing("解析" + result);
        bean.setRe_result(answer);
        bean.setUncertain(uncertain);
        for (int i = 0; i < options.length; i++) {
            ExaminationDetailsBean.ExTag tag = new ExaminationDetailsBean.ExTag();
            tag.setName(String.valueOf((char) ('A' + i)));
            tag.setContent(options[i]);
            tag.setType(type);
            tag.setRightkey(result.contains(tag.getName()));
            tag.setSelect(answer.contains(tag.getName()));
            bean.getTags().add(tag);
        }
        return bean;
    }

    /** Unanswered, uncertain, right, wrong. */
    private static List<ExaminationDetailsBean> sheet() {
        // The right single-choice answer at index 2. Its re_time of 5 is what the review shows as
        // the 5-second answer time.
        ExaminationDetailsBean timed = bean("1", "B", "B", false, "x", "y");
        timed.setRe_time(5);
        // By index: 0 has an empty answer, 1 is right but flagged uncertain, 2 is right, and 3 is
        // a fill-in answered "雪" against "霜". Only indexes 1 and 2 count as right on the score
        // sheet.
        return Arrays.asList(bean("1", "A", "", false, "x", "y"), bean("2", "AC", "AC", true, "x", "y", "z"),
                timed, bean("3", "霜", "雪", false));
    }

    /**
     * Opens the share dialog from button, sets the start and end question numbers and the answer
     * checkbox, then presses btn_ok. Callers read the outcome through toast() and clip(), not
     * through the returned dialog.
     */
    private static Dialog share(View button, String start, String end, boolean answers) {
        click(button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_start)).setText(start);
        ((EditText) dialog.findViewById(R.id.edt_end)).setText(end);
        ((CheckBox) dialog.findViewById(R.id.cb_answer)).setChecked(answers);
        click(dialog.findViewById(R.id.btn_ok));
        return dialog;
    }

    /**
     * Presses button, then the positive button of the dialog it opened. The tests use this for
     * submitting an exam.
     */
    private static void confirm(View button) {
        click(button);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
    }

    /**
     * Returns the drawable resource id that Robolectric recorded for the view's background, so
     * assertions compare against R.drawable ids.
     */
    private static int bg(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void examTabListsGradesAndExamListOpensTheRightScreen() {
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.rlTab1);
        View view = main.exFragment.getView();
        GridView subjects = (GridView) view.findViewById(R.id.gv_subject);
        ListView grades = (ListView) view.findViewById(R.id.lv_grade);
        settle();
        assertEquals(1, grades.getCount());
        assertEquals(2, subjects.getCount());
        // Only the first subject's cell is checked for a visible tv_lines, while the first subject
        // is current.
        assertEquals(View.VISIBLE, subjects.getAdapter().getView(0, null, subjects).findViewById(R.id.tv_lines).getVisibility());
        assertEquals("七年级", text(grades.getAdapter().getView(0, null, grades), R.id.tv_title));
        clickItem(grades, 0);
        // The intent fired by the grade click is kept and used below to start the list screen, so
        // the list gets exactly the extras the fragment sent.
        Intent intent = nextStarted(main);
        assertEquals(ExaminationListActivity.class.getName(), intent.getComponent().getClassName());
        // Choosing the second subject empties the grade list, so the test data has grades only
        // under the first subject.
        clickItem(subjects, 1);
        assertEquals(0, grades.getCount());

        ExaminationListActivity list = start(ExaminationListActivity.class, intent);
        assertEquals(2, list.listview.getCount());
        assertEquals("古诗测验", text(list.listview.getAdapter().getView(0, null, list.listview), R.id.tv_title));
        clickItem(list.listview, 0);
        // Item 0 carries the full exam whose data extra contains e001-1; item 1 opens the short
        // exam screen instead.
        Intent full = nextStarted(list);
        assertEquals(ExaminationDetailsActivity.class.getName(), full.getComponent().getClassName());
        assertTrue(full.getStringExtra("data").contains("e001-1"));
        clickItem(list.listview, 1);
        assertEquals(ShortExaminationDetailsActivity.class.getName(), nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void fullExamAnswersSharesAndSubmits() throws Exception {
        // The returned phone is the first field of the study record checked after submitting.
        String phone = loginAs("");
        ExaminationDetailsActivity exam = start(ExaminationDetailsActivity.class, new Intent().putExtra("data", FULL));
        // Loading runs in the background, so the test waits for the counter, which reads current
        // position over total.
        waitFor(() -> "1/3".equals(exam.centerTv.getText().toString()));
        assertEquals("1.(单选题)《静夜思》的作者是谁？", exam.tvTitle.getText().toString());
        assertEquals(3, exam.lvTags.getCount());
        clickItem(exam.lvTags, 0);
        assertEquals(exam.getResources().getColor(R.color.colorGary_l), exam.tvUncertain.getCurrentTextColor());
        clickItem(exam.lvTags, 1);
        assertEquals(exam.getResources().getColor(R.color.colorWhite), exam.tvUncertain.getCurrentTextColor());
        click(exam.tvUncertain);
        assertEquals(exam.getResources().getColor(R.color.colorGary_l), exam.tvUncertain.getCurrentTextColor());
        // In a single-choice question, picking option 1 after option 0 leaves only row 1 with the
        // selected background.
        assertEquals(R.drawable.item_examination_bg_s, bg(exam.lvTags.getAdapter().getView(1, null, exam.lvTags).findViewById(R.id.rl_btn)));
        assertEquals(R.drawable.item_examination_bg, bg(exam.lvTags.getAdapter().getView(0, null, exam.lvTags).findViewById(R.id.rl_btn)));
        // Moving before the first question is refused with a toast, and the position stays put.
        click(exam.tvLeft);
        assertEquals("这已经是第一题", toast());

        click(exam.tvRight);
        assertEquals("2.(多选题)下列哪些是唐代诗人？", exam.tvTitle.getText().toString());
        // In the multi-choice question, option 2 is clicked three times, so it ends selected along
        // with option 0. The stored answer is therefore "AC". The colour check comes after the
        // second click, while option 2 is off.
        clickItem(exam.lvTags, 0);
        clickItem(exam.lvTags, 2);
        clickItem(exam.lvTags, 2);
        assertEquals(exam.getResources().getColor(R.color.colorWhite), exam.tvUncertain.getCurrentTextColor());
        clickItem(exam.lvTags, 2);
        assertEquals(R.drawable.item_examination_multi_bg_s, bg(exam.lvTags.getAdapter().getView(2, null, exam.lvTags).findViewById(R.id.rl_btn)));

        click(exam.tvRight);
        assertEquals("3.(填空题)床前明月光，疑是地上____。", exam.tvTitle.getText().toString());
        // A fill-in question swaps the option list for the edit box.
        assertEquals(View.VISIBLE, exam.edtContent.getVisibility());
        assertEquals(View.GONE, exam.lvTags.getVisibility());
        exam.edtContent.setText("雪");
        // Moving past the last question is refused the same way as moving before the first.
        click(exam.tvRight);
        assertEquals("这已经是最后一题", toast());

        click(exam.tvSelect);
        // The card is opened for a result. The test starts it from the captured intent and later
        // hands the result back with receiveResult, because the two activities were started
        // separately.
        Intent card = shadowOf(exam).getNextStartedActivityForResult().intent;
        SelectExaminationActivity select = start(SelectExaminationActivity.class, card);
        assertEquals(3, select.gvMain.getCount());
        // The star in "*2" belongs to question 2, the one later stored with uncertain set.
        assertEquals("*2", text(select.gvMain.getAdapter().getView(1, null, select.gvMain), R.id.tv_title));
        assertEquals(R.drawable.ji_judge_no_selected, bg(select.gvMain.getAdapter().getView(0, null, select.gvMain).findViewById(R.id.tv_title)));
        // Tapping a cell finishes the card with result code 200. Feeding that result back moves
        // the exam to question 1, giving "1/3".
        clickItem(select.gvMain, 0);
        assertTrue(select.isFinishing());
        assertEquals(200, shadowOf(select).getResultCode());
        shadowOf(exam).receiveResult(card, 200, shadowOf(select).getResultIntent());
        assertEquals("1/3", exam.centerTv.getText().toString());

        // A start number above the end number is rejected with a toast naming the allowed range 1
        // to 3, the question count.
        share(exam.rightIconTv02, "2", "1", true);
        assertTrue(toast().startsWith("请输入1到3"));
        share(exam.rightIconTv02, "1", "2", true);
        assertEquals("复制到剪贴板成功", toast());
        // With answers on, each question's title is copied without its type tag, followed by its
        // options separated by two spaces, with right options prefixed by "*". Question 3 is
        // outside the range 1–2, so it is left out.
        assertTrue(clip().startsWith("创新学习APP的题，来试一试？\n1.《静夜思》的作者是谁？  杜甫  *李白  白居易"));
        assertTrue(clip().contains("2.下列哪些是唐代诗人？  *李白  苏轼  *孟浩然"));
        assertFalse(clip().contains("3."));

        click(exam.backBtn);
        // Back asks for confirmation. Even after the positive button is pressed, the activity is
        // not finishing at this point.
        assertEquals("您确定要退出答题吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_msg));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        assertFalse(exam.isFinishing());

        confirm(exam.rightBtn);
        // Submitting ends the exam asynchronously and then starts the finish screen.
        waitFor(exam::isFinishing);
        Intent finish = nextStarted(exam);
        assertEquals(ExaminationFinishActivity.class.getName(), finish.getComponent().getClassName());
        // The record line is the phone, a tab, the file name taken from FN, a tab, then the exam
        // title with the fields "1-3:3,3".
        assertTrue(records().contains(phone + "\te001.txt\t古诗测验:1-3:3,3\t"));
        // The whole exam is kept as one wrong-book entry. The key comes before "@" and the grade
        // path after it, with the exam title in the last place. getAllEma on the key returns all
        // three questions with their types, answers, parsing, uncertain flag and options.
        List<String> wrong = EmaUtils.getBaseEma();
        assertEquals(1, wrong.size());
        assertTrue(wrong.get(0).endsWith("@语文&七年级&古诗测验"));
        List<ExaminationDetailsBean> stored = EmaUtils.getAllEma(wrong.get(0).split("@")[0]);
        assertEquals(Arrays.asList("1", "2", "3"), Arrays.asList(stored.get(0).getType(), stored.get(1).getType(), stored.get(2).getType()));
        assertEquals("B", stored.get(0).getResult());
        assertEquals("AC", stored.get(1).getRe_result());
        assertEquals("李白是唐代诗人。", stored.get(0).getParsing());
        assertTrue(stored.get(1).isUncertain());
        assertEquals(3, stored.get(0).getTags().size());
        assertTrue(stored.get(0).getTags().get(1).isRightkey());
    }

    @Test
    public void scoreSheetCountsRightAnswersAndColoursEachCell() {
        ExaminationFinishActivity finish = start(ExaminationFinishActivity.class,
                new Intent().putExtra("data", gson.toJson(sheet())));
        // Two of the four questions count as right; the unanswered and the wrong ones do not.
        assertEquals("2", finish.tvNumSuccess.getText().toString());
        assertEquals("/4题", finish.tvNumAll.getText().toString());
        int[] expected = {R.drawable.vacation_parsing_rotate_bg, R.drawable.ji_judge_no_selected,
                R.drawable.ji_answer_right, R.drawable.ji_answer_error};
        // The cell backgrounds follow sheet()'s order: unanswered, uncertain, right, wrong.
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i], bg(finish.gvMain.getAdapter().getView(i, null, finish.gvMain).findViewById(R.id.tv_title)));
        }
        // an answer-card cell reused for an unanswered question loses the answered background
        SelectExaminationAdapter card = new SelectExaminationAdapter(sheet(), finish);
        // A view built for answered row 1 is passed back as convertView for unanswered row 0. The
        // adapter must clear the old background rather than keep it.
        View reused = card.getView(0, card.getView(1, null, finish.gvMain), finish.gvMain);
        assertNull(reused.findViewById(R.id.tv_title).getBackground());
        // rightBtn opens the review at index 0, and tapping cell 3 opens it at index 3.
        click(finish.rightBtn);
        Intent review = nextStarted(finish);
        assertEquals(ExaminationReportActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(0, review.getIntExtra("index", -1));
        clickItem(finish.gvMain, 3);
        assertEquals(3, nextStarted(finish).getIntExtra("index", -1));
    }

    @Test
    public void reviewShowsEachAnswerWithTheRightOne() {
        ExaminationReportActivity report = start(ExaminationReportActivity.class,
                new Intent().putExtra("data", gson.toJson(sheet())).putExtra("index", 1));
        // The review starts at the index extra, here the uncertain multi-choice question. Its
        // title is numbered index + 1.
        assertEquals("2.(多选题)题AC", report.tvTitle.getText().toString());
        // "(不确定)" is appended to the given answer only because the question is flagged uncertain.
        assertEquals("你的答案：AC(不确定)", report.tvResult2.getText().toString());
        assertEquals("正确答案：AC\n\n答案解析：解析AC", report.tvResult.getText().toString());
        click(report.tvRight);
        // The answer time appears only for the question whose re_time was set.
        assertTrue(report.tvResult.getText().toString().contains("答题时间：5秒"));
        click(report.tvRight);
        assertEquals(View.VISIBLE, report.edtContent.getVisibility());
        // For the fill-in, the given answer is shown in the edit box instead of in option rows.
        assertEquals("雪", report.edtContent.getText().toString());
        click(report.tvRight);
        assertEquals("这已经是最后一题", toast());
        click(report.tvSelect);
        Intent card = shadowOf(report).getNextStartedActivityForResult().intent;
        // A card result carrying index 0 jumps the review back to the first question.
        shadowOf(report).receiveResult(card, 200, new Intent().putExtra("index", 0));
        assertEquals("1.(单选题)题A", report.tvTitle.getText().toString());
        click(report.tvLeft);
        assertEquals("这已经是第一题", toast());
    }

    @Test
    public void shortExamPicksOptionsSubmitsAndShowsTheReport() throws Exception {
        String phone = loginAs("");
        ShortExaminationDetailsActivity exam = start(ShortExaminationDetailsActivity.class, new Intent().putExtra("data", SHORT));
        // Questions load in the background. The test waits until the list has an adapter before
        // counting rows.
        waitFor(() -> exam.listview.getAdapter() != null);
        assertEquals(2, exam.listview.getCount());
        View row = exam.listview.getAdapter().getView(0, null, exam.listview);
        assertEquals("1.“春眠不觉晓”出自哪首诗？", text(row, R.id.tv_content));
        // Tapping tv_tag2 picks option B in each row. A freshly built row 0 shows it in blue, so
        // the choice lives in the data rather than in the old view.
        click(row.findViewById(R.id.tv_tag2));
        click(exam.listview.getAdapter().getView(1, null, exam.listview).findViewById(R.id.tv_tag2));
        assertEquals(exam.getResources().getColor(R.color.colorBlue),
                ((TextView) exam.listview.getAdapter().getView(0, null, exam.listview).findViewById(R.id.tv_tag2)).getCurrentTextColor());
        ShortExaminationDetailsAdapter rows = new ShortExaminationDetailsAdapter(Arrays.asList(
                bean("1", "A", "", false, "x", "y", "z"), bean("1", "A", "", false, "x", "y")), exam);
        // A row built for three options is reused for a two-option question. The third option view
        // must be hidden, not left showing.
        View reused = rows.getView(1, rows.getView(0, null, exam.listview), exam.listview);
        assertEquals(View.GONE, reused.findViewById(R.id.tv_tag3).getVisibility());

        share(exam.rightIconTv02, "1", "2", false);
        assertTrue(clip().contains("1.“春眠不觉晓”出自哪首诗？  春晓  静夜思"));
        // With the answer box unchecked, no "*" marks the right options.
        assertFalse(clip().contains("*"));

        confirm(exam.rightBtn);
        waitFor(exam::isFinishing);
        Intent intent = nextStarted(exam);
        assertEquals(ShortExaminationReportActivity.class.getName(), intent.getComponent().getClassName());
        // The short report's id ends with "$". That suffix also marks short-exam keys in the wrong
        // book test below.
        assertTrue(intent.getStringExtra("id").endsWith("$"));
        // The record uses the same layout as the full exam's; here the fields are "1-2:2,1".
        assertTrue(records().contains(phone + "\te001.txt\t古诗小测:1-2:2,1\t"));

        ShortExaminationReportActivity report = start(ShortExaminationReportActivity.class, intent);
        ListView list = (ListView) report.findViewById(R.id.listview);
        assertEquals(2, list.getCount());
        View first = list.getAdapter().getView(0, null, list);
        // Row 1 was answered B against right answer A, so B is shown red and A green. Row 2's B is
        // right and is shown green.
        assertEquals(report.getResources().getColor(R.color.actionsheet_red), ((TextView) first.findViewById(R.id.tv_tag2)).getCurrentTextColor());
        assertEquals(report.getResources().getColor(R.color.colorGreen), ((TextView) first.findViewById(R.id.tv_tag1)).getCurrentTextColor());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals(report.getResources().getColor(R.color.colorGreen), ((TextView) second.findViewById(R.id.tv_tag2)).getCurrentTextColor());
    }

    @Test
    public void anExamFileThatCannotBeReadClosesBothExamScreens() throws Exception {
        // This exam file holds a single topic with only a QUE field. Opening it from either screen
        // ends that screen, and the full screen shows a toast.
        Files.write(dataDir().resolve("publicfiles/e009.txt"), ("[{\"subject\":\"语文\",\"grade\":[{\"title\":\"七年级\","
                + "\"test\":[{\"TITLE\":\"坏卷\",\"ID\":\"1\",\"TOPIC\":[{\"QUE\":\"题\"}]}]}]}]").getBytes(StandardCharsets.UTF_8));
        String data = "{\"ID\":\"1\",\"Title\":\"坏卷\",\"Description\":\"d\",\"FN\":\"e009-1\",\"AR\":\"D\"}";
        ExaminationDetailsActivity exam = start(ExaminationDetailsActivity.class, new Intent().putExtra("data", data));
        waitFor(exam::isFinishing);
        assertEquals("所读资料在完善中", toast());
        ShortExaminationDetailsActivity shortExam = start(ShortExaminationDetailsActivity.class, new Intent().putExtra("data", data));
        waitFor(shortExam::isFinishing);
    }

    @Test
    public void wrongQuestionBookReopensOnlyTheWrongQuestions() {
        // The first key ends with "$" and holds one wrong single-choice question. The second key
        // holds the four-question sheet.
        EmaUtils.addBaseEma("e001.txt2100$", gson.toJson(Arrays.asList(bean("1", "A", "B", false, "x", "y"))));
        EmaUtils.addBaseEma("e001.txt1100", gson.toJson(sheet()));
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.rlTab3);
        ListView wrong = (ListView) main.ntFragment.getView().findViewById(R.id.lv_wrong);
        assertEquals(2, wrong.getCount());
        assertEquals("语文/七年级/测验", text(wrong.getAdapter().getView(0, null, wrong), R.id.tv_name));
        clickItem(wrong, 0);
        Intent shortExam = nextStarted(main);
        assertEquals(ShortExaminationDetailsActivity.class.getName(), shortExam.getComponent().getClassName());
        // A "$" key opens the short exam with flag -1 and the key as error_id. The other key opens
        // the full exam.
        assertEquals(-1, shortExam.getIntExtra("flag", 0));
        assertEquals("e001.txt2100$", shortExam.getStringExtra("error_id"));
        clickItem(wrong, 1);
        Intent fullExam = nextStarted(main);
        assertEquals(ExaminationDetailsActivity.class.getName(), fullExam.getComponent().getClassName());

        ExaminationDetailsActivity again = start(ExaminationDetailsActivity.class, fullExam);
        // Reopening shows only the wrong questions. Of sheet(), only the fill-in counts, since the
        // unanswered one does not. Its answer box starts empty.
        assertEquals("1/1", again.centerTv.getText().toString());
        assertEquals("1.(填空题)题霜", again.tvTitle.getText().toString());
        assertEquals("", again.edtContent.getText().toString());
        ShortExaminationDetailsActivity shortAgain = start(ShortExaminationDetailsActivity.class, shortExam);
        assertEquals(1, shortAgain.listview.getCount());
    }

    @Test
    public void wrongAnswersAndShareTextRules() {
        List<ExaminationDetailsBean> list = new ArrayList<>(sheet());
        EmaUtils.addBaseEma("all", gson.toJson(list));
        List<ExaminationDetailsBean> wrong = EmaUtils.getWrongEma("all");
        // getWrongEma keeps only answered, wrong questions, so from sheet() it returns just the
        // fill-in.
        assertEquals(1, wrong.size());
        assertEquals("雪", wrong.get(0).getRe_result());
        // The first three questions have no wrong answer, so storing them under "none" adds
        // nothing to the base list.
        EmaUtils.addBaseEma("none", gson.toJson(list.subList(0, 3)));
        assertEquals(Arrays.asList("all@语文&七年级&测验"), EmaUtils.getBaseEma());
        EmaUtils.addBaseEma("al", gson.toJson(list));
        // Keys are matched whole, so "al" is listed separately from "all", after it in insertion
        // order.
        assertEquals(Arrays.asList("all@语文&七年级&测验", "al@语文&七年级&测验"), EmaUtils.getBaseEma());
        assertTrue(EmaUtils.getWrongEma("missing").isEmpty());

        Context context = RuntimeEnvironment.getApplication();
        // With the answers flag false and the last flag true, the text gets the other header and
        // no "*" marks. Each question line ends with two spaces and a newline.
        ShareTxtUtils.copyShareTxt(context, list.subList(1, 2), false, true);
        assertEquals("朋友圈5人答对，升为创新学习VIP:\n1.题AC  x  y  z  \n", clip());
        ShareTxtUtils.copyShareTxt(context, list.subList(1, 2), true, false);
        assertEquals("创新学习APP的题，来试一试？\n1.题AC  *x  y  *z  \n", clip());
    }
}
