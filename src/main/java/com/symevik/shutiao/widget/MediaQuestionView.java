/*
 * Shows a media question panel: a song name, a lyric, a wave animation, the answering player's
 * avatar with a like counter, a score, and a horizontal row of avatars of users who liked the
 * answer. Callers drive it in phases. showQuestion resets everything and shows the title, lyric,
 * tip and wave; startDoAnswer swaps the tip for the answerer's avatar and like counter; setLikeNum
 * updates the counter; endDoAnswer shows the score and the liker row, hides the wave and lyric,
 * and moves the avatar and like blocks 70dp upward. The isUp flag shared by up and down keeps that
 * shift from being applied more than once, and reset undoes it.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.util.DimensionUtil;
import com.symevik.shutiao.util.FrescoUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MediaQuestionView extends LinearLayout {

    private Context mContext;
    private View mainView;
    private TextView tv_song_name;
    private TextView tv_lyric;
    private TextView tv_like_num;
    private TextView tv_score;
    private TextView tv_tips;
    private ImageView iv_wave_bg;
    private ImageView iv_like_icon;
    private FrameLayout fl_head;
    private LinearLayout ll_like_user;
    private LinearLayout ll_like;

    private RecyclerView rv_like_list;
    private SimpleDraweeView sdv_head;

    /**
     * The adapter is built with this list; endDoAnswer edits it in place and then notifies the
     * adapter, instead of assigning a new list.
     */
    private List<String> likeHeadList;

    private CommonAdapter commonAdapter;

    /**
     * True while fl_head and ll_like have their top margins reduced by 70dp.
     */
    private boolean isUp = false;


    public MediaQuestionView(Context context) {
        super(context);

        initView(context);
    }

    public MediaQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public MediaQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public MediaQuestionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    /**
     * All four constructors end up here. The layout is inflated directly into this view, and the
     * children must be looked up before reset runs, because reset dereferences every one of them.
     */
    private void initView(Context context) {
        mContext = context;
        mainView = LayoutInflater.from(mContext).inflate(R.layout.view_media_question, this);
        tv_song_name = mainView.findViewById(R.id.tv_song_name);
        tv_lyric = mainView.findViewById(R.id.tv_lyric);
        tv_like_num = mainView.findViewById(R.id.tv_like_num);
        tv_score = mainView.findViewById(R.id.tv_score);
        tv_tips = mainView.findViewById(R.id.tv_tips);
        iv_wave_bg = mainView.findViewById(R.id.iv_wave_bg);
        iv_like_icon = mainView.findViewById(R.id.iv_like_icon);
        fl_head = mainView.findViewById(R.id.fl_head);
        ll_like_user = mainView.findViewById(R.id.ll_like_user);
        ll_like = mainView.findViewById(R.id.ll_like);
        sdv_head = mainView.findViewById(R.id.sdv_head);
        rv_like_list = mainView.findViewById(R.id.rv_like_list);

        initRecyclerView();
        reset();
    }

    private void initRecyclerView() {
        // The list is created once here, so the adapter and endDoAnswer always share the same
        // instance.
        if (likeHeadList == null){
            likeHeadList = new ArrayList<>();
        }
        rv_like_list.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        // The -30 offset is in raw pixels, not dp, so the amount of overlap differs between screen
        // densities.
        rv_like_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // overlap every avatar after the first with the previous one
                if (parent.getChildPosition(view) != 0 )
                    outRect.left = -30;
            }
        });
        // Disabled so the avatar row does not take part in a parent's nested scrolling.
        rv_like_list.setNestedScrollingEnabled(false);
        // Each item is a uid string, and convert loads that uid's avatar thumbnail into the item's
        // image view.
        commonAdapter = new CommonAdapter<String>(mContext, R.layout.item_media_question, likeHeadList) {
            @Override
            protected void convert(ViewHolder holder, String uid, int position) {
                FrescoUtil.loadHeadThumbnail(uid,(SimpleDraweeView) holder.getView(R.id.item_sdv_head));
            }
        };
        rv_like_list.setAdapter(commonAdapter);
    }

    /**
     * Hides every part and sets the counter back to "x0". It also lowers the head and like blocks
     * if they were raised, so a new question always starts from the original layout.
     */
    private void reset(){
        tv_song_name.setVisibility(INVISIBLE);
        tv_lyric.setVisibility(INVISIBLE);
        tv_like_num.setVisibility(INVISIBLE);
        tv_score.setVisibility(INVISIBLE);
        tv_tips.setVisibility(INVISIBLE);
        iv_wave_bg.setVisibility(INVISIBLE);
        iv_like_icon.setVisibility(INVISIBLE);
        fl_head.setVisibility(INVISIBLE);
        ll_like_user.setVisibility(INVISIBLE);
        sdv_head.setVisibility(INVISIBLE);
        rv_like_list.setVisibility(INVISIBLE);
        tv_like_num.setText("x0");
        down();
    }

    /**
     * The wave image's drawable must be an AnimationDrawable, or the cast throws. The animation is
     * started before the image is made visible.
     */
    public void showQuestion(String name,String lyric){
        reset();
        tv_song_name.setText(name);
        tv_lyric.setText(lyric);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_wave_bg.getDrawable();
        animationDrawable.start();
        tv_tips.setVisibility(VISIBLE);
        tv_song_name.setVisibility(VISIBLE);
        tv_lyric.setVisibility(VISIBLE);
        iv_wave_bg.setVisibility(VISIBLE);
    }

    /**
     * This method does not call reset, so it expects showQuestion to have run first; the song name
     * stays visible alongside the avatar.
     */
    public void startDoAnswer(String uid){
        tv_tips.setVisibility(INVISIBLE);
        FrescoUtil.loadHeadThumbnail(uid, sdv_head);
        sdv_head.setVisibility(VISIBLE);
        fl_head.setVisibility(VISIBLE);
        iv_like_icon.setVisibility(VISIBLE);
        tv_like_num.setVisibility(VISIBLE);
    }

    /**
     * A null listuid is treated like an empty one: the list is cleared and the liker row is
     * hidden. For example, two uids give a visible row of two overlapping avatars. The score
     * string is shown after the fixed label exactly as passed in.
     */
    public void endDoAnswer(String score,List<String> listuid){
        likeHeadList.clear();
        if (listuid != null) {
            likeHeadList.addAll(listuid);
        }
        commonAdapter.notifyDataSetChanged();
        tv_score.setText("分数："+score);
        tv_score.setVisibility(VISIBLE);
        if (listuid == null || listuid.size() == 0) {
            ll_like_user.setVisibility(INVISIBLE);
            rv_like_list.setVisibility(INVISIBLE);
        }else {
            ll_like_user.setVisibility(VISIBLE);
            rv_like_list.setVisibility(VISIBLE);
        }
        iv_wave_bg.setVisibility(INVISIBLE);
        tv_lyric.setVisibility(INVISIBLE);
        up();
    }

    /**
     * Uses the same "x" prefix that reset writes, for example 5 becomes "x5".
     */
    public void setLikeNum(int num){
        tv_like_num.setText("x"+num);
    }

    /**
     * Subtracts 70dp (converted to whole pixels) from both top margins. It then reassigns the
     * layout params, which makes the view apply the change. A call while already up does nothing.
     */
    private synchronized void up(){
        if (!isUp){
            FrameLayout.LayoutParams headP = (FrameLayout.LayoutParams) fl_head.getLayoutParams();
            headP.topMargin-= DimensionUtil.dp2pxInt(70f);
            fl_head.setLayoutParams(headP);

            FrameLayout.LayoutParams llP = (FrameLayout.LayoutParams) ll_like.getLayoutParams();
            llP.topMargin-=DimensionUtil.dp2pxInt(70f);
            ll_like.setLayoutParams(llP);
            isUp = true;
        }
    }

    /**
     * The exact inverse of up: it adds back the same pixel amount, so the margins return to their
     * starting values as long as the two calls alternate.
     */
    private synchronized void down(){
        if (isUp){
            FrameLayout.LayoutParams headP = (FrameLayout.LayoutParams) fl_head.getLayoutParams();
            headP.topMargin += DimensionUtil.dp2pxInt(70f);
            fl_head.setLayoutParams(headP);

            FrameLayout.LayoutParams llP = (FrameLayout.LayoutParams) ll_like.getLayoutParams();
            llP.topMargin += DimensionUtil.dp2pxInt(70f);
            ll_like.setLayoutParams(llP);
            isUp = false;
        }
    }

    /**
     * Returns the avatar frame; its vertical position depends on whether endDoAnswer has raised it
     * since the last reset.
     */
    public View getHeadView(){
        return fl_head;
    }

}
