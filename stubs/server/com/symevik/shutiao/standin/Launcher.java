// The device stand-in: runs the app under Robolectric against the stand-in server and takes typed commands.
package com.symevik.shutiao.standin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.symevik.shutiao.common.Constant;
import com.symevik.shutiao.network.ShutiaoFactory;
import com.symevik.shutiao.util.ClickUtils;
import com.symevik.shutiao.util.SPUtil;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.flutter.app.FlutterFragmentActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device stand-in that `bash tools/start.sh` runs: starts the stand-in game server on loopback,
 * points the app's API and upload settings at it, grants the permissions the app asks for, opens the
 * manifest's LAUNCHER activity under Robolectric, then reads commands from standard input, one a
 * line, and prints the screen after each. Robolectric starts no activity by itself: this class
 * builds each activity the app starts, keeps the back stack with its lifecycle, and hands results
 * back to callers.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private static final String HELP = "commands: tap ID-or-TEXT | type ID TEXT | back | wait SECONDS"
            + " | call METHOD JSON | start CLASS [JSON] | robots | network off|on | restart | screen | quit";
    private static final long STEP_MS = 20;
    private static final String END = new String("end of input");
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    public static void main(String[] args) throws Exception {
        // The screen holds Chinese text: print UTF-8 whatever the locale.
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        // Robolectric's resource table warns on stderr of each drawable made from a colour written
        // in a layout (it has no resource id); such lines say nothing about the app and are dropped.
        PrintStream err = System.err;
        System.setErr(new PrintStream(new OutputStream() {
            private final ByteArrayOutputStream line = new ByteArrayOutputStream();

            @Override
            public void write(int b) {
                line.write(b);
                if (b == '\n') {
                    if (!line.toString().startsWith("Invalid ID 0x00000000.")) {
                        err.write(line.toByteArray(), 0, line.size());
                    }
                    line.reset();
                }
            }
        }, true));
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** An activity on the back stack, with who started it and for which request. */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent intent;
        final int requestCode;
        boolean resumed;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final Screen screen = new Screen();
    /** The latest answer of each Flutter channel method, and the intents sent outside the app. */
    private final Map<String, Object> results = new LinkedHashMap<>();
    private final List<Intent> outside = new ArrayList<>();
    private Application app;
    private GameServer server;
    private int smsSeen;

    @Test
    public void run() throws Exception {
        // The person at this device grants every permission the app asks for.
        Application application = RuntimeEnvironment.getApplication();
        open(application.getPackageManager().getPackageInfo(application.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        System.out.println("stand-in server at " + server.apiUrl() + "; " + HELP);
        // QUESTION_TYPES=1,2 (types of questions.json) are the kinds a game draws, one round each in
        // that order; unset, every question.
        String types = System.getenv("QUESTION_TYPES");
        if (types != null) {
            GameServer.questionTypes = Arrays.stream(types.split(",")).mapToInt(t -> Integer.parseInt(t.trim())).toArray();
        }
        // ROBOT_ROOMS=N opens N playing rooms of robots: the hot-room lookup offers them, and a
        // search finds them by number (full, so they are watched).
        String robotRooms = System.getenv("ROBOT_ROOMS");
        for (int i = 0; robotRooms != null && i < Integer.parseInt(robotRooms); i++) {
            System.out.println("robot room " + server.openRobotRoom(true));
        }
        // FRIEND_ROOMS=N opens N friend rooms with a free seat, to search by number and join.
        String friendRooms = System.getenv("FRIEND_ROOMS");
        for (int i = 0; friendRooms != null && i < Integer.parseInt(friendRooms); i++) {
            System.out.println("friend room " + server.openFriendRoom(2));
        }
        // APP_UPDATE=normal or forced: logins offer a newer version, one that may wait or one that must be installed.
        String update = System.getenv("APP_UPDATE");
        if (update != null) {
            server.offerUpdate("forced".equals(update));
        }
        // PICTURES=N puts N pictures on the device, for the photo picker (PhotoActivity) to list.
        String pictures = System.getenv("PICTURES");
        for (File picture : Gallery.put(pictures == null ? 0 : Integer.parseInt(pictures))) {
            System.out.println("picture " + picture);
        }
        print();
        // Standard input is read on its own thread: while a person types, the device's clock runs
        // with the wall clock (its timers fire, server messages arrive), as a device's does; the
        // second that each command lets pass is taken from the time until the next.
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                String read;
                while ((read = in.readLine()) != null) {
                    lines.add(read);
                }
            } catch (IOException e) {
                report(e);
            }
            lines.add(END);
        });
        reader.setDaemon(true);
        reader.start();
        long last = System.currentTimeMillis();
        String line;
        while ((line = lines.poll(STEP_MS, TimeUnit.MILLISECONDS)) != END) {
            long now = System.currentTimeMillis();
            if (now > last) {
                try {
                    shadowOf(Looper.getMainLooper()).idleFor(now - last, TimeUnit.MILLISECONDS);
                } catch (Throwable e) {
                    report(e);
                }
                last = now;
            }
            follow();
            if (line == null) {
                continue;
            }
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            if (line.equals("quit")) {
                break;
            }
            long wall = System.currentTimeMillis();
            long device = SystemClock.uptimeMillis();
            try {
                perform(line);
            } catch (Throwable e) {
                report(e);
                idle();
                follow();
            }
            print();
            // The device's time that the command took counts as the wall clock's: the device's clock
            // waits until the wall clock has caught up, so on the whole it runs with the wall clock.
            last = wall + SystemClock.uptimeMillis() - device;
        }
        close();
    }

    /**
     * Starts the stand-in server, points the app at it, grants the given permissions and opens the
     * LAUNCHER activity. Tests drive the app through open, perform and close as the launcher does.
     */
    public void open(String... granted) throws IOException {
        server = new GameServer();
        server.start();
        System.setProperty(Constant.API_URL_SETTING, server.apiUrl());
        System.setProperty(Constant.UPLOAD_URL_SETTING, server.uploadUrl());
        // The app builds its API client once per process, and Robolectric keeps statics from test to
        // test: the client of an earlier server (another port) is dropped, and so are the folders
        // that FileProvider found on an earlier device (another temporary folder) and the last
        // click that the double-click guard remembers (a new device has had none).
        try {
            Field api = ShutiaoFactory.class.getDeclaredField("shutiaoApi");
            api.setAccessible(true);
            api.set(null, null);
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
            Field click = ClickUtils.class.getDeclaredField("lastClickTime");
            click.setAccessible(true);
            click.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        app = RuntimeEnvironment.getApplication();
        // A phone-sized screen (Robolectric's default, 320x470dp, leaves the room chat no height).
        RuntimeEnvironment.setQualifiers("w360dp-h640dp");
        // Animation frames run as the device's clock reaches them, and don't move that clock
        // themselves (by default each frame moves it 15 ms, so a running animation ran it ahead).
        ShadowChoreographer.setPaused(true);
        shadowOf(app).grantPermissions(granted);
        launchLauncher();
    }

    /**
     * Runs one typed command; a second of the device's time passes, as between a person's steps, in
     * short steps, so that the screens started in it and the frames (layout, animations) that the
     * clock reaches come in it.
     */
    public void perform(String line) throws InterruptedException {
        command(line);
        for (long passed = 0; passed < 1000; passed += STEP_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP_MS, TimeUnit.MILLISECONDS);
            follow();
        }
    }

    public void close() throws IOException {
        closeAll();
        server.shutdown();
    }

    public GameServer server() {
        return server;
    }

    /** What the top activity's Flutter channel last answered to a `call` of this method, or null. */
    public Object result(String method) {
        return results.get(method);
    }

    /** The intents the app sent to other apps (a browser, a camera), oldest first. */
    public List<Intent> outside() {
        return outside;
    }

    /** Lets time pass in steps of 0.2 s, 20 s at most, until done holds; fails if it never does. */
    public void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            perform("wait 0.2");
        }
        Assert.assertTrue(done.getAsBoolean());
    }

    /** Closes the main screen's prompts as a person would: the slide guide (two taps), the profile prompt. */
    public void closePrompts() throws InterruptedException {
        until(() -> find("ff_guide_layout") != null);
        perform("tap ff_guide_layout");
        perform("tap ff_guide_layout");
        perform("tap tv_cancel");
    }

    /** The text of the visible view with this id name, or null. */
    public String text(String id) {
        View view = find(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The resource id of the picture that the ImageView of this id name shows, as the screen names it. */
    public int image(String id) {
        return Screen.image(find(id));
    }

    /** The visible view that a command would reach by this id name or text, or null. */
    public View find(String key) {
        return screen.find(roots(), key, false);
    }

    private void command(String line) throws InterruptedException {
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tap":
                tap(rest);
                break;
            case "type": {
                String[] parts = rest.split("\\s+", 2);
                View view = screen.find(roots(), parts[0], true);
                if (!(view instanceof TextView)) {
                    System.out.println("no text field " + parts[0]);
                    return;
                }
                view.requestFocus();
                ((TextView) view).setText(parts.length > 1 ? parts[1] : "");
                break;
            }
            case "back":
                back();
                break;
            case "wait":
                waitFor((long) (Double.parseDouble(rest) * 1000));
                break;
            case "call":
                call(rest);
                break;
            case "start":
                startByName(rest);
                break;
            case "robots":
                server.seatRobots(SPUtil.getUser().getUser_id());
                break;
            case "network":
                network("on".equals(rest));
                break;
            case "restart":
                closeAll();
                launchLauncher();
                break;
            case "screen":
                break;
            default:
                System.out.println(HELP);
        }
    }

    /** The host's network goes off or on: its connectivity changes and the broadcast goes out, as Android sends it. */
    private void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void tap(String key) {
        View view = screen.find(roots(), key, false);
        if (view == null) {
            System.out.println("nothing to tap: " + key);
            return;
        }
        // A label inside a clickable row or button: the click goes to the nearest clickable ancestor,
        // or to the list row that holds it; a view made unclickable takes no touch, as on a device.
        View target = view;
        while (target != null && !target.isClickable()) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            System.out.println("not clickable: " + key);
            return;
        }
        if (!target.isEnabled()) {
            System.out.println("disabled: " + key);
            return;
        }
        target.performClick();
    }

    private void back() {
        Activity top = top();
        if (top == null) {
            return;
        }
        PopupWindow popup = screen.popup();
        if (popup != null) {
            popup.dismiss();
            return;
        }
        List<Dialog> dialogs = screen.dialogs(top);
        if (!dialogs.isEmpty()) {
            dialogs.get(dialogs.size() - 1).onBackPressed();
            return;
        }
        top.onBackPressed();
    }

    /** Lets the given wall-clock time pass: background threads run, the main looper's clock keeps pace. */
    private void waitFor(long millis) throws InterruptedException {
        long last = System.currentTimeMillis();
        long end = last + millis;
        while (last < end) {
            Thread.sleep(STEP_MS);
            long now = Math.min(System.currentTimeMillis(), end);
            try {
                shadowOf(Looper.getMainLooper()).idleFor(now - last, TimeUnit.MILLISECONDS);
            } catch (Throwable e) {
                report(e);
            }
            last = now;
            follow();
        }
    }

    /** Hands a method call to the top activity's Flutter channel, as the Dart side would. */
    private void call(String rest) {
        String[] parts = rest.split("\\s+", 2);
        Activity top = top();
        FlutterView view = top instanceof FlutterFragmentActivity ? ((FlutterFragmentActivity) top).getFlutterView()
                : top == null ? null : Screen.findFlutterView(top.getWindow().getDecorView());
        MethodChannel.MethodCallHandler handler = view == null ? null
                : MethodChannel.handlerOf(view, "flutter.io/message");
        if (handler == null) {
            System.out.println("no Flutter channel on this screen");
            return;
        }
        Object arguments = parts.length > 1 ? plain(JsonParser.parseString(parts[1])) : null;
        final Gson gson = new Gson();
        handler.onMethodCall(new MethodCall(parts[0], arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                results.put(parts[0], result);
                System.out.println("result " + parts[0] + ": " + gson.toJson(result));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                System.out.println("error " + parts[0] + ": " + errorCode + " " + errorMessage
                        + (errorDetails == null ? "" : " " + gson.toJson(errorDetails)));
            }

            @Override
            public void notImplemented() {
                System.out.println("not implemented: " + parts[0]);
            }
        });
    }

    /** Starts a registered activity by its class name (or the end of it) with JSON extras, as a host's `am start` does. */
    private void startByName(String rest) {
        String[] parts = rest.split("\\s+", 2);
        String name = null;
        try {
            for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.equals(parts[0]) || info.name.endsWith("." + parts[0])) {
                    name = info.name;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (name == null) {
            System.out.println("no registered activity " + parts[0]);
            return;
        }
        Intent intent = new Intent().setClassName(app.getPackageName(), name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (parts.length > 1) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(parts[1]).getAsJsonObject().entrySet()) {
                Object value = plain(e.getValue());
                if (value instanceof Integer) {
                    intent.putExtra(e.getKey(), (int) value);
                } else if (value instanceof Long) {
                    intent.putExtra(e.getKey(), (long) value);
                } else if (value instanceof Double) {
                    intent.putExtra(e.getKey(), (double) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(e.getKey(), (boolean) value);
                } else {
                    intent.putExtra(e.getKey(), value == null ? null : String.valueOf(value));
                }
            }
        }
        // After a login the screen gets the signed-in user as its "user" extra, as the app's own screens hand it on.
        if (!intent.hasExtra("user") && SPUtil.getUser() != null) {
            intent.putExtra("user", SPUtil.getUser());
        }
        start(intent, top(), -1);
        idle();
        follow();
    }

    /** JSON as the Flutter codec hands it over: maps, lists, strings, booleans, Integer/Long/Double. */
    private static Object plain(JsonElement json) {
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                map.put(e.getKey(), plain(e.getValue()));
            }
            return map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : (JsonArray) json) {
                list.add(plain(e));
            }
            return list;
        }
        if (json.isJsonNull()) {
            return null;
        }
        JsonPrimitive value = (JsonPrimitive) json;
        if (value.isBoolean()) {
            return value.getAsBoolean();
        }
        if (value.isString()) {
            return value.getAsString();
        }
        BigDecimal number = value.getAsBigDecimal();
        if (number.stripTrailingZeros().scale() > 0) {
            return number.doubleValue();
        }
        long whole = number.longValueExact();
        return whole == (int) whole ? (Object) (int) whole : (Object) whole;
    }

    private void launchLauncher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(main, null, -1);
        idle();
        follow();
    }

    private void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            entry.activity().finish();
            end(entry);
        }
        stack.clear();
        shadowOf(app).clearNextStartedActivities();
    }

    /** Builds what the app started since the last look and drops finished activities, until nothing changes. */
    private void follow() {
        for (int round = 0; round < 100; round++) {
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
                started.add(next);
            }
            shadowOf(app).clearNextStartedActivities();
            Collections.reverse(started); // the shadow hands out the latest first
            for (ShadowActivity.IntentForResult s : started) {
                start(s.intent, stack.isEmpty() ? null : stack.get(stack.size() - 1).activity(), s.requestCode);
            }
            boolean dropped = dropFinished();
            if (started.isEmpty() && !dropped) {
                return;
            }
            idle();
        }
    }

    private void start(Intent intent, Activity caller, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null && app.getPackageName().equals(info.activityInfo.packageName)) {
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        if (component == null || !app.getPackageName().equals(component.getPackageName())) {
            if (REQUEST_PERMISSIONS.equals(intent.getAction())) {
                // The system's permission dialog waits for the user; a test answers it through the
                // activity's onRequestPermissionsResult.
                System.out.println("(permission dialog: " + String.join(", ",
                        intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")) + ")");
                return;
            }
            System.out.println("(outside the app: " + intent + ")");
            outside.add(intent);
            if (caller != null && requestCode >= 0) {
                // No other app answers here: the caller gets "cancelled", as when the user backs out.
                shadowOf(caller).receiveResult(intent, Activity.RESULT_CANCELED, null);
            }
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("no activity class " + component.getClassName());
            return;
        }
        int flags = intent.getFlags();
        int launchMode = launchMode(component);
        Entry existing = null;
        for (Entry entry : stack) {
            if (entry.activity().getClass() == cls && !entry.activity().isFinishing()) {
                existing = entry;
            }
        }
        Entry current = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        if (existing != null && (existing == current && singleTop
                || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE)) {
            // Back to the one already there: those above it close, it gets the intent.
            for (int i = stack.indexOf(existing) + 1; i < stack.size(); i++) {
                stack.get(i).activity().finish();
            }
            pause(current);
            existing.controller.newIntent(intent);
            resume(existing);
            dropFinished();
            return;
        }
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Entry entry : stack) {
                entry.activity().finish();
            }
        }
        pause(current);
        Entry entry = new Entry(Robolectric.buildActivity(cls, intent), caller, intent, requestCode);
        stack.add(entry);
        System.out.println("started " + cls.getSimpleName());
        try {
            entry.controller.setup();
            entry.resumed = true;
        } catch (Throwable e) {
            report(e);
        }
        if (current != null && !translucent(entry.activity())) {
            stop(current);
        }
    }

    /** Closes finished activities; the one that comes to the top gets its result and resumes. */
    private boolean dropFinished() {
        boolean dropped = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (!entry.activity().isFinishing() && !entry.activity().isDestroyed()) {
                continue;
            }
            stack.remove(i);
            boolean wasLast = i == stack.size();
            pause(entry);
            if (entry.caller != null && entry.requestCode >= 0 && stackHolds(entry.caller)) {
                ShadowActivity result = shadowOf(entry.activity());
                try {
                    shadowOf(entry.caller).receiveResult(entry.intent, result.getResultCode(), result.getResultIntent());
                } catch (Throwable e) {
                    report(e);
                }
            }
            if (wasLast && topEntry() != null) {
                resume(topEntry());
            }
            end(entry);
            System.out.println("closed " + entry.activity().getClass().getSimpleName());
            dropped = true;
        }
        return dropped;
    }

    private boolean stackHolds(Activity activity) {
        for (Entry entry : stack) {
            if (entry.activity() == activity) {
                return true;
            }
        }
        return false;
    }

    private void pause(Entry entry) {
        if (entry != null && entry.resumed) {
            entry.resumed = false;
            lifecycle(() -> entry.controller.pause());
        }
    }

    private void stop(Entry entry) {
        if (!entry.stopped) {
            entry.stopped = true;
            lifecycle(() -> entry.controller.stop());
        }
    }

    private void resume(Entry entry) {
        if (entry.stopped) {
            entry.stopped = false;
            lifecycle(() -> entry.controller.restart());
        }
        if (!entry.resumed) {
            entry.resumed = true;
            lifecycle(() -> entry.controller.resume());
        }
    }

    private void end(Entry entry) {
        pause(entry);
        stop(entry);
        if (!entry.activity().isDestroyed()) {
            lifecycle(() -> entry.controller.destroy());
        }
    }

    private void lifecycle(Runnable step) {
        try {
            step.run();
        } catch (Throwable e) {
            report(e);
        }
    }

    private int launchMode(ComponentName component) {
        try {
            return app.getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (Exception e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    private static boolean translucent(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean translucent = a.getBoolean(0, false);
        a.recycle();
        return translucent;
    }

    private Entry topEntry() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).activity().isFinishing()) {
                return stack.get(i);
            }
        }
        return null;
    }

    public Activity top() {
        Entry entry = topEntry();
        return entry == null ? null : entry.activity();
    }

    /** What a tap or typing can reach, topmost first: a popup, the top activity's dialogs, the activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity top = top();
        if (top == null) {
            return roots;
        }
        PopupWindow popup = screen.popup();
        if (popup != null && popup.getContentView() != null) {
            roots.add(popup.getContentView());
        }
        List<Dialog> dialogs = screen.dialogs(top);
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        roots.add(top.getWindow().getDecorView());
        return roots;
    }

    private void print() {
        // The phone's text messages: each code the server issued since the last look.
        List<JsonObject> asked = server.requests("sms_code");
        for (int i = smsSeen; i < asked.size(); i++) {
            String phone = asked.get(i).get("mobilephone").getAsString();
            String code = server.smsCode(phone);
            if (code != null) {
                System.out.println("sms to " + phone + ": code " + code);
            }
        }
        smsSeen = asked.size();
        screen.print(top());
    }

    private void idle() {
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable e) {
            report(e);
        }
    }

    private static void report(Throwable e) {
        System.out.println("error: " + e);
        StackTraceElement[] trace = e.getStackTrace();
        for (int i = 0; i < Math.min(8, trace.length); i++) {
            System.out.println("    at " + trace[i]);
        }
        if (e.getCause() != null && e.getCause() != e) {
            System.out.print("caused by: ");
            report(e.getCause());
        }
    }
}
