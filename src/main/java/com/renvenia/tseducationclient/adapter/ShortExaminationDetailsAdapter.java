/*
 * Shows short exam questions with up to four answer options each and lets the user pick one option
 * per question. bindData numbers the question, shows one view per tag, colours the selected tag
 * blue and the rest gray, and attaches click listeners. A click updates the tags' select flags and
 * the question's re_result in the bean list, then notifyDataSetChanged redraws the rows so the
 * colours follow the new selection.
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

public class ShortExaminationDetailsAdapter extends YBaseAdapter<ExaminationDetailsBean> {
    public ShortExaminationDetailsAdapter(List<ExaminationDetailsBean> list, Context context) {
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
        public void bindData(final int position) {
            // Numbering is one-based: position 0 is shown as "1." followed by the title.
            tvContent.setText((position+1)+"."+mLists.get(position).getTitle());
            // tags and position are final because the click listeners below capture them; the
            // listeners change these same tag objects, so the choice stays in the item. getTags
            // must not return null, since its size is read at once.
            final List<ExaminationDetailsBean.ExTag> tags = mList.get(position).getTags();
            // i maps tag order onto the four fixed views. Tags beyond the fourth fall to default
            // and are not shown. Views past the tag count are hidden.
            tvTag1.setVisibility(tags.size() > 0 ? View.VISIBLE : View.GONE);
            tvTag2.setVisibility(tags.size() > 1 ? View.VISIBLE : View.GONE);
            tvTag3.setVisibility(tags.size() > 2 ? View.VISIBLE : View.GONE);
            tvTag4.setVisibility(tags.size() > 3 ? View.VISIBLE : View.GONE);
            int i = 0;
            for (ExaminationDetailsBean.ExTag tag : tags){
                switch (i){
                    case 0:
                        tvTag1.setText(tag.getContent());
                        // Colour is set in both branches, so a redraw after a click turns the old
                        // choice gray and the new one blue.
                        if (tag.isSelect()){
                            tvTag1.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                        }else {
                            tvTag1.setTextColor(mContext.getResources().getColor(R.color.colorGary));
                        }
                        break;
                    case 1:
                        tvTag2.setText(tag.getContent());
                        if (tag.isSelect()){
                            tvTag2.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                        }else {
                            tvTag2.setTextColor(mContext.getResources().getColor(R.color.colorGary));
                        }
                        break;
                    case 2:
                        tvTag3.setText(tag.getContent());
                        if (tag.isSelect()){
                            tvTag3.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                        }else {
                            tvTag3.setTextColor(mContext.getResources().getColor(R.color.colorGary));
                        }
                        break;
                    case 3:
                        tvTag4.setText(tag.getContent());
                        if (tag.isSelect()){
                            tvTag4.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                        }else {
                            tvTag4.setTextColor(mContext.getResources().getColor(R.color.colorGary));
                        }
                        break;
                        default:
                            break;
                }
                i++;
            }
            // Listeners are reassigned on every bind so they act on the current position and its
            // tags. Each one selects its own index, clears every other tag, and stores that tag's
            // name in re_result.
            tvTag1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i=0;i<tags.size();i++){
                        if (i==0){
                            tags.get(i).setSelect(true);
                            mList.get(position).setRe_result(tags.get(0).getName());
                        }else {
                            tags.get(i).setSelect(false);
                        }
                    }
                    // Only the data changed, so without this call the rows would keep their old
                    // colours; the rebind it triggers also reassigns these listeners.
                    ShortExaminationDetailsAdapter.this.notifyDataSetChanged();
                }
            });
            tvTag2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i=0;i<tags.size();i++){
                        if (i==1){
                            tags.get(i).setSelect(true);
                            mList.get(position).setRe_result(tags.get(1).getName());
                        }else {
                            tags.get(i).setSelect(false);
                        }
                    }
                    ShortExaminationDetailsAdapter.this.notifyDataSetChanged();
                }
            });
            tvTag3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i=0;i<tags.size();i++){
                        if (i==2){
                            tags.get(i).setSelect(true);
                            mList.get(position).setRe_result(tags.get(2).getName());
                        }else {
                            tags.get(i).setSelect(false);
                        }
                    }
                    ShortExaminationDetailsAdapter.this.notifyDataSetChanged();
                }
            });
            tvTag4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i=0;i<tags.size();i++){
                        if (i==3){
                            tags.get(i).setSelect(true);
                            mList.get(position).setRe_result(tags.get(3).getName());
                        }else {
                            tags.get(i).setSelect(false);
                        }
                    }
                    ShortExaminationDetailsAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }
}
