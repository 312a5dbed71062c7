/*
 * Shows the locally saved SSHomeEntity records in a swipeable list and lets the user open one or
 * swipe it away to delete it. onCreate opens the xUtils database and makes sure the table exists
 * before init reads every row into ssh, which both the adapter and the click listeners use. A tap
 * indexes ssh by position and picks the viewer activity from the record's type. A swipe-menu
 * delete removes the row from the database and then reloads ssh from it, so the list, the adapter
 * and the stored rows stay in step. The close button and the back key both close the screen with
 * the same slide-out animation.
 */
package com.example.copytencenlol.activity.userActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.copytencenlol.App.MyApplication;
import com.example.copytencenlol.R;
import com.example.copytencenlol.activity.BaseActivity;
import com.example.copytencenlol.activity.PicActivity;
import com.example.copytencenlol.activity.VideoWebView;
import com.example.copytencenlol.activity.WebViewActivity;
import com.example.copytencenlol.entity.XiuGai.SSHomeEntity;
import com.example.copytencenlol.rc.ListViewDecoration;
import com.example.copytencenlol.rc.MenuAdapter;
import com.example.copytencenlol.rc.OnItemClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class CollectionActivity extends BaseActivity {
    private ImageView collbarb_load_sc;
    /**
     * Holds the rows last read from the database; adapter positions index into it, so it must be
     * replaced whenever the adapter's list is.
     */
    public List<SSHomeEntity> ssh;
    private DbUtils dbUtils;
    /**
     * Reused across taps; a new Intent is built on every tap and stored here.
     */
    Intent intent;
    private List<String> mStrings;
    private ListView myListView;
    private PullToRefreshListView pullto_listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // Rows appear here only if they were stored in a database with this same name and version.
        DbUtils.DaoConfig config = new DbUtils.DaoConfig(this);
        config.setDbName("xUtils-demo.db");
        config.setDbVersion(1);
        dbUtils = DbUtils.create(config);
        try {
            // Creating the table first lets findAll in init run on a fresh install; a failure is
            // only printed and init still runs.
            dbUtils.createTableIfNotExist(SSHomeEntity.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        init();
    }

    private SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    private int size = 50;

    private void init() {

        collbarb_load_sc = (ImageView) findViewById(R.id.collbarb_load_sc);
        collbarb_load_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Finishes, drops this activity from the application's own tracking, then sets the
                // slide-to-the-right exit animation.
                finish();
                MyApplication.getInstance().finishActivity(CollectionActivity.this);
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            }
        });


        // 在Activity中获得实例。
        mSwipeMenuRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recycler_view);
        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        mSwipeMenuRecyclerView.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        mSwipeMenuRecyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
        mSwipeMenuRecyclerView.addItemDecoration(new ListViewDecoration());// 添加分割线。

        // 设置菜单创建器和菜单点击监听。
        mSwipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        mMenuAdapter = new MenuAdapter(this);
        mMenuAdapter.setOnItemClickListener(onItemClickListener);
        mSwipeMenuRecyclerView.setAdapter(mMenuAdapter);
        try {
            // findAll may return null or an empty list; in either case nothing is handed to the
            // adapter.
            ssh = dbUtils.findAll(SSHomeEntity.class);

            if (ssh != null && ssh.size() > 0) {
                mMenuAdapter.setList(ssh);
                mSwipeMenuRecyclerView.setAdapter(mMenuAdapter);
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Width comes from item_height and height from item_hight, both converted to pixels
            // for the current screen density.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            int hit = getResources().getDimensionPixelSize(R.dimen.item_hight);
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            // The delete button is the only menu item and sits on the right, so its menuPosition
            // is 0.
            SwipeMenuItem deleteItem = new SwipeMenuItem(CollectionActivity.this)
                    .setBackgroundDrawable(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(hit);
            swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
        }


    };

    private MenuAdapter mMenuAdapter;
    /**
     * Base query for an article; the tapped record's aid is appended per click, e.g. aid 123 gives
     * ...?appid=9&aid=123.
     */
    String url = "http://cache.tuwan.com/app/?appid=9";
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, long id) {

            // position is the adapter position, which matches ssh only because the adapter was
            // given this same list.
            String urlValue = url + "&aid=" + ssh.get(position).getAid();
            Log.i("sadfghjk", ssh.get(position).getType());
            // Case-sensitive match on the stored type: "video" goes to VideoWebView, "pic" to
            // PicActivity, anything else to WebViewActivity.
            if (ssh.get(position).getType().equals("video")) {
                intent = new Intent(CollectionActivity.this, VideoWebView.class);
                intent.putExtra("urlValue", urlValue);
                intent.putExtra("getShowtype", ssh.get(position).getShowtype());
                intent.putExtra("LongTitle", ssh.get(position).getLongTitle());
                intent.putExtra("TypeName", ssh.get(position).getTypeName());
                intent.putExtra("Title", ssh.get(position).getTitle());
                intent.putExtra("Litpic", ssh.get(position).getLitpic());
                intent.putExtra("ClickNum", ssh.get(position).getClickNum());
                intent.putExtra("html5", ssh.get(position).getHtml5());
                intent.putExtra("murl", ssh.get(position).getmUrl());
                intent.putExtra("title", ssh.get(position).getTitle());
                intent.putExtra("content", ssh.get(position).getLongTitle());
                intent.putExtra("pic", ssh.get(position).getLitpic());
                intent.putExtra("Type", ssh.get(position).getType());
                // aid is sent as a String, so receivers must read it with getStringExtra.
                intent.putExtra("aid", ssh.get(position).getAid() + "");
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            } else if (ssh.get(position).getType().equals("pic")) {
                intent = new Intent(CollectionActivity.this, PicActivity.class);
                intent.putExtra("urlValue", urlValue);
                intent.putExtra("getShowtype", ssh.get(position).getShowtype());
                intent.putExtra("LongTitle", ssh.get(position).getLongTitle());
                intent.putExtra("TypeName", ssh.get(position).getTypeName());
                intent.putExtra("Title", ssh.get(position).getTitle());
                intent.putExtra("Litpic", ssh.get(position).getLitpic());
                intent.putExtra("ClickNum", ssh.get(position).getClickNum());
                intent.putExtra("html5", ssh.get(position).getHtml5());
                intent.putExtra("murl", ssh.get(position).getmUrl());
                intent.putExtra("title", ssh.get(position).getTitle());
                intent.putExtra("content", ssh.get(position).getLongTitle());
                intent.putExtra("pic", ssh.get(position).getLitpic());
                intent.putExtra("Type", ssh.get(position).getType());
                intent.putExtra("aid", ssh.get(position).getAid() + "");
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            } else {
                // Fallback for every other type; unlike the two branches above it does not pass
                // urlValue.
                intent = new Intent(CollectionActivity.this, WebViewActivity.class);
                intent.putExtra("getShowtype", ssh.get(position).getShowtype());
                intent.putExtra("LongTitle", ssh.get(position).getLongTitle());
                intent.putExtra("TypeName", ssh.get(position).getTypeName());
                intent.putExtra("Title", ssh.get(position).getTitle());
                intent.putExtra("Litpic", ssh.get(position).getLitpic());
                intent.putExtra("ClickNum", ssh.get(position).getClickNum());
                intent.putExtra("html5", ssh.get(position).getHtml5());
                intent.putExtra("murl", ssh.get(position).getmUrl());

                intent.putExtra("title", ssh.get(position).getTitle());
                intent.putExtra("content", ssh.get(position).getLongTitle());
                intent.putExtra("pic", ssh.get(position).getLitpic());
                intent.putExtra("Type", ssh.get(position).getType());
                intent.putExtra("aid", ssh.get(position).getAid() + "");

                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        }
    };

    /**
     * 菜单点击监听。
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        /**
         * Item的菜单被点击的时候调用。
         *
         * @param closeable       closeable. 用来关闭菜单。
         * @param adapterPosition adapterPosition. 这个菜单所在的item在Adapter中的position。
         * @param menuPosition    menuPosition. 这个菜单的position。比如你为某个Item创建了2个Menu，那么这个position可能是 0、1。
         * @param direction       如果是左侧菜单，值是：SwipeMenuRecyclerView#LEFT_DIRECTION，如果是右侧菜单，值是：SwipeMenuRecyclerView#RIGHT_DIRECTION.
         */
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // The menu is closed before the row's data changes underneath it.
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            // Index 0 is the only menu item the creator adds, the delete button.
            if (menuPosition == 0) {
                Log.i("sadfghjk", ssh.get(adapterPosition).getType());
                try {
                    // Deletes by aid, so every saved row sharing that aid is removed, not only the
                    // one swiped.
                    dbUtils.delete(SSHomeEntity.class, WhereBuilder.b("aid", "=", ssh.get(adapterPosition).getAid()));
                    // Re-reading the table instead of removing from ssh keeps positions aligned
                    // with what is actually stored.
                    ssh = dbUtils.findAll(SSHomeEntity.class);
                    if (ssh != null && ssh.size() > 0) {
                        mMenuAdapter.setList(ssh);
                        // Re-setting the adapter and notifying it redraws the list from the new
                        // ssh.
                        mSwipeMenuRecyclerView.setAdapter(mMenuAdapter);
                        mMenuAdapter.notifyDataSetChanged();
                    } else {
                        // After the last record is deleted the list is hidden rather than emptied;
                        // nothing in this class makes it visible again.
                        mSwipeMenuRecyclerView.setVisibility(View.GONE);
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }

            }

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is acted on; false is returned for every key, so no key event is
        // reported as handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            MyApplication.getInstance().finishActivity(CollectionActivity.this);
        }
        return false;
    }

}
