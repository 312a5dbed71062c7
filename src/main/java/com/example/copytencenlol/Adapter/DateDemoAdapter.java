package com.example.copytencenlol.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.copytencenlol.entity.SaiShiEntity.DateFormatTitle;

import java.util.List;

public class DateDemoAdapter extends BaseAdapter {
    public DateDemoAdapter(Context context) {
    }

    public void setLoadtitiles(List<DateFormatTitle.loadtitile> list) {
    }

    public void setDateBeanDemos(List<DateFormatTitle> list) {
    }

    public void setTitle(List<String> list) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
