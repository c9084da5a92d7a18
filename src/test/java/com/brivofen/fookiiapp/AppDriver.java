package com.brivofen.fookiiapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.activity.WelcomeActivity;
import com.brivofen.fookiiapp.common.AESLogic;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.entity.LoginEntity;
import com.brivofen.fookiiapp.model.LoginModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.HttpUtils;
import com.support.http.OkHttpUtils;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.BluetoothUtil;
import com.utils.tools.SharedpreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a user would, against the backend stand-in: the start command
 * and the jobs' tests use it. Screens the app starts are opened on top, screens that finish are
 * closed and hand their result to the one below.
 */
public class AppDriver {

    public final Backend backend;
    private final List<Screen> stack = new ArrayList<>();

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    public AppDriver() throws Exception {
        forgetStatics();
        backend = new Backend().start();
    }

    /**
     * Static state that outlives a test, while each test has a new app, data dir and clock: the
     * double-tap guard's last tap, ButterKnife's click debounce (re-enabled by a post that a test
     * ending on a click never runs), FileProvider's cached roots, the Bluetooth helper's adapter.
     */
    private static void forgetStatics() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(Constant.class, "lastClickTime", -1L);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ReflectionHelpers.setStaticField(BluetoothUtil.class, "bluetoothUtil", null);
    }

    /** A login saved as after an earlier session: the app then logs in by itself at start. */
    public AppDriver savedLogin(String account, String password) throws Exception {
        ApiParams params = new ApiParams()
                .append("appid", "YOUR_APP_ID")
                .append("param", AESLogic.AES_Encrypt(account + "|" + password))
                .append("op", "2");
        String body = HttpUtils.getAsync(RuntimeEnvironment.getApplication(), params, Api.ZIIZAA_LOGIN).body().string();
        ResponseEntity<LoginEntity> response = JSON.parseObject(body, ResponseEntity.class);
        LoginEntity entity = response.getEntity(LoginEntity.class);
        if (entity == null) {
            throw new IllegalStateException("login: " + response.msg);
        }
        LoginDao.saveVisitor(false);
        new LoginModel().saveLoginAccountInfo(account, password, entity, true);
        // the first launch (WelcomePresenter reads useCount) is over
        SharedpreferencesUtil.putInt("useCount", 0);
        return this;
    }

    /** Starts the app from its launcher activity and runs it until it rests. */
    public AppDriver launch() {
        return open(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
    }

    /** Opens a screen as the app would start it, and runs until it rests. */
    public AppDriver open(Intent intent) {
        push(intent, -1);
        settle();
        return this;
    }

    /**
     * Runs the main looper, its clock 100 ms a step with a little real time for the backend's
     * replies, until no screen has opened or closed, no call of the app's has been in flight and no
     * request has reached the backend for 4 s of the looper's clock.
     */
    public AppDriver settle() {
        Dispatcher calls = ReflectionHelpers.<OkHttpClient>getField(OkHttpUtils.getInstance(), "okHttpClient").dispatcher();
        long seen = -2;
        for (int step = 0, quiet = 0; step < 600 && quiet < 40; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            long answered = backend.answered();
            boolean busy = answered < 0 || calls.runningCallsCount() + calls.queuedCallsCount() > 0;
            boolean changed = follow() || answered != seen || busy;
            quiet = changed ? 0 : quiet + 1;
            seen = answered;
        }
        return this;
    }

    /** The screen on top. */
    public Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    /** The screen on top, which must be of this class. */
    public <T extends Activity> T top(Class<T> type) {
        Activity top = top();
        if (!type.isInstance(top)) {
            throw new AssertionError("expected " + type.getSimpleName() + " on top, was " + top.getClass().getSimpleName());
        }
        return type.cast(top);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V view(int id) {
        View view = top().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + top().getResources().getResourceEntryName(id) + " on " + top().getClass().getSimpleName());
        }
        return (V) view;
    }

    public AppDriver click(int id) {
        return click(view(id));
    }

    public AppDriver click(View view) {
        view.performClick();
        return settle();
    }

    public AppDriver type(int id, String text) {
        ((TextView) view(id)).setText(text);
        return this;
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Taps the shown text on the top screen (or the clickable view around it). */
    public AppDriver tap(String text) {
        View view = find(top().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + top().getClass().getSimpleName() + ": " + texts());
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return click(view);
    }

    /** The shown view with exactly this text under root, or null. */
    public static View find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the photo button, chooses the album in the action sheet, and answers as the system's
     * gallery and crop screens would, with a small PNG; the app then uploads it.
     */
    public AppDriver pickPhoto(View photoButton) throws Exception {
        click(photoButton);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), top().getString(R.string.online_repair_xuanze_pic)));
        Activity picker = top();
        File photo = new File(picker.getCacheDir(), "photo.png");
        writePng(photo);
        shadowOf(picker).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // the crop screen writes the file behind the output Uri (its name is the Uri's last segment)
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePng(new File(new File(picker.getCacheDir(), "galleryfinal"), output.getLastPathSegment()));
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, null);
        return settle();
    }

    private static void writePng(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public AppDriver back() {
        top().onBackPressed();
        return settle();
    }

    /** The texts shown on the top screen, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collectTexts(top().getWindow().getDecorView(), texts);
        return texts;
    }

    /** Closes every screen and stops the backend. */
    public void stop() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i).controller;
            if (i == stack.size() - 1) {
                controller.pause().stop();
            }
            controller.destroy();
        }
        stack.clear();
        backend.stop();
    }

    private void push(Intent intent, int requestCode) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(new Screen(Robolectric.buildActivity(type, intent).setup(), requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the screens the app started and closes those that finished; true if any did. */
    private boolean follow() {
        boolean changed = false;
        ShadowActivity.IntentForResult next;
        // the queue of started screens is the instrumentation's, whoever started them
        while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() != null
                    && next.intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                push(next.intent, next.requestCode);
                changed = true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            if (!screen.controller.get().isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (wasTop) {
                screen.controller.pause().stop();
            }
            screen.controller.destroy();
            if (wasTop && !stack.isEmpty()) {
                Activity below = top();
                if (screen.requestCode >= 0) {
                    ShadowActivity child = shadowOf(screen.controller.get());
                    shadowOf(below).callOnActivityResult(screen.requestCode, child.getResultCode(), child.getResultIntent());
                }
                stack.get(stack.size() - 1).controller.restart().resume();
            }
            changed = true;
        }
        return changed;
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
