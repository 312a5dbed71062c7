/*
 * Robolectric tests of the user area: the 我的 tab with and without a stored user, login,
 * registration with its terms checkbox, and phone binding. Stored users live in the database from
 * SplashTest.db(), which tests either seed before opening a screen or read back afterwards. The
 * assertions that find exactly one user, or none, only hold if each test starts with an empty user
 * table. Helpers type straight into fields, wait for a dialog by its message or title, and check
 * which activity a click started. Names built with System.nanoTime() keep registrations from
 * clashing with names already taken.
 */
package com.example.copytencenlol.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.copytencenlol.R;
import com.example.copytencenlol.SplashTest;
import com.example.copytencenlol.Wait;
import com.example.copytencenlol.activity.HomeActivity;
import com.example.copytencenlol.activity.userActivity.CollectionActivity;
import com.example.copytencenlol.activity.userActivity.ExchangerecordActivity;
import com.example.copytencenlol.activity.userActivity.Html_Activity;
import com.example.copytencenlol.activity.userActivity.Log_activity;
import com.example.copytencenlol.activity.userActivity.PhoneActivity;
import com.example.copytencenlol.activity.userActivity.register_Activity;
import com.example.copytencenlol.entity.user.UserLogEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** 我的, login, register with terms, and phone binding against the feed server. */
@RunWith(RobolectricTestRunner.class)
public class UserAreaTest {

    private static HomeActivity mine() {
        // intiid 4 is the same extra the login screen sends when it returns to this area, as
        // loginSavesUserAndOpensMine checks.
        return Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("intiid", 4)).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Dialog d, int id) {
        // Both dialog_message and dialog_title are read for every dialog the helper checks, so
        // both views must exist in its layout.
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Waits for a dialog with that message (or title) and returns it. */
    private static Dialog dialog(String text) {
        // The latest dialog is re-read on every poll because a newer dialog can replace it.
        // Matching either the message or the title lets dialog("签到成功") find a dialog whose message
        // is "积分 +5".
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (text(ShadowDialog.getLatestDialog(), R.id.dialog_message).equals(text)
                || text(ShadowDialog.getLatestDialog(), R.id.dialog_title).equals(text)));
        return ShadowDialog.getLatestDialog();
    }

    private static Intent next(Activity a, Class<?> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call checks
        // one launch, in the order the clicks made them.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static register_Activity register(String name, String password, String again, boolean agree) {
        // Each call builds a fresh activity, so the refusal checks in registerRefusals do not
        // share field state.
        register_Activity a = Robolectric.buildActivity(register_Activity.class).setup().get();
        type(a, R.id.user_name, name);
        type(a, R.id.user_password, password);
        type(a, R.id.user_password_and, again);
        ((CheckBox) a.findViewById(R.id.beijing)).setChecked(agree);
        a.findViewById(R.id.register_user).performClick();
        return a;
    }

    @Test
    public void mineLoggedOutOpensLoginAndRegister() {
        HomeActivity home = mine();
        home.findViewById(R.id.im_login).performClick();
        next(home, Log_activity.class);
        home.findViewById(R.id.im_register).performClick();
        next(home, register_Activity.class);
    }

    @Test
    public void mineLoggedInShowsUserSignsOnceAndOpensItsScreens() throws Exception {
        // Saving user 10002 before mine() runs lets the home screen find a logged-in user when it
        // is created.
        SplashTest.db().save(new UserLogEntity.DataBean("t", 10002, "yasuo",
                "http://img.tuwan.com/avatar/default.jpg", "", 1));
        HomeActivity home = mine();
        assertEquals("yasuo", ((TextView) home.findViewById(R.id.im_name)).getText().toString());
        // The avatar loads asynchronously, so the test waits for the drawable instead of asserting
        // at once.
        Wait.until(() -> ((ImageView) home.findViewById(R.id.im_litpic)).getDrawable() != null);
        home.findViewById(R.id.im_sign).performClick();
        assertEquals("积分 +5", text(dialog("签到成功"), R.id.dialog_message));
        home.findViewById(R.id.im_sign).performClick();
        // A second sign-in on the same day gives +0 under a different title.
        assertEquals("积分 +0", text(dialog("今天已经签到过了"), R.id.dialog_message));
        home.findViewById(R.id.im_collection).performClick();
        next(home, CollectionActivity.class);
        home.findViewById(R.id.im_exchange).performClick();
        // The exchange-record screen receives the stored user's id, 10002, as "userid".
        assertEquals(10002, next(home, ExchangerecordActivity.class).getIntExtra("userid", 0));
    }

    @Test
    public void loginSavesUserAndOpensMine() throws Exception {
        Log_activity a = Robolectric.buildActivity(Log_activity.class).setup().get();
        type(a, R.id.log_name, "xiaoming");
        type(a, R.id.log_password, "123456");
        a.findViewById(R.id.log_user).performClick();
        // The activity finishes only after a successful reply, so waiting on isFinishing also
        // waits for the server.
        Wait.until(a::isFinishing);
        assertEquals(4, next(a, HomeActivity.class).getIntExtra("intiid", 0));
        List<UserLogEntity.DataBean> users = SplashTest.db().findAll(UserLogEntity.DataBean.class);
        assertEquals(1, users.size());
        // xiaoming maps to user id 10001, the same id ExchangerecordTest opens its records with.
        assertEquals(10001, users.get(0).getUserid());
    }

    @Test
    public void loginRefusalsShowDialogsAndLinkOpensRegister() throws Exception {
        Log_activity a = Robolectric.buildActivity(Log_activity.class).setup().get();
        // The checks run in order: an empty name is refused before the password is looked at, and
        // only then does the server reject a wrong password.
        a.findViewById(R.id.log_user).performClick();
        dialog("请输入用户名");
        type(a, R.id.log_name, "xiaoming");
        a.findViewById(R.id.log_user).performClick();
        dialog("请输入密码");
        type(a, R.id.log_password, "wrong");
        a.findViewById(R.id.log_user).performClick();
        dialog("用户名或密码错误");
        // A refused login stores nothing; the test expects findAll to give null when the table is
        // empty.
        assertNull(SplashTest.db().findAll(UserLogEntity.DataBean.class));
        a.findViewById(R.id.log_register).performClick();
        next(a, register_Activity.class);
    }

    @Test
    public void registerSavesUserOpensPhoneAndShowsMsg() throws Exception {
        // The nanoTime suffix gives a name that is not yet taken, so registration succeeds on
        // repeated runs.
        String name = "reg" + System.nanoTime();
        register_Activity a = register(name, "pw", "pw", true);
        dialog("注册成功");
        Intent phone = next(a, PhoneActivity.class);
        assertEquals(name, phone.getStringExtra("Username"));
        // get(0) is the new user only because the table started empty.
        assertEquals(name, SplashTest.db().findAll(UserLogEntity.DataBean.class).get(0).getUsername());
    }

    @Test
    public void registerRefusals() {
        // Each call fills one more field, walking the checks in order: name, password, repeat,
        // match, then terms. ("a", "p", "p", false) passes the match check and is refused only for
        // the unticked box.
        register("", "", "", false);
        dialog("请输入用户名");
        register("a", "", "", false);
        dialog("请输入密码");
        register("a", "p", "", false);
        dialog("请再次输入密码");
        register("a", "p", "q", false);
        dialog("两次密码输入不正确");
        register("a", "p", "p", false);
        dialog("请先同意兔玩服务及隐私条款");
        register_Activity taken = register("xiaoming", "p", "p", true);
        dialog("用户名已存在");
        // The refused name starts no activity.
        assertNull(shadowOf(taken).getNextStartedActivity());
    }

    @Test
    public void registerLinksOpenTermsAndLogin() {
        register_Activity a = Robolectric.buildActivity(register_Activity.class).setup().get();
        a.findViewById(R.id.TuwanTiaokuan).performClick();
        // The terms screen is built from the intent the link started, so it receives whatever
        // extras the link set.
        Html_Activity terms = Robolectric.buildActivity(Html_Activity.class, next(a, Html_Activity.class)).setup().get();
        terms.findViewById(R.id.Htme_close).performClick();
        assertTrue(terms.isFinishing());
        a = Robolectric.buildActivity(register_Activity.class).setup().get();
        a.findViewById(R.id.onclick_register).performClick();
        next(a, Log_activity.class);
    }

    @Test
    public void phoneBindOpensMineWithTheNewUser() {
        String name = "bind" + System.nanoTime();
        register_Activity r = register(name, "pw", "pw", true);
        dialog("注册成功");
        // Building PhoneActivity from the started intent hands it the "Username" extra that
        // registration set.
        PhoneActivity a = Robolectric.buildActivity(PhoneActivity.class, next(r, PhoneActivity.class)).setup().get();
        type(a, R.id.phone_number, "13800138000");
        a.findViewById(R.id.phone_bind).performClick();
        Wait.until(a::isFinishing);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next(a, HomeActivity.class)).setup().get();
        // The home screen opened after binding shows the name just registered, not a seeded user.
        assertEquals(name, ((TextView) home.findViewById(R.id.im_name)).getText().toString());
    }
}
