/*
 * Feeds a RecyclerView with game items whose content comes entirely from the caller. The adapter
 * inflates one layout per item and reports an item count of Integer.MAX_VALUE so the list never
 * runs out. It passes each bind to the BindViewCallBack given at construction. When attached to a
 * RecyclerView it also installs an ItemSlideHelper built from the same context and slide callback,
 * so horizontal flings on the list reach that callback. The inner ViewHolder holds the bound
 * widgets and can reset them to a loading state.
 */
package com.symevik.shutiao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.symevik.shutiao.R;
import com.symevik.shutiao.util.AnimationUtil;
import com.symevik.shutiao.widget.BottomInputGroup;
import com.symevik.shutiao.widget.GroupPlayerHeadView;
import com.symevik.shutiao.widget.QuestionContentView;
import com.symevik.shutiao.widget.SinglePlayerHeadView;
import com.symevik.shutiao.widget.TopMenuGroup;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder>{
    private Context mContext;
    private ItemSlideHelper.Callback mCallback;
    private BindViewCallBack bindViewCallBack;

    /**
     * Receives every bind. The adapter itself writes nothing into the holder, so this callback has
     * to be supplied.
     */
    public interface  BindViewCallBack{
        void onBindViewHolder(@NonNull ViewHolder holder, int position);
    }


    public HomeAdapter(Context context,ItemSlideHelper.Callback callback, BindViewCallBack bindViewCallBack) {
        mContext = context;
        mCallback = callback;
        this.bindViewCallBack = bindViewCallBack;
    }

    /**
     * Adds the fling detector to whichever RecyclerView the adapter is attached to. A new helper
     * is created on each attach.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new ItemSlideHelper(mContext, mCallback));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Delegates straight to the callback with the raw position, which can be any value up to
     * Integer.MAX_VALUE minus one.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindViewCallBack.onBindViewHolder(holder, position);
    }

    /**
     * A count of Integer.MAX_VALUE lets scrolling go on practically without end. Positions carry
     * no data of their own here; the callback decides what each one shows.
     */
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * This is an inner, non-static class, so it can read the adapter's context when it builds an
     * SVGAParser in loading().
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.top_menu_group)
        public TopMenuGroup mTopMenuGroup;

        @BindView(R.id.question_content_view)
        public QuestionContentView questionContentView;

        @BindView(R.id.rcv_chat)
        public RecyclerView mRcvChat;

        @BindView(R.id.single_player_head_view)
        public SinglePlayerHeadView singlePlayerHeadView;

        @BindView(R.id.group_player_head_view)
        public GroupPlayerHeadView mGroupPlayerHeadView;

        @BindView(R.id.bottom_input_group)
        public BottomInputGroup mBottomInputGroup;

        @BindView(R.id.svga_quick_answer)
        public SVGAImageView mSvgaQuickAnswer;

        @BindView(R.id.svga_gift_view)
        public SVGAImageView mSvgaGiftView;

        @BindView(R.id.svga_loading)
        public SVGAImageView mSvgaLoading;

        @BindView(R.id.btn_invite_friend)
        public ImageView mBtnInviteFriend;

        @BindView(R.id.layout_loading)
        public FrameLayout mLayoutLoading;

        @BindView(R.id.btn_single_play)
        public ImageView mBtnSinglePlay;

        @BindView(R.id.btn_team_play)
        public ImageView mBtnTeamPlay;
        @BindView(R.id.layout_empty_room)
        public FrameLayout mLayoutEmptyRoom;


        /**
         * The views are bound before anything else runs. setIsRecyclable(false) stops RecyclerView
         * from reusing this holder for another position, so the widget state set on it stays with
         * it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setIsRecyclable(false);
        }

        //重新进动画
        public void loading(){
            // Stops the current loading animation before playing the named one again, then resets
            // the top menu and shows the loading layout. Chat, both player heads, the quick-answer
            // animation, the invite button and the empty-room layout become INVISIBLE, so they
            // keep their space. Bottom input, gift animation and both play buttons are left as
            // they are.
            mSvgaLoading.stopAnimation();
            AnimationUtil.playAnimation(new SVGAParser(mContext), "zairudonghua", mSvgaLoading);
            mTopMenuGroup.setLayoutInit();
            mLayoutLoading.setVisibility(View.VISIBLE);
            mRcvChat.setVisibility(View.INVISIBLE);
            singlePlayerHeadView.setVisibility(View.INVISIBLE);
            mGroupPlayerHeadView.setVisibility(View.INVISIBLE);
            mSvgaQuickAnswer.setVisibility(View.INVISIBLE);
            mBtnInviteFriend.setVisibility(View.INVISIBLE);
            mLayoutEmptyRoom.setVisibility(View.INVISIBLE);
        }
    }
}
