/*
 * Exercises the app's question widgets on one screen with fixed sample data. onCreate binds the
 * views with ButterKnife, wires four text buttons to drive MediaQuestionView step by step, writes
 * the usable screen size into ShutiaoApplication's static fields, fills the choice and voice
 * widgets with sample text, and starts an SVGA animation. onClick is shared by the choice widget,
 * the SVGA view and the test button; depending on the tapped id it replays the animation, changes
 * the choice widget's highlight and visibility and the completion widget's input mode, or shows
 * the typed text and plays audio. Apart from the views, the only state kept between taps is the
 * like counter.
 */
package com.symevik.shutiao.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.symevik.shutiao.R;
import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.common.BaseActivity;
import com.symevik.shutiao.service.MediaPlayerUtil;
import com.symevik.shutiao.util.EnvironmentUtil;
import com.symevik.shutiao.util.ToastUtil;
import com.symevik.shutiao.widget.AnswerTipsView;
import com.symevik.shutiao.widget.BottomAtmosphereView;
import com.symevik.shutiao.widget.ChoiceQuestionView;
import com.symevik.shutiao.widget.CompletionQuestionView;
import com.symevik.shutiao.widget.MediaQuestionView;
import com.symevik.shutiao.widget.TopAtmosphereView;
import com.symevik.shutiao.widget.VideoQuestionView;
import com.symevik.shutiao.widget.VoiceQuestionView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TestActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null until then, so they can
     * only be used after that call.
     */
    @BindView(R.id.view1)
    VoiceQuestionView voiceQuestionView;
    @BindView(R.id.view2)
    CompletionQuestionView completionQuestionView;
    @BindView(R.id.view3)
    ChoiceQuestionView choiceQuestionView;
    @BindView(R.id.view4)
    VoiceQuestionView voiceQuestionView2;
    @BindView(R.id.video_question_view)
    VideoQuestionView video_question_view;
    @BindView(R.id.quick_answer)
    SVGAImageView svgaImageView;
    @BindView(R.id.answer_tips_view)
    AnswerTipsView answerTipsView;
    @BindView(R.id.bottom_atmosphere_view)
    BottomAtmosphereView bottom_atmosphere_view;
    @BindView(R.id.top_atmosphere_view)
    TopAtmosphereView top_atmosphere_view;
    @BindView(R.id.btn_test)
    Button btn_test;
    @BindView(R.id.media_question)
    MediaQuestionView media_question;
    @BindView(R.id.show)
    TextView show;
    @BindView(R.id.do_answer)
    TextView do_answer;
    @BindView(R.id.do_end)
    TextView do_end;
    @BindView(R.id.like)
    TextView like;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_test;
    }

    /**
     * Like count sent by the like button: it starts at 1 and grows by one per tap, so the first
     * tap sends 1 and the second sends 2.
     */
    int test = 1;

    @Override
    protected boolean receiveInvite() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, because the views are looked up in the activity's
        // current content.
        ButterKnife.bind(this);

        // The four text buttons drive media_question in a sequence with fixed data: show a
        // question and its text, start answering, end with a score string and a list, then update
        // the like count.
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                media_question.showQuestion("浮夸",
                        "用十倍苦心做突出一个\n用十倍苦心\n用十倍苦心做突\n用十倍苦心一个");
            }
        });
        do_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Java literal yields robot\/71183 at run time, with the backslash kept.
                media_question.startDoAnswer("robot\\/71183");
            }
        });
        do_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list has ten entries, several of them repeated, and is passed with the score
                // string "80".
                List<String> list = new ArrayList<String>();
                list.add("robot\\/71183");
                list.add("robot\\/69856");
                list.add("robot\\/71183");
                list.add("robot\\/71126");
                list.add("robot\\/71183");
                list.add("robot\\/69856");
                list.add("robot\\/71183");
                list.add("robot\\/71126");
                list.add("robot\\/71183");
                list.add("robot\\/69856");
                media_question.endDoAnswer("80", list);
            }
        });
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post-increment passes the current value and then raises it, so the view gets
                // 1, 2, 3 on successive taps.
                media_question.setLikeNum(test++);
            }
        });

        // Usable screen size: full display size minus the virtual navigation bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // getRealMetrics measures the whole display including system bars. For example, a real
            // height of 1920 with a bar of 144 gives a screenHeight of 1776.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            // These are static fields on the application class, so any code that reads them sees
            // whatever the most recent writer stored.
            ShutiaoApplication.screenWidth = metrics.widthPixels;
            ShutiaoApplication.screenHeight = metrics.heightPixels - EnvironmentUtil.getVirtualBarHeight(this);
        } else {
            // Older releases read the resources' display metrics and subtract the same virtual bar
            // height.
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            ShutiaoApplication.screenWidth = displayMetrics.widthPixels;
            ShutiaoApplication.screenHeight = displayMetrics.heightPixels - EnvironmentUtil.getVirtualBarHeight(this);
        }

        answerTipsView.setAnswer("锄");
        // Tapping the tips view calls show on the top atmosphere view with a null argument.
        answerTipsView.setOnClickListener(v -> top_atmosphere_view.show(null));

        // The options are numbered 1 to 4. resetStateAll runs after the texts are set, and this
        // activity becomes the choice widget's layout click listener; onClick handles the a_layout
        // to d_layout ids.
        choiceQuestionView.setQuestionText(1, "德玛西亚");
        choiceQuestionView.setQuestionText(2, "诺克萨斯");
        choiceQuestionView.setQuestionText(3, "艾欧尼亚");
        choiceQuestionView.setQuestionText(4, "黑色玫瑰");
        choiceQuestionView.resetStateAll();
        choiceQuestionView.setLayoutOnClickListener(this);

        voiceQuestionView2.setType(VoiceQuestionView.TYPE_TEXT);
        voiceQuestionView2.setQuestionText("汗滴禾下土");

        svgaImageView.setOnClickListener(this);
        btn_test.setOnClickListener(this);
        // The animation plays once at creation; each tap on the SVGA view replays it through
        // onClick.
        playAnimation("qiangda", svgaImageView);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. Any id without a case falls through to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.quick_answer:
                playAnimation("qiangda", svgaImageView);
                break;
            // Option 1 sets input mode 1, shows layouts 2 to 4 again in case option 4 hid them,
            // gives head 1 an orange background and selects it.
            case R.id.a_layout:
                completionQuestionView.setInputMode(1);
                choiceQuestionView.resetStateAll();
                choiceQuestionView.setLayoutVisibility(2, View.VISIBLE);
                choiceQuestionView.setLayoutVisibility(3, View.VISIBLE);
                choiceQuestionView.setLayoutVisibility(4, View.VISIBLE);
                choiceQuestionView.setHeadBG(1, R.drawable.shape_oval_orange);
                choiceQuestionView.setLayoutSelected(1);
                break;
            case R.id.b_layout:
                // Option 2 sets input mode 2 and selects layout 2 with a blue head background, but
                // leaves layout visibility as it was.
                completionQuestionView.setInputMode(2);
                choiceQuestionView.resetStateAll();
                choiceQuestionView.setHeadBG(2, R.drawable.shape_oval_blue);
                choiceQuestionView.setLayoutSelected(2);
                break;
            case R.id.c_layout:
                choiceQuestionView.resetStateAll();
                // Option 3 loads its head from a fixed image address instead of setting a
                // background drawable.
                choiceQuestionView.setHead(3, "http://img4.duitang.com/uploads/item/201412/24/20141224224554_SuYth.thumb.700_0.jpeg");
                choiceQuestionView.setLayoutSelected(3);
                break;
            case R.id.d_layout:
                choiceQuestionView.resetStateAll();
                // Option 4 makes layouts 2 to 4 invisible, and only option 1 makes them visible
                // again.
                choiceQuestionView.setLayoutVisibility(2, View.INVISIBLE);
                choiceQuestionView.setLayoutVisibility(3, View.INVISIBLE);
                choiceQuestionView.setLayoutVisibility(4, View.INVISIBLE);
                choiceQuestionView.setLayoutSelected(4);
                break;
            case R.id.completion_confirm_btn:
                // Reads the completion widget's text, shows it as a short toast, then plays an mp3
                // from a fixed address through MediaPlayerUtil.getInstance.
                String editTextValue = completionQuestionView.getEditTextValue();
                ToastUtil.showShort(mContext, editTextValue);
                MediaPlayerUtil.getInstance(this).playMp3("http://ringzm.ringbox.com.cn/ring.ringbox.com.cn/tmp3/0005/21/58/0005215828.mp3");
                break;
            default:
                break;
        }
    }

    /**
     * Each call creates a new parser and decodes the asset named by type. img gets a new
     * SVGADrawable and starts playing only when onComplete runs, so it shows nothing new until
     * parsing succeeds.
     */
    private void playAnimation(String type, SVGAImageView img) {
        SVGAParser parser = new SVGAParser(mContext);
        parser.decodeFromAssets(type, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                img.setImageDrawable(drawable);
                img.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }
}
