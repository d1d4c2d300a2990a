/*
 * Shows the graded result of short exam questions: each row repeats the question text and up to
 * four options, coloured by whether the user chose them and whether they are the right key. It
 * uses the same row layout as ShortExaminationDetailsAdapter but sets no listeners, so rows are
 * read-only and bindData only reads the bean list.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.bean.ExaminationDetailsBean;

import java.util.List;

public class ShortExaminationReportAdapter extends YBaseAdapter<ExaminationDetailsBean> {
    public ShortExaminationReportAdapter(List<ExaminationDetailsBean> list, Context context) {
        super(list, context);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext,mList);
    }

    private class MyHolder extends YBaseHolder<ExaminationDetailsBean> {

        private TextView tvContent;
        private TextView tvTag1;
        private TextView tvTag2;
        private TextView tvTag3;
        private TextView tvTag4;

        public MyHolder(Context context, List<ExaminationDetailsBean> list) {
            super(context, list);
        }

        @Override
        public View getInflateView(Context context) {
            View view = View.inflate(context, R.layout.item_short_examination_details, null);
            tvContent = view.findViewById(R.id.tv_content);
            tvTag1 = view.findViewById(R.id.tv_tag1);
            tvTag2 = view.findViewById(R.id.tv_tag2);
            tvTag3 = view.findViewById(R.id.tv_tag3);
            tvTag4 = view.findViewById(R.id.tv_tag4);
            return view;
        }

        @Override
        public void bindData(int position) {
            // Questions are numbered from one, e.g. position 4 reads "5." before its title.
            tvContent.setText((position+1)+"."+mLists.get(position).getTitle());
            // getTags must not be null, since its size is read straight away.
            List<ExaminationDetailsBean.ExTag> tags = mList.get(position).getTags();
            // Views past the tag count are hidden.
            tvTag1.setVisibility(tags.size() > 0 ? View.VISIBLE : View.GONE);
            tvTag2.setVisibility(tags.size() > 1 ? View.VISIBLE : View.GONE);
            tvTag3.setVisibility(tags.size() > 2 ? View.VISIBLE : View.GONE);
            tvTag4.setVisibility(tags.size() > 3 ? View.VISIBLE : View.GONE);
            // i follows each tag's place in the list, so the first tag lands in tvTag1, the second
            // in tvTag2, and so on.
            int i=0;
            for (ExaminationDetailsBean.ExTag tag : tags){
                // With no default case, tags after the fourth get no view; i still counts them but
                // nothing changes.
                switch (i){
                    case 0:
                        tvTag1.setText(tag.getContent());
                        // Colour is decided in two steps and the order matters: select gives red
                        // or gray first, then isRightkey overrides with green. So a chosen right
                        // answer is green, a chosen wrong one red, an unchosen right one green and
                        // an unchosen wrong one gray; swapping the steps would let red hide green
                        // on chosen right answers.
                        if (tag.isSelect()){
                            tvTag1.setTextColor(mContext.getResources().getColor(R.color.actionsheet_red));
                        }else {
                            tvTag1.setTextColor(mContext.getResources().getColor(R.color.colorGary));
                        }
                        if (tag.isRightkey()){
                            tvTag1.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
                        }
                        break;
                    case 1:
                        tvTag2.setText(tag.getContent());
                        if (tag.isSelect()){
                            tvTag2.setTextColor(mContext.getResources().getColor(R.color.actionsheet_red));
                        }else {
                            tvTag2.setTextColor(mContext.getResources().getColor(R.color.colorGary));
                        }
                        if (tag.isRightkey()){
                            tvTag2.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
                        }
                        break;
                    case 2:
                        tvTag3.setText(tag.getContent());
                        if (tag.isSelect()){
                            tvTag3.setTextColor(mContext.getResources().getColor(R.color.actionsheet_red));
                        }else {
                            tvTag3.setTextColor(mContext.getResources().getColor(R.color.colorGary));
                        }
                        if (tag.isRightkey()){
                            tvTag3.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
                        }
                        break;
                    case 3:
                        tvTag4.setText(tag.getContent());
                        if (tag.isSelect()){
                            tvTag4.setTextColor(mContext.getResources().getColor(R.color.actionsheet_red));
                        }else {
                            tvTag4.setTextColor(mContext.getResources().getColor(R.color.colorGary));
                        }
                        if (tag.isRightkey()){
                            tvTag4.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
                        }
                        break;
                }
                i++;
            }
        }
    }
}
