/*
 * Shows Relevant items as vidro_item rows, each with a Picasso thumbnail, a title, a "人浏览" click
 * line and a fixed play icon. Child views are found once per inflated row and kept in a ViewHolder
 * tag for recycled rows. getCount calls size() with no null check, so setRelevants must run before
 * the adapter is attached to a list.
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
import com.example.copytencenlol.entity.vrdio.Relevant;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VrdioAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Relevant> relevants;

    public void setRelevants(List<Relevant> relevants) {
        this.relevants = relevants;
    }

    public VrdioAdapter(Context context) {
        this.context = context;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Throws a NullPointerException if setRelevants has not been called.
        return relevants.size();
    }

    @Override
    public Object getItem(int position) {
        return relevants.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0 whatever its position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView=inflater.inflate(R.layout.vidro_item,null);
            viewHolder.iv_Logo_vi=(ImageView)convertView.findViewById(R.id.iv_Logo_vi);
            viewHolder.tv_title_vi=(TextView)convertView.findViewById(R.id.tv_title_vi);
            viewHolder.tv_clickNum_vi=(TextView)convertView.findViewById(R.id.tv_clickNum_vi);
            viewHolder.iv_typeLogo_vi=(ImageView)convertView.findViewById(R.id.iv_typeLogo_vi);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Relevant relevant = relevants.get(position);

        // There is no placeholder here; Picasso cancels an earlier request on the same ImageView,
        // so a recycled row does not later receive the previous item's image.
        Picasso.with(context)
                .load(relevant.getLitpic())
                .config(Bitmap.Config.RGB_565)
                .resize(300, 200)
                .centerCrop()
                .into(viewHolder.iv_Logo_vi);
        viewHolder.tv_title_vi.setText(relevant.getLongtitle());
        // The click count is joined to a suffix, so a count of 120 shows as "120人浏览".
        viewHolder.tv_clickNum_vi.setText(relevant.getClick()+"人浏览");
        // The type icon is the play image for every item.
        viewHolder.iv_typeLogo_vi.setImageResource(R.mipmap.play);

        return convertView;
    }

    private class ViewHolder {
        ImageView iv_Logo_vi,iv_typeLogo_vi;
        TextView tv_title_vi,tv_clickNum_vi;
    }
}
