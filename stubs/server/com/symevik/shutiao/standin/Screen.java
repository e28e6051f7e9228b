// Part of the device stand-in (Launcher): prints the screen as text and finds the views that commands name.
package com.symevik.shutiao.standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import io.flutter.view.FlutterView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;

import static org.robolectric.Shadows.shadowOf;

/**
 * The screen as text: the top activity, its fragments and dialogs, then one line per visible view
 * that has an id or a text (an ImageView also names its picture), indented under the printed views
 * that hold it; and the latest toast.
 * Views hidden under an opaque view that fills their parent are neither printed nor found.
 */
class Screen {
    private int toastsSeen = ShadowToast.shownToastCount();

    void print(Activity top) {
        StringBuilder out = new StringBuilder();
        if (top == null) {
            out.append("no activity: the app is closed (restart opens it)\n");
        } else {
            out.append("activity ").append(name(top)).append('\n');
            Map<Dialog, String> dialogNames = new IdentityHashMap<>();
            if (top instanceof FragmentActivity) {
                fragments(((FragmentActivity) top).getSupportFragmentManager().getFragments(), "  ", out, dialogNames);
            }
            views(top.getWindow().getDecorView(), "  ", out);
            for (Dialog dialog : dialogs(top)) {
                String owner = dialogNames.get(dialog);
                out.append("dialog ").append(owner != null ? owner : name(dialog)).append('\n');
                views(dialog.getWindow().getDecorView(), "  ", out);
            }
            PopupWindow popup = popup();
            if (popup != null) {
                out.append("popup\n");
                views(popup.getContentView(), "  ", out);
            }
        }
        if (ShadowToast.shownToastCount() != toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            Toast toast = ShadowToast.getLatestToast();
            String text = ShadowToast.getTextOfLatestToast();
            out.append(text == null ? "toast\n" : "toast \"" + oneLine(text) + "\"\n");
            if (text == null && toast != null && toast.getView() != null) {
                views(toast.getView(), "  ", out);
            }
        }
        System.out.print(out);
        System.out.flush();
    }

    private void fragments(List<Fragment> fragments, String indent, StringBuilder out, Map<Dialog, String> dialogNames) {
        for (Fragment f : fragments) {
            if (f == null || !f.isAdded() || f.isHidden()) {
                continue;
            }
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog != null && dialog.isShowing()) {
                dialogNames.put(dialog, name(f));
            } else if (f.isVisible()) {
                out.append(indent).append("fragment ").append(name(f)).append('\n');
            } else {
                continue;
            }
            fragments(f.getChildFragmentManager().getFragments(), indent + "  ", out, dialogNames);
        }
    }

    private void views(View view, String indent, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = line(view);
        if (line != null) {
            out.append(indent).append(line).append('\n');
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = uncovered(group); i < group.getChildCount(); i++) {
                views(group.getChildAt(i), indent, out);
            }
        }
    }

    /**
     * The first child that no later child hides: a visible child with an opaque background that
     * fills the whole group (a fragment added over a screen), or a full-size container holding
     * such a one, covers the children before it.
     */
    private static int uncovered(ViewGroup group) {
        for (int i = group.getChildCount() - 1; i > 0; i--) {
            if (covers(group.getChildAt(i), group)) {
                return i;
            }
        }
        return 0;
    }

    private static boolean covers(View child, ViewGroup group) {
        if (child.getVisibility() != View.VISIBLE || group.getWidth() <= 0 || child.getLeft() > 0 || child.getTop() > 0
                || child.getRight() < group.getWidth() || child.getBottom() < group.getHeight()) {
            return false;
        }
        Drawable background = child.getBackground();
        if (background != null) {
            return background.getOpacity() == PixelFormat.OPAQUE;
        }
        for (int i = 0; child instanceof ViewGroup && i < ((ViewGroup) child).getChildCount(); i++) {
            if (covers(((ViewGroup) child).getChildAt(i), (ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }

    /** One view: id name, class, text or hint, states; null for a view with neither id nor text. */
    private static String line(View view) {
        String id = idName(view);
        CharSequence text = text(view);
        boolean field = view instanceof EditText;
        if (id == null && (text == null || text.length() == 0) && !field) {
            return null;
        }
        StringBuilder b = new StringBuilder();
        if (id != null) {
            b.append(id).append(' ');
        }
        b.append(name(view));
        if (text != null && text.length() > 0 || field) {
            b.append(" \"").append(oneLine(text == null ? "" : text)).append('"');
        }
        if (view instanceof TextView && (text == null || text.length() == 0) && ((TextView) view).getHint() != null) {
            b.append(" hint \"").append(oneLine(((TextView) view).getHint())).append('"');
        }
        if (!view.isEnabled()) {
            b.append(" disabled");
        }
        if (view instanceof Checkable) {
            b.append(((Checkable) view).isChecked() ? " checked" : " unchecked");
        }
        if (view.isSelected()) {
            b.append(" selected");
        }
        // The picture an ImageView shows from the app's resources, which some buttons change to show a state.
        int image = image(view);
        if (image > 0) {
            b.append(" image ").append(view.getResources().getResourceEntryName(image));
        }
        return b.toString();
    }

    /** The resource id of the picture an ImageView shows from the app's resources, else 0. */
    static int image(View view) {
        Drawable image = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        return image == null ? 0 : shadowOf(image).getCreatedFromResId();
    }

    private static CharSequence text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText();
        }
        if (view instanceof DanmakuView) {
            // The danmakus on screen: this app draws each one's "content" (in its tag) beside an avatar.
            StringBuilder shown = new StringBuilder();
            for (BaseDanmaku danmaku : ((DanmakuView) view).getCurrentVisibleDanmakus().getCollection()) {
                shown.append(shown.length() > 0 ? " | " : "").append(danmaku.tag instanceof Map ? ((Map<?, ?>) danmaku.tag).get("content") : danmaku.text);
            }
            return shown;
        }
        return view.getContentDescription();
    }

    /** The id's entry name, for ids of the app and its libraries; framework ids (android:id/...) are left out. */
    private static String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() == 0) {
            return null;
        }
        try {
            if ("android".equals(view.getResources().getResourcePackageName(view.getId()))) {
                return null;
            }
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The first visible view under the roots whose id name is key; else whose text (or content
     * description) is key; else, unless exact, whose text holds key.
     */
    View find(List<View> roots, String key, boolean idOnly) {
        List<View> all = new ArrayList<>();
        for (View root : roots) {
            collect(root, all);
        }
        for (View v : all) {
            if (key.equals(idName(v))) {
                return v;
            }
        }
        if (idOnly) {
            return null;
        }
        for (View v : all) {
            CharSequence text = text(v);
            if (text != null && key.equals(text.toString().trim())) {
                return v;
            }
        }
        for (View v : all) {
            CharSequence text = text(v);
            if (text != null && text.toString().contains(key)) {
                return v;
            }
        }
        return null;
    }

    private static void collect(View view, List<View> all) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        all.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = uncovered(group); i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), all);
            }
        }
    }

    static FlutterView findFlutterView(View view) {
        if (view instanceof FlutterView) {
            return (FlutterView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                FlutterView found = findFlutterView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Dialogs showing over the top activity (or over no activity), oldest first. */
    List<Dialog> dialogs(Activity top) {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || shown.contains(dialog)) {
                continue;
            }
            Activity owner = activityOf(dialog.getContext());
            if (owner == null || owner == top) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup goes with the window of the view it drops from, as when a dismissed dialog takes it along.
        WeakReference<View> anchor = popup == null ? null : ReflectionHelpers.getField(popup, "mAnchor");
        return popup != null && popup.isShowing() && (anchor == null || anchor.get() == null || anchor.get().isAttachedToWindow()) ? popup : null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static String name(Object o) {
        Class<?> c = o.getClass();
        while (c.getSimpleName().isEmpty()) {
            c = c.getSuperclass();
        }
        return c.getSimpleName();
    }

    private static String oneLine(CharSequence text) {
        String s = text.toString().replace("\n", "\\n");
        return s.length() > 80 ? s.substring(0, 77) + "..." : s;
    }
}
