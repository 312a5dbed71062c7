/*
 * Fills a list of captioned pictures from one network request and opens a tapped picture in a
 * full-screen dialog. The ArrayAdapter owns the items: the callback adds them, getView draws them
 * and onItemClick reads them back by position.
 */
package com.example.copytencenlol.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.copytencenlol.HttpUrl.OkHttpClientManager;
import com.example.copytencenlol.R;
import com.example.copytencenlol.entity.XiuGai.Showitem;
import com.example.copytencenlol.entity.XiuGai.listBean;
import com.example.copytencenlol.view.dialog.AlterImageDialog;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A picture article: the pictures (showitem) of the article at urlValue with their captions; a
 * tap shows the picture full screen in AlterImageDialog.
 */
public class PicActivity extends ArticleActivity implements AdapterView.OnItemClickListener {

    /**
     * Holds the Showitem rows; getView and onItemClick both read them by position.
     */
    private ArrayAdapter<Showitem> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setArticleView(R.layout.activity_pic);
        ListView listView = (ListView) findViewById(R.id.pic_list);
        adapter = new ArrayAdapter<Showitem>(this, R.layout.item_pic) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates a new row only when the list has no recycled row to reuse.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_pic, parent, false);
                }
                Showitem item = getItem(position);
                ((TextView) convertView.findViewById(R.id.pic_text)).setText(item.getText());
                // Shows the placeholder until the image loads; on a reused row Picasso replaces
                // that view's earlier request.
                Picasso.with(PicActivity.this).load(item.getPic()).placeholder(R.mipmap.app_yuxianjiazaitu)
                        .into((ImageView) convertView.findViewById(R.id.pic_image));
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        OkHttpClientManager.getAsyn(getIntent().getStringExtra("urlValue"), new OkHttpClientManager.ResultCallback<List<listBean>>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(List<listBean> beans) {
                // Only the first bean's pictures are used; an empty answer or a missing showitem
                // adds nothing.
                if (!beans.isEmpty() && beans.get(0).getShowitem() != null) {
                    // addAll also refreshes the list, since ArrayAdapter notifies on change by
                    // default.
                    adapter.addAll(beans.get(0).getShowitem());
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header rows, so the tapped position is also the adapter position.
        new AlterImageDialog.Builder(this).setUrl(adapter.getItem(position).getPic()).create().show();
    }
}
