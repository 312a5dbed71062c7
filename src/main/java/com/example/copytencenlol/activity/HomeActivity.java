/*
 * Runs the main screen: a title bar with a search icon, a content frame and a bottom strip of
 * tabs. onCreate binds the views, asks for storage and camera permissions if any are missing, may
 * open a web dialog from intent extras, and puts either ImFragment or HomeFragement into the
 * content frame depending on an int extra. A tab tap resets every tab to its plain look,
 * highlights the tapped one, and replaces the content with a fragment kept for reuse. Back presses
 * go through a two-press exit that clears a preference flag, drops several database tables and
 * ends the process.
 */
package com.example.copytencenlol.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.copytencenlol.FragmentAll.HomeFragement;
import com.example.copytencenlol.FragmentAll.ImFragment;
import com.example.copytencenlol.FragmentAll.PersonFragment;
import com.example.copytencenlol.FragmentAll.TypeFragment;
import com.example.copytencenlol.R;
import com.example.copytencenlol.Util.PerMissonHelper;
import com.example.copytencenlol.entity.ScrollImageInfo;
import com.example.copytencenlol.entity.XiuGai.GongLuoTiao;
import com.example.copytencenlol.entity.XiuGai.HomeTiao;
import com.example.copytencenlol.entity.XiuGai.MacthLuoTiao;
import com.example.copytencenlol.entity.XiuGai.MatchBean;
import com.example.copytencenlol.entity.XiuGai.XianLuoTiao;
import com.example.copytencenlol.entity.ZiXunTouTiao;
import com.example.copytencenlol.view.dialog.AlterDialogweb;
import com.example.copytencenlol.view.dialog.CustomDialog;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends BaseActivity {
    @Bind(R.id.tv_textXin)
    TextView tv_textXin;
    @Bind(R.id.searchimage)
    ImageView searchimage;
    /**
     * Holds the fragment chosen by the latest tab tap; onClick commits it into the content frame.
     */
    private Fragment fragment = null;
    @Bind(R.id.content)
    AutoFrameLayout content;
    @Bind(R.id.MyBottemMainImg)
    ImageView mMyBottemMainImg;
    @Bind(R.id.MyBottemMainTxt)
    TextView mMyBottemMainTxt;
    @Bind(R.id.MyBottemMainBtn)
    LinearLayout MyBottemMainBtn;
    @Bind(R.id.MyBottemRankingImg)
    ImageView mMyBottemRankingImg;
    @Bind(R.id.MyBottemRankingTxt)
    TextView mMyBottemRankingTxt;
    @Bind(R.id.MyBottemRankingBtn)
    LinearLayout MyBottemRankingBtn;
    @Bind(R.id.MyBottemFoundImg)
    ImageView mMyBottemFoundImg;
    @Bind(R.id.MyBottemFoundTxt)
    TextView mMyBottemFoundTxt;
    @Bind(R.id.MyBottemFoundBtn)
    LinearLayout MyBottemFoundBtn;
    @Bind(R.id.MyBottemMyImg)
    ImageView mMyBottemMyImg;
    @Bind(R.id.MyBottemMyTxt)
    TextView mMyBottemMyTxt;
    @Bind(R.id.MyBottemMyBtn)
    LinearLayout MyBottemMyBtn;
    @Bind(R.id.Frame_BottemView)
    LinearLayout FrameBottemView;
    @Bind(R.id.RalaTime)
    RelativeLayout RalaTime;
    @Bind(R.id.ll)
    LinearLayout ll;

    private TypeFragment typeFragment;
    /**
     * These tab fragments are built on the first tap of their tab and reused on later taps.
     */
    private PersonFragment personFragment;
    private ImFragment imFragment;
    private SharedPreferences mSp;
    private SharedPreferences.Editor mEditor;
    private DbUtils dbUtils;
    private FragmentManager fm;
    /**
     * The dialog opened from onCreate; it is set to null when it is closed or cancelled on the
     * first back press, so later checks treat it as gone.
     */
    private CustomDialog dialogcond;
    /**
     * Stays 0 unless the intent carries a strurl extra.
     */
    private int utid;
    private String strurl;
    private WebView wv_ImageUrl;
    /**
     * Also set in onCreate's default branch, so the first tap on the main tab reuses the fragment
     * that is already shown.
     */
    private HomeFragement homeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        ButterKnife.bind(this);
        // If any of the three permissions fails the check, all three are requested together.
        if (!PerMissonHelper.isExit(this, Manifest.permission.READ_EXTERNAL_STORAGE) || !PerMissonHelper.isExit(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || !PerMissonHelper.isExit(this, Manifest.permission.CAMERA)) {
            PerMissonHelper.getPermissioin(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
        fm = getSupportFragmentManager();
        initview();
        Intent intent = getIntent();
        // A missing extra gives 0; any value other than 4 leads to the default branch below, which
        // shows the home fragment.
        int initid = intent.getIntExtra("intiid", 0);
        // utid is read only when strurl is present, so a utid without a strurl leaves it at 0 and
        // no dialog opens.
        if (intent.getStringExtra("strurl") != null) {
            utid = intent.getIntExtra("utid", 0);

            strurl = intent.getStringExtra("strurl");
        }
        // Only a utid of 6 opens the web dialog, which gets a single close button and the strurl
        // to load.
        if (utid == 6) {
            AlterDialogweb.Builder customBuilder = new AlterDialogweb.Builder(HomeActivity.this);
            customBuilder.setNegativeButton("关闭",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dialog.cancel();
                            // Clearing the field here keeps exitBy2Click from cancelling a dialog
                            // that is already closed.
                            dialogcond.cancel();
                            dialogcond.dismiss();
                            dialogcond = null;
                        }
                    }).setClickUrl(strurl);
            dialogcond = customBuilder.create();
            dialogcond.show();
        }

        // With 4, the "my" tab is highlighted and shown first; this ImFragment is not stored in
        // imFragment, so a later tap on that tab builds a new one.
        if (initid == 4) {
            resetTabBtn();
            tv_textXin.setText("我的");
            mMyBottemMyImg.setImageResource(R.mipmap.user_hover);
            mMyBottemMyTxt.setTextColor(Color.parseColor("#f25e2a"));
            fm = getSupportFragmentManager();
            ImFragment mineFragment = new ImFragment();
            // A recreated activity gets its fragment back from the saved state.
            if (savedInstanceState == null) {
                // Both branches add their fragment under the same tag, "HOMEFRAGMENT".
                fm.beginTransaction().add(R.id.content, mineFragment, "HOMEFRAGMENT").commit();
            }
        } else {
            fm = getSupportFragmentManager();
            homeFragment=new HomeFragement();
            if (savedInstanceState == null) {
                fm.beginTransaction().add(R.id.content, homeFragment, "HOMEFRAGMENT").commit();
            }
            // The search icon is shown only while the main tab is active; the other tabs hide it.
            searchimage.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Attaches the listener that opens SearchActivity and leaves the icon hidden; onCreate and
     * onClick decide when it is shown.
     */
    private void initview(){
        searchimage.setVisibility(View.VISIBLE);
        searchimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, SearchActivity.class));
            }
        });
        searchimage.setVisibility(View.GONE);
    }

    @OnClick({R.id.MyBottemMainBtn, R.id.MyBottemFoundBtn, R.id.MyBottemMyBtn})
    void onClick(View v) {
        resetTabBtn();
        switch (v.getId()) {
            case R.id.MyBottemMainBtn:
                tv_textXin.setText("资讯");
                searchimage.setVisibility(View.VISIBLE);
                if (homeFragment == null) {
                    homeFragment = new HomeFragement();
                    searchimage.setVisibility(View.VISIBLE);

                    mMyBottemMainImg.setImageResource(R.mipmap.zixunhover);
                    mMyBottemMainTxt.setTextColor(Color.parseColor("#f25e2a"));
                }
                fragment = homeFragment;
                mMyBottemMainImg.setImageResource(R.mipmap.zixunhover);
                mMyBottemMainTxt.setTextColor(Color.parseColor("#f25e2a"));
                break;

            case R.id.MyBottemFoundBtn:
                tv_textXin.setText("比赛");
                searchimage.setVisibility(View.GONE);

                if (personFragment == null) {
                    personFragment = new PersonFragment();
                    mMyBottemFoundImg.setImageResource(R.mipmap.tabbar_match_selected);
                    mMyBottemFoundTxt.setTextColor(Color.parseColor("#f25e2a"));
                }
                fragment = personFragment;
                mMyBottemFoundImg.setImageResource(R.mipmap.tabbar_match_selected);
                mMyBottemFoundTxt.setTextColor(Color.parseColor("#f25e2a"));
                break;
            case R.id.MyBottemMyBtn:
                tv_textXin.setText("我的");
                searchimage.setVisibility(View.GONE);

                if (imFragment == null) {
                    imFragment = new ImFragment();
                    mMyBottemMyImg.setImageResource(R.mipmap.user_hover);
                    mMyBottemMyTxt.setTextColor(Color.parseColor("#f25e2a"));
                }
                mMyBottemMyImg.setImageResource(R.mipmap.user_hover);
                mMyBottemMyTxt.setTextColor(Color.parseColor("#f25e2a"));
                fragment = imFragment;

                break;
            default:
                break;
        }
        // replace removes whatever is in the content frame, including the fragment added in
        // onCreate, and puts in the chosen one. Because the instances are cached, going from home
        // to match and back to home shows the same HomeFragement object again.
        fm.beginTransaction().replace(R.id.content, fragment).commit();
    }

    /**
     * Puts all four tabs, ranking included, back to their plain icon and #666666 text. Each caller
     * then gives a single tab its highlighted icon and #f25e2a text.
     */
    protected void resetTabBtn() {
        mMyBottemMainImg.setImageResource(R.mipmap.zixun);
        mMyBottemFoundImg.setImageResource(R.mipmap.tabbar_match);
        mMyBottemMyImg.setImageResource(R.mipmap.user);
        mMyBottemRankingImg.setImageResource(R.mipmap.quanzi);
        mMyBottemMainTxt.setTextColor(Color.parseColor("#666666"));
        mMyBottemFoundTxt.setTextColor(Color.parseColor("#666666"));
        mMyBottemMyTxt.setTextColor(Color.parseColor("#666666"));
        mMyBottemRankingTxt.setTextColor(Color.parseColor("#666666"));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press passes through here, but only back leads to the exit logic; the method
        // returns false for every key code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();      //调用双击退出函数
        }
        return false;
    }

    /**
     * 双击退出函数
     */
    private static Boolean isExit = false;

    /**
     * Example: a press at 0 s sets the flag and shows the toast, and a second press at 1.5 s finds
     * it still set and exits. A second press at 2.5 s finds it already cleared by the timer and
     * just sets it again.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            if (dialogcond != null) {
                dialogcond.cancel();
                dialogcond.dismiss();
                dialogcond = null;
            }
            Toast.makeText(HomeActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // Each arming press starts a new Timer that clears the flag after 2000 ms, then ends.
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000); // 2秒后取消退出状态

        } else {
            //重置首次登录标志
            try {
                // commit writes synchronously, so isFirst is stored as 0 before the process ends
                // below.
                mSp = getSharedPreferences("identifying", MODE_PRIVATE);
                mEditor = mSp.edit();
                mEditor.putInt("isFirst", 0);
                mEditor.commit();
                //删除数据表
                DbUtils.DaoConfig config = new DbUtils.DaoConfig(HomeActivity.this);
                // The name and version must match the database these tables live in for the drops
                // to reach them.
                config.setDbName("xUtils-demo.db");
                config.setDbVersion(1);
                dbUtils = DbUtils.create(config);
                // If any drop throws DbException, the remaining drops are skipped, the trace is
                // printed, and the activity still finishes and exits.
                dbUtils.dropTable(ScrollImageInfo.class);
                dbUtils.dropTable(HomeTiao.class);
                dbUtils.dropTable(MatchBean.class);
                dbUtils.dropTable(ZiXunTouTiao.class);
                dbUtils.dropTable(GongLuoTiao.class);
                dbUtils.dropTable(MacthLuoTiao.class);
                dbUtils.dropTable(XianLuoTiao.class);
            } catch (DbException e) {
                e.printStackTrace();
            }
            finish();
            // finish alone would only close this activity; System.exit then ends the whole
            // process.
            System.exit(0);
        }
    }
}
