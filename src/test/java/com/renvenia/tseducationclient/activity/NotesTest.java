/*
 * Robolectric tests of the notes tab and the usage timer. The first test seeds notes and one study
 * record through NoteUtils and NoteTimerUtils, then edits and deletes notes through the tab's
 * dialogs and checks the stored data after each step. The second fakes a foreground process so
 * MainActivity's timer runs, then checks how many spans each use records and that only the newest
 * five are kept.
 */
package com.renvenia.tseducationclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.renvenia.tseducationclient.AppTestBase;
import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.bean.NoteBean;
import com.renvenia.tseducationclient.bean.TimerBean;
import com.renvenia.tseducationclient.utils.NoteTimerUtils;
import com.renvenia.tseducationclient.utils.NoteUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NotesTest extends AppTestBase {

    @Test
    public void notesTabEditsAndDeletesNotesAndShowsStudyRecords() {
        NoteUtils.saveNoteInfo(new NoteBean("注释/译文", "第一条", "", "2026-01-01"));
        NoteUtils.saveNoteInfo(new NoteBean("注释/译文", "第二条", "", "2026-01-02"));
        NoteTimerUtils.insertNote(0, 60000);
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.rlTab3);
        ListView notes = (ListView) main.ntFragment.getView().findViewById(R.id.lv_note);
        ListView records = (ListView) main.ntFragment.getView().findViewById(R.id.lv_timer);
        // Both lists come from the seeded data: two notes and one timer record.
        assertEquals(2, notes.getCount());
        assertEquals(1, records.getCount());

        // The newest note is listed first, so row 0 is "第二条". Its edit dialog's view is the
        // EditText itself.
        clickItem(notes, 0);
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        EditText text = (EditText) shadowOf(edit).getView();
        assertEquals("第二条", text.getText().toString());
        text.setText("改过的");
        click(edit.getButton(AlertDialog.BUTTON_POSITIVE));
        // Saving replaces the description in place and keeps the newest-first order.
        assertEquals("改过的", NoteUtils.searchNoteInfo().get(0).getDescription());
        assertEquals("第一条", NoteUtils.searchNoteInfo().get(1).getDescription());

        // The long-click listener is called directly for row 1, the older note. Confirming removes
        // it from storage and from the list.
        notes.getOnItemLongClickListener().onItemLongClick(notes, null, 1, 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        assertEquals(1, NoteUtils.searchNoteInfo().size());
        assertEquals(1, notes.getCount());

        // A note saved while another tab is showing appears after returning to the tab, so the
        // list reloads when shown again.
        click(main.rlTab2);
        NoteUtils.saveNoteInfo(new NoteBean("注释/译文", "第三条", "", "2026-01-03"));
        click(main.rlTab3);
        assertEquals(2, notes.getCount());
    }

    @Test
    public void usageTimerRecordsOneSpanPerUseAndKeepsTheNewestFive() throws Exception {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = RuntimeEnvironment.getApplication().getPackageName();
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow ActivityManager reports this package as a foreground process, which the timer
        // checks on each tick.
        shadowOf(am).setProcesses(Collections.singletonList(info));
        // a use shorter than one 3-second tick
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Thread.sleep(200);
        controller.pause().stop().destroy();
        // Even a use shorter than one tick leaves one span whose end is not before its start.
        assertEquals(1, NoteTimerUtils.getNote().size());
        TimerBean span = NoteTimerUtils.getNote().get(0);
        assertTrue(span.getStart() > 0 && span.getEnd() >= span.getStart());

        // opened again in the same process: over a tick in the foreground, then over a tick in the background
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Thread.sleep(3300);
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        Thread.sleep(3300);
        controller.pause().stop().destroy();
        // A second use in the same process, covering a foreground tick and then a background tick,
        // adds exactly one more span.
        assertEquals(2, NoteTimerUtils.getNote().size());
        span = NoteTimerUtils.getNote().get(0);
        assertTrue(span.getEnd() > span.getStart());

        // Five more inserts bring the total to seven. Only five are kept, newest first, so the
        // first start is 5.
        for (int i = 1; i <= 5; i++) {
            NoteTimerUtils.insertNote(i, i + 1);
        }
        assertEquals(5, NoteTimerUtils.getNote().size());
        assertEquals(5, NoteTimerUtils.getNote().get(0).getStart());
    }
}
