/*
 * Shows ZiXunTouTiao items as list rows, each with a title, a click count and a thumbnail. getView
 * inflates item_delete only when no recycled row is given and keeps the row's child views in a
 * ViewHolder stored as the view's tag, so later binds skip the lookups. The layout's type sections
 * are hidden and the right-hand click block is shown on every bind. setList supplies the data;
 * getCount treats a null list as empty, but getItem and getView read the list directly and need it
 * set.
 */
package com.example.copytencenlol.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.copytencenlol.R;
import com.example.copytencenlol.Util.Utils;
import com.example.copytencenlol.entity.ZiXunTouTiao;
import com.lidroid.xutils.BitmapUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoInfoAdapter extends BaseAdapter {

        // 定义Context
        Context mContext;
        // 定义Inflater
        LayoutInflater mInflater;
        // 定义Adapter数据源
        List<ZiXunTouTiao> list;
        // 定义xUtils图片加载器
        BitmapUtils bitmapUtils;

        /**
         * Reassigned on every getView call, so it only ever refers to the holder of the row bound
         * most recently.
         */
        ViewHolder holder = new ViewHolder();

    /**
     * Leaves mContext and mInflater unset; getView needs both, so rows can only be built by an
     * adapter made with the Context constructor.
     */
    public VideoInfoAdapter() {}

    public void setList(List<ZiXunTouTiao> list) {
        this.list = list;
    }

    /**
     * The inflater is derived from the given context, and that same context is later handed to
     * Picasso for image loading.
     */
    public VideoInfoAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
            bitmapUtils = Utils.getInstance();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the list draws nothing until setList is called.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            holder = null;
            // 判断convertView是否为空，如果为空就进行inflate操作，然后setTag
            if (convertView == null) {
                // Runs only when there is no recycled row; the holder built here is attached as
                // the tag and found again in the else branch.
                convertView = mInflater.inflate(
                        R.layout.item_delete, null);
                holder = new ViewHolder();

                // 控件初始化
                holder.Logo = (ImageView) convertView.findViewById(R.id.iv_Logo);
                holder.Title = (TextView) convertView.findViewById(R.id.tv_title);

                holder.typeLogo = (ImageView) convertView.findViewById(R.id.iv_typeLogo);
                holder.typeName = (TextView) convertView.findViewById(R.id.tv_typeName);
                holder.clickNum = (TextView) convertView.findViewById(R.id.tv_clickNum);
                holder.tv_clickNumLeftText = (TextView) convertView.findViewById(R.id.tv_clickNumLeftText);
                holder.ll_typeLogo = (LinearLayout) convertView.findViewById(R.id.ll_typeLogo);
                holder.ll_typeName = (LinearLayout) convertView.findViewById(R.id.ll_typeName);
                holder.textLeft=(RelativeLayout)convertView.findViewById(R.id.tv_clickNumLeft);
                holder.textEnd=(RelativeLayout)convertView.findViewById(R.id.tv_clickNumRL);
                convertView.setTag(holder);
            } else {
                // A recycled row already carries its holder, so no findViewById calls are
                // repeated.
                holder = (ViewHolder) convertView.getTag();
            }

            ZiXunTouTiao model = list.get(position);
            // 设置控件的内容
            holder.Title.setText(model.getLongTitle());

            holder.clickNum.setText(model.getClickNum());
            // Every visibility is set on each bind, so a recycled row never keeps a state left
            // over from an earlier item.
            holder.ll_typeLogo.setVisibility(View.GONE);
            holder.ll_typeName.setVisibility(View.GONE);
            holder.textLeft.setVisibility(View.GONE);
            holder.textEnd.setVisibility(View.VISIBLE);
            // Shows the placeholder until loading ends and decodes at two bytes per pixel with
            // RGB_565. Center crop after resizing to 300x200 scales a 600x300 image to 400x200 and
            // trims 50 px from each side; each request gets its own new tag object.
            Picasso.with(mContext)
                    .load(model.getLitpic())
                    .placeholder(R.mipmap.app_yuxianjiazaitu)
                    .config(Bitmap.Config.RGB_565)
                    .resize(300, 200)
                    .centerCrop()
                    .tag(new Object())
                    .into(holder.Logo);

                return convertView;
        }

        public static class ViewHolder{
            ImageView Logo,typeLogo;

            TextView Title,longTitle,typeName,clickNum,tv_clickNumLeftText;
            LinearLayout ll_typeLogo,ll_typeName;

            RelativeLayout textLeft,textEnd;

        }



    }
