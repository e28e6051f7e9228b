/*
 * Top bar of a room screen that toggles between two rows and forwards taps to a caller-supplied
 * listener. initView inflates the layout, binds the views with ButterKnife, starts with the
 * function row shown and the menu box hidden, and wires every button to a lambda. Those lambdas
 * read onMenuClickListener when tapped, so the listener can be set or replaced after construction.
 * The setters fill room type, room id and user name, and setViewerAdapter fills a horizontal,
 * overlapping avatar list whose item taps report the viewer's user id.
 */
package com.symevik.shutiao.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.RoomInfo;
import com.symevik.shutiao.util.FrescoUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 顶部菜单组件
 */

public class TopMenuGroup extends FrameLayout {


    /**
     * ButterKnife assigns these fields from the generated binding when bind runs in initView, so
     * they must not be private and are null until then.
     */
    @BindView(R.id.btn_back)
    ImageView mBtnBack;//返回按钮
    @BindView(R.id.tv_room_type)
    TextView mTvRoomType;//房间类型
    @BindView(R.id.tv_room_id)
    TextView mTvRoomId;//房间号
    @BindView(R.id.rv_viewer)
    RecyclerView mRvViewer;//观众头像列表
    @BindView(R.id.btn_share)
    ImageView mBtnShare;//分享
    @BindView(R.id.layout_func)
    LinearLayout mLayoutFunc;//功能按钮布局
    @BindView(R.id.image_head)
    SimpleDraweeView mImageHead;//头像
    @BindView(R.id.layout_head)
    FrameLayout mLayoutHead;//头像布局
    @BindView(R.id.tv_name)
    TextView mTvName;//昵称
    @BindView(R.id.msg_point)
    ImageView mMsgPoint;//消息红点
    @BindView(R.id.icon_message)
    FrameLayout mIconMessage;//消息按钮
    @BindView(R.id.task_point)
    ImageView mTaskPoint;//任务红点
    @BindView(R.id.icon_task)
    FrameLayout mIconTask;//任务按钮
    @BindView(R.id.icon_rank)
    ImageView mIconRank;//排行按钮
    @BindView(R.id.icon_create_room)
    ImageView mIconCreateRoom;//创建房间按钮
    @BindView(R.id.layout_menu)
    FrameLayout mLayoutMenu;//盒子
    /**
     * Kept for the layout manager and adapter created in setViewerAdapter.
     */
    private Context context;
    /**
     * Null until setOnMenuClickListener is called; every tap handler checks it before calling.
     */
    private OnMenuClickListener onMenuClickListener;

    public TopMenuGroup(@NonNull Context context) {
        super(context);
        initView(context);
    }


    public TopMenuGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public TopMenuGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_top_menu_group, this);
        ButterKnife.bind(this, view);
        // Constructor state: function row visible, menu box hidden; the back button and
        // setLayoutInit both swap to the opposite state.
        mLayoutMenu.setVisibility(INVISIBLE);
        mLayoutFunc.setVisibility(VISIBLE);

        TopMenuGroup group = this;
        // Shows the menu box and hides the function row; it does not change them back.
        mBtnBack.setOnClickListener((View v) -> {
            group.mLayoutMenu.setVisibility(VISIBLE);
            group.mLayoutFunc.setVisibility(INVISIBLE);
        });

        // 监听器在构造之后才设置,点击时再判断
        mLayoutHead.setOnClickListener(v -> {
            // A tap while no listener is set does nothing.
            if (group.onMenuClickListener != null) group.onMenuClickListener.onPersonal();
        });//个人中心
        mIconCreateRoom.setOnClickListener(v -> {
            if (group.onMenuClickListener != null) group.onMenuClickListener.onCreateRoom();
        });//创建房间
        mIconRank.setOnClickListener(v -> {
            if (group.onMenuClickListener != null) group.onMenuClickListener.onRank();
        });//排行
        mIconTask.setOnClickListener(v -> {
            if (group.onMenuClickListener != null) group.onMenuClickListener.onTask();
        });//任务
        mIconMessage.setOnClickListener(v -> {
            if (group.onMenuClickListener != null) group.onMenuClickListener.onMessage();
        });//消息
        mBtnShare.setOnClickListener(v -> {
            if (group.onMenuClickListener != null) group.onMenuClickListener.onShare();
        });//分享
    }

    //设置布局为初始状态
    public void setLayoutInit() {
        mLayoutMenu.setVisibility(VISIBLE);
        mLayoutFunc.setVisibility(INVISIBLE);
    }

    public void setRoomType(int roomType) {
        // Only 1 maps to the first label; 0, 2 or any other value shows the second.
        mTvRoomType.setText(roomType == 1 ? "组队PK" : "个人抢答");
    }

    public void setRoomId(String id) {
        mTvRoomId.setText(id);
    }

    public void setUserName(String name) {
        mTvName.setText(name);
    }


    //观众头像列表
    public void setViewerAdapter(List<RoomInfo.UserListBean> viewerList) {
        mRvViewer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvViewer.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item except the first is drawn 20 px to the left of its normal slot, so
                // each avatar overlaps the one before it.
                if (parent.getChildPosition(view) != 0) {
                    outRect.left = -20;
                }
            }
        });
        CommonAdapter<RoomInfo.UserListBean> commonAdapter = new CommonAdapter<RoomInfo.UserListBean>(context, R.layout.item_viewer, viewerList) {
            @Override
            protected void convert(ViewHolder holder, RoomInfo.UserListBean userBean, int position) {
                // Each row shows the viewer's large avatar through the shared Fresco helper.
                FrescoUtil.loadHead(userBean.getIcon_big(), ((SimpleDraweeView) holder.getView(R.id.iv_viewer_head)));
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {       //打开用户资料卡
                if (onMenuClickListener != null) {
                    // The position indexes the same list given to the adapter, so the reported id
                    // belongs to the tapped avatar.
                    onMenuClickListener.onHeadClick(viewerList.get(position).getUser_id());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returns false, so long presses are not consumed.
                return false;
            }
        });
        mRvViewer.setAdapter(commonAdapter);
    }


    /**
     * Callbacks for the bar's taps; onHeadClick receives the tapped viewer's user id, the others
     * take no arguments.
     */
    public interface OnMenuClickListener {
        void onHeadClick(long userId);

        void onPersonal();

        void onCreateRoom();

        void onRank();

        void onTask();

        void onMessage();

        void onShare();
    }

    /**
     * Passing null turns all taps into no-ops again.
     */
    public void setOnMenuClickListener(OnMenuClickListener clickListener) {
        this.onMenuClickListener = clickListener;
    }

}
