/*
 * Lists integralDate order records as rows showing an icon, a name, a creation time, an order id
 * and a state. A state of 2 marks the row successful, gives the button the active background and
 * sends its clicks, with the row position, to the DelCardListener from the constructor. Any other
 * state shows the failure text and disables the button. Because rows are recycled, each branch
 * sets the button's background and listener again on every bind.
 */
package com.example.copytencenlol.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.copytencenlol.R;
import com.example.copytencenlol.entity.user.integralDate;
import com.example.copytencenlol.view.DelCardListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class integraAdapter extends BaseAdapter {

    private List<integralDate> integralDate;

    private Context context;
    /**
     * The button clicks of successful rows are forwarded to this listener, which the owning screen
     * supplies.
     */
    private DelCardListener delCardListener;
    private LayoutInflater inflater;

    public integraAdapter(Context context,DelCardListener listener) {
        this.context = context;
        this.delCardListener=listener;
        inflater=LayoutInflater.from(context);
    }

    public void setIntegralDate(List<com.example.copytencenlol.entity.user.integralDate> integralDate) {
        this.integralDate = integralDate;
    }

    @Override
    public int getCount() {
        // Null data counts as no rows, so the list can be attached before setIntegralDate is
        // called.
        if (integralDate==null){
            return 0;
        }
        return integralDate.size();
    }

    @Override
    public Object getItem(int position) {
        return integralDate.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView=inflater.inflate(R.layout.integral_activity,null);
            viewHolder.Icon=(ImageView)convertView.findViewById(R.id.Icon);
            viewHolder.AD_Name=(TextView)convertView.findViewById(R.id.AD_Name);
            viewHolder.CreateTime=(TextView)convertView.findViewById(R.id.CreateTime);
            viewHolder.OrderID=(TextView)convertView.findViewById(R.id.OrderID);
            viewHolder.State=(TextView)convertView.findViewById(R.id.State);
            viewHolder.textpassword=(Button) convertView.findViewById(R.id.textpassword);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }

        integralDate in=integralDate.get(position);
        // The icon is resized to 200x180 and center-cropped, decoded as RGB_565.
        Picasso.with(context)
                .load(in.getIcon())
                .config(Bitmap.Config.RGB_565)
                .resize(200, 180)
                .centerCrop()
                .into(viewHolder.Icon);
        viewHolder.AD_Name.setText(in.getAD_Name());
        viewHolder.CreateTime.setText(in.getCreateTime());
        // The order id is shown after the "订单号：" label, so id 42 displays as "订单号：42".
        viewHolder.OrderID.setText("订单号："+in.getOrderID());
        // Only the value 2 counts as success; 0, 1 or any unknown code falls into the failure
        // branch.
        if (in.getState()==2){
            viewHolder.textpassword.setBackgroundResource(R.drawable.shape_textinte);
            viewHolder.State.setText("订单状态:成功");
            // A fresh listener is set on each bind so that it captures this row's position and not
            // the position of a row this view showed before.
            viewHolder.textpassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delCardListener.delItemCard(v, position);
                }
            });
        }
        else {
            viewHolder.State.setText("订单状态:失败");
            viewHolder.textpassword.setBackgroundResource(R.drawable.shape_textinte1);
            // Clears the listener and turns clickability off; if the view is later reused for a
            // successful row, setOnClickListener makes the button clickable again.
            viewHolder.textpassword.setOnClickListener(null);
            viewHolder.textpassword.setFocusable(false);
            viewHolder.textpassword.setClickable(false);
        }
        return convertView;
    }

    class ViewHolder{
        ImageView Icon;
        TextView AD_Name;
        TextView CreateTime;
        TextView OrderID;
        TextView State;
        Button textpassword;
    }
}
