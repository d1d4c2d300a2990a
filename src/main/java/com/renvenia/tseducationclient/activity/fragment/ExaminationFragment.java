/*
 * Shows subjects in a grid and the grades of the selected subject in a list. Both are fed from
 * JSON text that FileUtils delivers only after its asset initialisation completes. The two
 * adapters wrap this fragment's own subjectList and gradeList, so every update mutates those lists
 * in place and then notifies the adapters. showList replaces the subjects and selects the first
 * one. selectSubject flags one subject, refills the grades from it and redraws both views. Tapping
 * a grade opens ExaminationListActivity with that GradeBean serialised as JSON under the "data"
 * extra.
 */
package com.renvenia.tseducationclient.activity.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.activity.ExaminationListActivity;
import com.renvenia.tseducationclient.adapter.ExaminationAdapter;
import com.renvenia.tseducationclient.adapter.HomeSubjectAdapter;
import com.renvenia.tseducationclient.bean.GradeBean;
import com.renvenia.tseducationclient.bean.HomeSubjectBean;
import com.renvenia.tseducationclient.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试：科目与年级
 */
public class ExaminationFragment extends Fragment {
    /**
     * One Gson instance both parses the subject JSON and serialises a tapped grade into the intent
     * extra.
     */
    private Gson gson = new Gson();
    private List<HomeSubjectBean> subjectList = new ArrayList<>();
    private List<GradeBean> gradeList = new ArrayList<>();
    private HomeSubjectAdapter subjectAdapter;
    private ExaminationAdapter gradeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_examination, container, false);
        GridView gvSubject = (GridView) view.findViewById(R.id.gv_subject);
        ListView lvGrade = (ListView) view.findViewById(R.id.lv_grade);
        // The adapters receive these list fields. All later updates only clear and refill the same
        // lists and then call notifyDataSetChanged, so the fields are never reassigned.
        subjectAdapter = new HomeSubjectAdapter(subjectList, getActivity());
        gradeAdapter = new ExaminationAdapter(gradeList, getActivity());
        gvSubject.setAdapter(subjectAdapter);
        lvGrade.setAdapter(gradeAdapter);
        gvSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                selectSubject(position);
            }
        });
        lvGrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes gradeList directly, which is the list gradeAdapter displays.
                startActivity(new Intent(getActivity(), ExaminationListActivity.class)
                        .putExtra("data", gson.toJson(gradeList.get(position))));
            }
        });
        // The listat.txt read starts only inside the complete callback, so it never runs before
        // asset initialisation finishes. Its text goes straight to showList.
        FileUtils.initAssetsData(getActivity(), new FileUtils.OnInitListener() {
            @Override
            public void complete() {
                FileUtils.getListAtData(getActivity(), "listat.txt", new FileUtils.OnDataListener() {
                    @Override
                    public void getBaseInfo(String data) {
                        showList(data);
                    }
                });
            }
        });
        return view;
    }

    private void showList(String data) {
        List<HomeSubjectBean> list;
        // Malformed JSON makes Gson throw JsonParseException. It is logged and the method returns,
        // leaving the current subjects and grades on screen.
        try {
            list = gson.fromJson(data, new TypeToken<List<HomeSubjectBean>>() {
            }.getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
            return;
        }
        // A null result (Gson returns null for empty input) or an empty list also keeps the
        // previous data instead of blanking the views.
        if (list == null || list.isEmpty()) {
            return;
        }
        subjectList.clear();
        subjectList.addAll(list);
        // The emptiness check above guarantees that index 0 exists.
        selectSubject(0);
    }

    private void selectSubject(int position) {
        // Exactly one subject ends up flagged. For example, with three subjects and position 1 the
        // flags become false, true, false. position must be a valid index into subjectList.
        for (int i = 0; i < subjectList.size(); i++) {
            subjectList.get(i).setSelect(i == position);
        }
        // The elements of the chosen subject's grade list are copied into gradeList, replacing the
        // previous subject's grades.
        gradeList.clear();
        gradeList.addAll(subjectList.get(position).getGradeList());
        // Both lists are updated before either adapter is notified, so the grid highlight and the
        // grade list redraw together.
        subjectAdapter.notifyDataSetChanged();
        gradeAdapter.notifyDataSetChanged();
    }
}
