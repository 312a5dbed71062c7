/*
 * Gives the article screens a shared title bar. setArticleView sets the layout, shows the Title
 * extra and sends the back and 收藏 controls to onClick. Saving reads the extras packed by
 * Utils.openArticle and scans every stored SSHomeEntity for the same aid. It saves a new row only
 * when none matches, with a toast either way. A subclass must call setArticleView, because the
 * controls are wired only there.
 */
package com.example.copytencenlol.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.copytencenlol.R;
import com.example.copytencenlol.entity.XiuGai.SSHomeEntity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * Base of the article screens (WebViewActivity, VideoWebView, PicActivity): the title bar with
 * its back control and 收藏, which saves the item handed in as a favourite (SSHomeEntity) unless
 * its aid is saved already.
 */
public abstract class ArticleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sets a layout that includes article_title and wires its controls.
     */
    protected void setArticleView(int layoutId) {
        setContentView(layoutId);
        ((TextView) findViewById(R.id.article_title)).setText(getIntent().getStringExtra("Title"));
        findViewById(R.id.article_back).setOnClickListener(this);
        findViewById(R.id.article_collect).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other wired view, here only article_collect, saves a favourite.
        if (v.getId() == R.id.article_back) {
            finish();
            // Reverses the slide used by Utils.openArticle when the screen opened.
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        } else {
            collect();
        }
    }

    private void collect() {
        Intent intent = getIntent();
        // The aid arrives as a string extra, so it is parsed before being compared with stored
        // rows.
        int aid = Integer.parseInt(intent.getStringExtra("aid"));
        // Favourites go to the shared xUtils database used by the news caches, not to
        // favourites.db.
        DbUtils.DaoConfig config = new DbUtils.DaoConfig(this);
        config.setDbName("xUtils-demo.db");
        config.setDbVersion(1);
        DbUtils dbUtils = DbUtils.create(config);
        try {
            // Linear scan over all saved favourites; a null result means none are saved and the
            // scan is skipped.
            List<SSHomeEntity> saved = dbUtils.findAll(SSHomeEntity.class);
            if (saved != null) {
                for (SSHomeEntity entity : saved) {
                    if (entity.getAid() == aid) {
                        Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                        // Returns without saving, so each aid is stored at most once by this
                        // method.
                        return;
                    }
                }
            }
            SSHomeEntity entity = new SSHomeEntity();
            entity.setAid(aid);
            entity.setType(intent.getStringExtra("Type"));
            entity.setTitle(intent.getStringExtra("Title"));
            entity.setLongTitle(intent.getStringExtra("LongTitle"));
            entity.setTypeName(intent.getStringExtra("TypeName"));
            entity.setLitpic(intent.getStringExtra("Litpic"));
            entity.setClickNum(intent.getStringExtra("ClickNum"));
            entity.setHtml5(intent.getStringExtra("html5"));
            entity.setmUrl(intent.getStringExtra("murl"));
            // Falls back to 0 when the getShowtype extra is absent.
            entity.setShowtype(intent.getIntExtra("getShowtype", 0));
            dbUtils.save(entity);
            Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
