package com.brivofen.fookiiapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.activity.WelcomeActivity;
import com.brivofen.fookiiapp.common.AESLogic;
import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.entity.LoginEntity;
import com.brivofen.fookiiapp.model.LoginModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.HttpUtils;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动命令（不是测试）：mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.login=手机号/密码]
 * 起后台替身，启动 App 与启动页，跑主线程直到当前界面停下，打印它的类与可见文字，截图到 target/start.png。
 * 带 start.login 时先像登录成功那样保存这个账号并记下已非首次启动，应用便自动登录；不带则是全新安装。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Backend backend = new Backend().start();
        try {
            String login = System.getProperty("start.login");
            if (login != null) {
                saveLogin(login.split("/")[0], login.split("/")[1]);
            }
            // 起来的界面依次叠起，结束的出栈；栈顶就是当前界面
            List<ActivityController<? extends Activity>> stack = new ArrayList<>();
            stack.add(Robolectric.buildActivity(WelcomeActivity.class).setup());
            Activity shown = null;
            for (int still = 0, step = 0; still < 60 && step < 1200; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    stack.get(stack.size() - 1).pause().stop();
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    stack.add(Robolectric.buildActivity(cls, next).setup());
                }
                for (int i = stack.size() - 1; i >= 0; i--) {
                    if (stack.get(i).get().isFinishing()) {
                        boolean top = i == stack.size() - 1;
                        ActivityController<? extends Activity> gone = stack.remove(i);
                        (top ? gone.pause().stop() : gone).destroy();
                        if (top && !stack.isEmpty()) {
                            stack.get(stack.size() - 1).restart().resume();
                        }
                    }
                }
                if (stack.isEmpty()) {
                    break;
                }
                Activity top = stack.get(stack.size() - 1).get();
                still = top == shown ? still + 1 : 0;
                shown = top;
            }
            View decor = shown.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(decor, texts);
            System.out.println("[start] " + shown.getClass().getName());
            System.out.println("[start] " + texts);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            backend.stop();
        }
    }

    /** 登录一次，再像 LoginByPassPresenter 登录成功后那样保存 */
    private static void saveLogin(String account, String password) throws Exception {
        ApiParams params = new ApiParams()
                .append("appid", "YOUR_APP_ID")
                .append("param", AESLogic.AES_Encrypt(account + "|" + password))
                .append("op", "2");
        String body = HttpUtils.getAsync(RuntimeEnvironment.getApplication(), params, Api.ZIIZAA_LOGIN).body().string();
        ResponseEntity<LoginEntity> response = JSON.parseObject(body, ResponseEntity.class);
        LoginEntity entity = response.getEntity(LoginEntity.class);
        if (entity == null) {
            throw new IllegalStateException("start.login: " + response.msg);
        }
        LoginDao.saveVisitor(false);
        new LoginModel().saveLoginAccountInfo(account, password, entity, true);
        // 首次启动已过（WelcomePresenter 读 useCount）
        SharedpreferencesUtil.putInt("useCount", 0);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
