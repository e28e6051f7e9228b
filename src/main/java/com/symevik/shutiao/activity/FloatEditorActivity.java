package com.symevik.shutiao.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.symevik.shutiao.model.EditorHolder;

/**
 * A text box floating over the screen that opened it. Send hands the text to the callback given to
 * openEditor and closes the editor.
 */
public class FloatEditorActivity extends Activity {
    private static EditorCallback editorCallback;
    private EditorCallback callback;

    public interface EditorCallback {
        void onSubmit(String content);
    }

    public static void openEditor(Context context, EditorCallback callback, EditorHolder holder) {
        editorCallback = callback;
        Intent intent = new Intent(context, FloatEditorActivity.class)
                .putExtra("layoutId", holder.getLayoutId())
                .putExtra("sendId", holder.getSendId())
                .putExtra("editId", holder.getEditId());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = editorCallback;
        setContentView(getIntent().getIntExtra("layoutId", 0));
        EditText editText = findViewById(getIntent().getIntExtra("editId", 0));
        findViewById(getIntent().getIntExtra("sendId", 0)).setOnClickListener(v -> {
            if (callback != null) {
                callback.onSubmit(editText.getText().toString());
            }
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the opener's callback unless a newer editor has set its own, or this editor is
        // being recreated (a rotation), whose new instance reads it again.
        if (editorCallback == callback && !isChangingConfigurations()) {
            editorCallback = null;
        }
    }
}
