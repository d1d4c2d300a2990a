/*
 * Lists timing records as rows of a start and an end time. bindData turns each TimerBean's start
 * and end values into text and passes them to stampToDate, which reads them as epoch milliseconds
 * and formats them as yyyy-MM-dd HH:mm:ss.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.bean.TimerBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TimerNoteAdapter extends YBaseAdapter<TimerBean> {
    public TimerNoteAdapter(List<TimerBean> list, Context context) {
        super(list, context);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext,mList);
    }

    private class MyHolder extends YBaseHolder<TimerBean> {

        private TextView tvStart;
        private TextView tvEnd;

        public MyHolder(Context context, List<TimerBean> list) {
            super(context, list);
        }

        @Override
        public View getInflateView(Context context) {
            View view = View.inflate(context, R.layout.item_timer_note, null);
            tvStart = view.findViewById(R.id.tv_start);
            tvEnd = view.findViewById(R.id.tv_end);
            return view;
        }

        @Override
        public void bindData(int position) {
            tvStart.setText(stampToDate(""+mLists.get(position).getStart()));
            tvEnd.setText(stampToDate(""+mLists.get(position).getEnd()));
        }

        /**
         * s must be a decimal integer string, or new Long throws NumberFormatException. The value
         * is milliseconds since 1970-01-01 UTC shown in the default time zone, e.g. "0" gives
         * 1970-01-01 00:00:00 where that zone is UTC. A new formatter per call means rows share no
         * formatter state.
         */
        public String stampToDate(String s){
            String res;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long lt = new Long(s);
            Date date = new Date(lt);
            res = simpleDateFormat.format(date);
            return res;
        }
    }
}
