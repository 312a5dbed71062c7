/*
 * Binds a list of SSHomeEntity records into swipe-enabled RecyclerView rows built from item_shuju,
 * choosing for each record which label, icon and thumbnail size to show. Setters store the list
 * and the click listener. Each bind reads the record at the row's position, colours the title by
 * its click flag, and fills in the title and view count. It then loads the litpic thumbnail
 * through Picasso and passes the current listener to the holder. The holder looks its views up
 * once and reports whole-row clicks as an adapter position and item id through
 * OnItemClickListener.
 */
package com.example.copytencenlol.rc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.copytencenlol.R;
import com.example.copytencenlol.entity.XiuGai.SSHomeEntity;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class MenuAdapter extends SwipeMenuAdapter<MenuAdapter.DefaultViewHolder> {

    /**
     * Held by reference and read on every bind; a null list makes the adapter report zero rows.
     */
    private List<SSHomeEntity> list;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Only stores the reference and does not notify the adapter, so a caller that swaps lists must
     * also trigger a refresh on this adapter.
     */
    public void setList(List<SSHomeEntity> list) {
        this.list = list;
    }

    /**
     * The context is kept for the Picasso loads and resource colours in onBindViewHolder.
     */
    public MenuAdapter(Context context) {
        this.context = context;
    }

    /**
     * Reaches rows as they are next bound, since onBindViewHolder copies the listener into each
     * holder.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflated against the parent only for its layout params, with attachToRoot false because
        // RecyclerView adds the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shuju, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // Every bind starts with the type label hidden, and no branch below shows it again, so its
        // text is set but not displayed.
        holder.typeName.setVisibility(View.GONE);
        SSHomeEntity touTiao = list.get(position);
        if (touTiao.isClickThis()) {
            holder.Title.setTextColor(context.getResources().getColor(R.color.clickColor));
        } else {
            // A reused row takes back the title colour of item_shuju.
            holder.Title.setTextColor(Color.parseColor("#333333"));
        }
        holder.tv_clickNumLeftText.setTextColor(Color.parseColor("#9c9c9c"));
        // Showtype 1 takes precedence over type: such a record gets a 300x200 thumbnail, and the
        // video, pic and outer all branches below are skipped.
        if (touTiao.getShowtype() == 1) {
            holder.Title.setText(touTiao.getLongTitle());//title
            holder.typeLogo.setVisibility(View.GONE);
            holder.tv_clickNumLeftText.setText(touTiao.getClickNum() + "人浏览");//浏览数
            // RGB_565 decodes without alpha at two bytes per pixel, and centerCrop fills the
            // resized box and trims the overflow.
            Picasso.with(context).load(touTiao.getLitpic()).config(Bitmap.Config.RGB_565).resize(300, 200).centerCrop().into(holder.Logo);
            // For type all the thumbnail is requested again at 640x440 into the same ImageView;
            // Picasso keeps the latest request for a target, so the larger size is shown.
            if (touTiao.getType().equals("all")) {
                //正常图片
                holder.rl_threePic.setVisibility(View.GONE);
                holder.rl_zhengChang.setVisibility(View.VISIBLE);
                //name
                if (touTiao.getTypeName().equals("")) {
                    holder.typeName.setText(touTiao.getTypeName());
                    holder.typeLogo.setVisibility(View.GONE);
                    holder.Title.setText(touTiao.getLongTitle());//title
                    holder.tv_clickNumLeftText.setText(touTiao.getClickNum() + "人浏览");//浏览数
                    holder.typeName.setVisibility(View.GONE);
                    Picasso.with(context).load(touTiao.getLitpic()).config(Bitmap.Config.RGB_565).resize(640, 440).centerCrop().into(holder.Logo);
                } else {
                    holder.typeName.setText(touTiao.getTypeName());
                    holder.typeName.setVisibility(View.GONE);
                    holder.typeLogo.setVisibility(View.GONE);
                    holder.Title.setText(touTiao.getLongTitle());//title
                    holder.tv_clickNumLeftText.setText(touTiao.getClickNum() + "人浏览");//浏览数
                    Picasso.with(context).load(touTiao.getLitpic()).config(Bitmap.Config.RGB_565).resize(640, 440).centerCrop().into(holder.Logo);
                }
            }
        } else if (touTiao.getType().equals("video")) {
            //视频
            holder.rl_threePic.setVisibility(View.GONE);
            holder.rl_zhengChang.setVisibility(View.VISIBLE);

            // Only video rows show the type icon, set to the play image; the other branches hide
            // it so a recycled row does not keep it.
            holder.typeLogo.setVisibility(View.VISIBLE);
            holder.typeLogo.setImageResource(R.mipmap.play);
            holder.typeName.setText(touTiao.getTypeName());
            holder.Title.setText(touTiao.getLongTitle());//title
            holder.tv_clickNumLeftText.setText(touTiao.getClickNum() + "人浏览");//浏览数
            Picasso.with(context).load(touTiao.getLitpic()).config(Bitmap.Config.RGB_565).resize(640, 440).centerCrop().into(holder.Logo);

        } else if (touTiao.getType().equals("pic")) {
            // Same layout as a video row but with the type icon hidden.
            holder.rl_threePic.setVisibility(View.GONE);
            holder.rl_zhengChang.setVisibility(View.VISIBLE);

            holder.typeLogo.setVisibility(View.GONE);
            holder.Title.setText(touTiao.getLongTitle());//title
            holder.tv_clickNumLeftText.setText(touTiao.getClickNum() + "人浏览");//浏览数
            Picasso.with(context).load(touTiao.getLitpic()).config(Bitmap.Config.RGB_565).resize(640, 440).centerCrop().into(holder.Logo);
        } else if (touTiao.getType().equals("all")) {
            //正常
            holder.rl_threePic.setVisibility(View.GONE);
            holder.rl_zhengChang.setVisibility(View.VISIBLE);
            // As in the showtype 1 case, both arms set the same views to the same values.
            if (touTiao.getTypeName().equals("")) {
                //name
                holder.typeName.setText(touTiao.getTypeName());
                holder.typeLogo.setVisibility(View.GONE);
                holder.Title.setText(touTiao.getLongTitle());//title
                holder.tv_clickNumLeftText.setText(touTiao.getClickNum() + "人浏览");//浏览数
                Picasso.with(context).load(touTiao.getLitpic()).config(Bitmap.Config.RGB_565).resize(640, 440).centerCrop().into(holder.Logo);
            } else {
                holder.typeName.setText(touTiao.getTypeName());
                holder.typeLogo.setVisibility(View.GONE);
                holder.Title.setText(touTiao.getLongTitle());//title
                holder.tv_clickNumLeftText.setText(touTiao.getClickNum() + "人浏览");//浏览数
                Picasso.with(context).load(touTiao.getLitpic()).config(Bitmap.Config.RGB_565).resize(640, 440).centerCrop().into(holder.Logo);
            }
        }

        // Reassigned on every bind so that a holder created before setOnItemClickListener, or a
        // recycled one, reports to the current listener; a null listener turns clicks into no-ops.
        holder.setOnItemClickListener(mOnItemClickListener);

    }

    /**
     * Caches the row's child views so that binding avoids repeated findViewById, and relays
     * whole-row clicks.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OnItemClickListener mOnItemClickListener;
        ImageView Logo;
        TextView Title;
        ImageView typeLogo;
        TextView typeName;
        TextView clickNum;
        TextView tv_clickNumLeftText;
        RelativeLayout rl_threePic;
        RelativeLayout rl_zhengChang;
        TextView tv_threePicTitle;
        ImageView iv_threePic_1;
        ImageView iv_threePic_2;
        ImageView iv_threePic_3;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target; onClick forwards the click only when a listener
            // has been set.
            itemView.setOnClickListener(this);
            Logo = (ImageView) itemView.findViewById(R.id.iv_Logo);
            Title = (TextView) itemView.findViewById(R.id.tv_title);
            typeLogo = (ImageView) itemView.findViewById(R.id.iv_typeLogo);
            typeName = (TextView) itemView.findViewById(R.id.tv_typeName);
            clickNum = (TextView) itemView.findViewById(R.id.tv_clickNum);
            tv_clickNumLeftText = (TextView) itemView.findViewById(R.id.tv_clickNumLeftText);
            rl_threePic = (RelativeLayout) itemView.findViewById(R.id.rl_threePic);
            // zhengChang is the container shown for single-image rows, while each typed bind hides
            // rl_threePic.
            rl_zhengChang = (RelativeLayout) itemView.findViewById(R.id.zhengChang);
            tv_threePicTitle = (TextView) itemView.findViewById(R.id.tv_threePicTitle);
            iv_threePic_1 = (ImageView) itemView.findViewById(R.id.iv_threePic_1);
            iv_threePic_2 = (ImageView) itemView.findViewById(R.id.iv_threePic_2);
            iv_threePic_3 = (ImageView) itemView.findViewById(R.id.iv_threePic_3);

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout update is
                // pending, so listeners should check it before indexing the list.
                mOnItemClickListener.onItemClick(getAdapterPosition(), getItemId());
            }
        }
    }
}
