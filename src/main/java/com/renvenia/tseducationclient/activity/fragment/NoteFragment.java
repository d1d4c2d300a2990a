/*
 * Shows three lists: notes, wrong-answer entries and timer records. Each is backed by a field list
 * shared with its adapter. refresh reloads all three from NoteUtils, EmaUtils and NoteTimerUtils.
 * It runs on every resume, whenever the fragment is shown again after being hidden, and after each
 * edit or delete. Tapping a note opens an edit dialog that saves through NoteUtils.editNoteInfo. A
 * long press asks for confirmation before NoteUtils.deleteNoteInfo. Tapping a wrong-answer entry
 * opens one of two detail screens, chosen from the entry's id.
 */
package com.renvenia.tseducationclient.activity.fragment;

import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.activity.ExaminationDetailsActivity;
import com.renvenia.tseducationclient.activity.ShortExaminationDetailsActivity;
import com.renvenia.tseducationclient.adapter.NoteAdapter;
import com.renvenia.tseducationclient.adapter.TimerNoteAdapter;
import com.renvenia.tseducationclient.adapter.WrongEmaAdapter;
import com.renvenia.tseducationclient.bean.NoteBean;
import com.renvenia.tseducationclient.bean.TimerBean;
import com.renvenia.tseducationclient.utils.EmaUtils;
import com.renvenia.tseducationclient.utils.NoteTimerUtils;
import com.renvenia.tseducationclient.utils.NoteUtils;
import com.renvenia.tseducationclient.views.TimAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记：随笔、错题本、学习记录
 */
public class NoteFragment extends Fragment {
    /**
     * These lists are handed to the adapters and are only ever cleared and refilled by refresh,
     * never reassigned.
     */
    private List<NoteBean> noteList = new ArrayList<>();
    private List<String> wrongList = new ArrayList<>();
    private List<TimerBean> timerList = new ArrayList<>();
    private NoteAdapter noteAdapter;
    private WrongEmaAdapter wrongAdapter;
    private TimerNoteAdapter timerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_note, container, false);
        ListView lvNote = (ListView) view.findViewById(R.id.lv_note);
        ListView lvWrong = (ListView) view.findViewById(R.id.lv_wrong);
        ListView lvTimer = (ListView) view.findViewById(R.id.lv_timer);
        noteAdapter = new NoteAdapter(noteList, getActivity());
        wrongAdapter = new WrongEmaAdapter(wrongList, getActivity());
        timerAdapter = new TimerNoteAdapter(timerList, getActivity());
        lvNote.setAdapter(noteAdapter);
        lvWrong.setAdapter(wrongAdapter);
        lvTimer.setAdapter(timerAdapter);
        lvNote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
                // The edit box is prefilled with the note's current text, so saving without
                // changes writes the same description back.
                final EditText editText = new EditText(getActivity());
                editText.setText(noteList.get(position).getDescription());
                new android.app.AlertDialog.Builder(getActivity()).setTitle("编辑随笔").setView(editText)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The note is looked up again by the captured position when Save
                                // is pressed. It is stored back by that same index, which refers
                                // to noteList as the last refresh loaded it.
                                NoteBean bean = noteList.get(position);
                                bean.setDescription(editText.getText().toString());
                                NoteUtils.editNoteInfo(bean, position);
                                refresh();
                            }
                        }).show();
            }
        });
        lvNote.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, final int position, long id) {
                // The cancel listener is empty, so only the delete button has an effect.
                new TimAlertDialog(getActivity()).builder().setTitle("提示").setMsg("确定删除这条随笔吗？")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setPositiveButton("删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletion is by index in the order of the last refresh. refresh
                                // then reloads every list, so the view matches what is stored.
                                NoteUtils.deleteNoteInfo(position);
                                refresh();
                            }
                        }).show();
                // Returning true consumes the long press, so the item click that opens the edit
                // dialog does not also fire.
                return true;
            }
        });
        lvWrong.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The id is the text before the first "@". For example, "abc$@xyz" gives "abc$". A
                // string without "@" is used whole.
                String errorId = wrongList.get(position).split("@")[0];
                // An id ending in "$" opens ShortExaminationDetailsActivity; any other id opens
                // ExaminationDetailsActivity.
                Class<?> screen = errorId.endsWith("$") ? ShortExaminationDetailsActivity.class : ExaminationDetailsActivity.class;
                startActivity(new Intent(getActivity(), screen).putExtra("flag", -1).putExtra("error_id", errorId));
            }
        });
        return view;
    }

    /**
     * When fragments are switched with hide/show, onResume is not called again, so the lists are
     * also reloaded when this fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * All three lists are reloaded before any adapter is notified. The timer list has no click
     * handling and is only displayed.
     */
    private void refresh() {
        noteList.clear();
        noteList.addAll(NoteUtils.searchNoteInfo());
        wrongList.clear();
        wrongList.addAll(EmaUtils.getBaseEma());
        timerList.clear();
        timerList.addAll(NoteTimerUtils.getNote());
        noteAdapter.notifyDataSetChanged();
        wrongAdapter.notifyDataSetChanged();
        timerAdapter.notifyDataSetChanged();
    }
}
