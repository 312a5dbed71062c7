/*
 * Feeds a ListView of competition rows from two parallel lists set beforehand: comBeanList
 * supplies the picture and short title, and timestateBeen supplies the status and time range at
 * the same position. Both setters only store the reference, so both lists must be set before the
 * list view asks for rows. getView inflates a row once and caches its views in a ViewHoder tag, so
 * scrolled rows reuse them.
 */
package com.example.copytencenlol.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.copytencenlol.R;
import com.example.copytencenlol.entity.competitionEntity.ComEntity.ResultBean.DataBean.ComBean;
import com.example.copytencenlol.entity.competitionEntity.ComEntity.ResultBean.DataBean.ComBean.TimestateBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ComAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ComBean> comBeanList;
    /**
     * Read at the same index as comBeanList, so it must hold at least as many entries; getCount
     * looks only at comBeanList.
     */
    private List<TimestateBean> timestateBeen;

    public ComAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setComBeanList(List<ComBean> list){
        comBeanList = list;
    }

    public void setTimestateBeen(List<TimestateBean> list){
        timestateBeen = list;
    }

    @Override
    public int getCount() {
        // The list must be set before the adapter is used.
        return comBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return comBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A recycled convertView already carries its ViewHoder as its tag, so the findViewById
        // lookups run only for newly inflated rows.
        ViewHoder viewHoder;
        if (convertView == null){
            viewHoder = new ViewHoder();
            convertView = inflater.inflate(R.layout.comlist_item,null);
            viewHoder.lpl_logo = (ImageView)convertView.findViewById(R.id.lpl_logo);
            viewHoder.zhanduiId = (TextView)convertView.findViewById(R.id.zhanduiId);
            viewHoder.str_time_endTime = (TextView)convertView.findViewById(R.id.str_time_endTime);
            viewHoder.lpl_statrer_s = (TextView)convertView.findViewById(R.id.lpl_statrer_s);
            convertView.setTag(viewHoder);
        }else{
            viewHoder = (ViewHoder)convertView.getTag();
        }
        ComBean comBean = comBeanList.get(position);
        // RGB_565 uses 2 bytes per pixel, so a 300x200 picture takes about 120 KB; centerCrop
        // fills that box without distortion.
        Picasso.with(context).load(comBean.getLitpic()).config(Bitmap.Config.RGB_565).resize(300,200).centerCrop().into(viewHoder.lpl_logo);
        viewHoder.zhanduiId.setText(comBean.getShorttitle());
        TimestateBean timestateBean = timestateBeen.get(position);
        // "on" shows in progress and "end" shows ended; any other state value shows not started,
        // each with its own background drawable.
        if (timestateBean.getState().equals("on")){
            viewHoder.lpl_statrer_s.setText("进行中");
            viewHoder.lpl_statrer_s.setBackgroundResource(R.drawable.shape_textsaic2);
        }else if (timestateBean.getState().equals("end")){
            viewHoder.lpl_statrer_s.setText("已结束");
            viewHoder.lpl_statrer_s.setBackgroundResource(R.drawable.shape_textsaic);
        }else{
            viewHoder.lpl_statrer_s.setText("未开始");
            viewHoder.lpl_statrer_s.setBackgroundResource(R.drawable.shape_textsaic1);
        }
        // Shows the range as start time, then "到" (to), then end time, as the strings come.
        viewHoder.str_time_endTime.setText(timestateBean.getStarttime() + " 到 " + timestateBean.getEndtime());
        return convertView;
    }

    /**
     * Holds the row's four views so that recycled rows can reach them without searching again.
     */
    public static class ViewHoder{
        TextView lpl_statrer_s;
        TextView zhanduiId;
        TextView str_time_endTime;
        ImageView lpl_logo;
    }
}
