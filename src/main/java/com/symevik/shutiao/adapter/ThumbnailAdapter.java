/*
 * Shows local photos as a grid of thumbnails, optionally headed by a camera tile, and tracks which
 * photos the user has selected. Each photo is a PathBean whose selected flag drives the tick drawn
 * on its tile, while selectedPaths keeps the chosen paths in the order they were picked. OnSelect
 * and notifyPreviewItemChanged both flip the flag, update that list, report the new count and
 * redraw the item. When supportAdd is true, adapter position 0 is the camera tile and every photo
 * sits one position later, so code that maps positions to photos subtracts one. The listeners for
 * preview, selection count, reaching the bound and taking a photo are optional and skipped when
 * null.
 */
package com.symevik.shutiao.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.symevik.shutiao.R;
import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.model.PathBean;
import com.symevik.shutiao.util.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_PHOTO = 1;

    private Context mContext;
    private OnPhotoPreviewClickListener onPhotoPreviewClickListener;
    private OnPhotoSelectClickListener onPhotoSelectClickListener;
    private OnPhotoSelectBoundListener onPhotoSelectBoundListener;
    private OnTakePhotoClickListener mTakePhotoClickListener;

    /**
     * The screen width is divided by this to give each tile's height, so it must not be zero.
     */
    private int count;
    /**
     * The most paths OnSelect lets be selected at once. It is 9 unless a constructor sets another
     * value.
     */
    private int bound = 9;

    private List<PathBean> photoPaths = new ArrayList<>();
    /**
     * Paths in the order they were chosen. The two toggle methods keep this list in step with the
     * PathBean flags.
     */
    private List<String> selectedPaths = new ArrayList<>();
    private boolean supportAdd = true;
    private boolean multiChoose = true;


    /**
     * Leaves supportAdd and multiChoose at true.
     */
    public ThumbnailAdapter(Context context, int count, int bound) {
        mContext = context;
        this.count = count;
        this.bound = bound;
    }

    public ThumbnailAdapter(Context context, int count, int bound, boolean supportAdd, boolean multiChoose) {
        mContext = context;
        this.count = count;
        this.bound = bound;
        this.supportAdd = supportAdd;
        this.multiChoose = multiChoose;
    }

    public void setSupportAdd(boolean add) {
        supportAdd = add;
    }

    public int getBound() {
        return bound;
    }

    public void setBound(int bound) {
        this.bound = bound;
    }

    /**
     * Wraps each path in a new PathBean. A null list leaves the grid empty, apart from the camera
     * tile when supportAdd is set.
     */
    public void setPaths(List<String> paths) {
        photoPaths.clear();
        if (paths != null) {
            for (String path : paths) {
                photoPaths.add(new PathBean(path));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * After emptying the current list, the adapter keeps the caller's list itself, so later
     * changes to that list show at the next notify.
     */
    public void setPhotoPaths(List<PathBean> photoPaths) {
        this.photoPaths.clear();
        this.photoPaths = photoPaths;
        notifyDataSetChanged();
    }

    /**
     * Stores the reference, not a copy, so the adapter and the caller share one list.
     * getSelectedPaths likewise returns the live list.
     */
    public void setSelectedPaths(List<String> selectedPaths) {
        this.selectedPaths = selectedPaths;
    }

    public List<String> getSelectedPaths() {
        return selectedPaths;
    }

    public void setOnPhotoSelectClickListener(OnPhotoSelectClickListener listener) {
        onPhotoSelectClickListener = listener;
    }

    public void setOnPhotoPreviewClickListener(OnPhotoPreviewClickListener listener) {
        this.onPhotoPreviewClickListener = listener;
    }

    public void setOnPhotoSelectBoundListener(OnPhotoSelectBoundListener listener) {
        this.onPhotoSelectBoundListener = listener;
    }

    public void setTakePhotoClickListener(OnTakePhotoClickListener takePhotoClickListener) {
        mTakePhotoClickListener = takePhotoClickListener;
    }

    /**
     * Takes an adapter position, like the one OnThumb reports; with supportAdd, position 4 maps to
     * photo index 3. It flips that photo's selection and updates selectedPaths the same way
     * OnSelect does, but without consulting bound. It then reports the new count and redraws the
     * item.
     */
    public void notifyPreviewItemChanged(int position){
        PathBean bean = photoPaths.get(supportAdd ? position - 1 : position);
        if (bean.isSelected()) {
            if (selectedPaths.size() > 0 && selectedPaths.contains(bean.getPath())) {
                selectedPaths.remove(bean.getPath());
            }
        } else {
            selectedPaths.add(bean.getPath());
        }
        bean.setSelected(!bean.isSelected());
        if (onPhotoSelectClickListener != null) {
            onPhotoSelectClickListener.onPhotoSelectClick(selectedPaths.size());
        }
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both tile types get a height of screenWidth / count. For example, 1080 / 4 gives 270
        // pixels, and integer division drops any remainder.
        if (viewType == TYPE_CAMERA) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail_camera, parent, false);
            itemView.getLayoutParams().height = ShutiaoApplication.screenWidth / count;
            return new CameraViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail_layout, parent, false);
            itemView.getLayoutParams().height = ShutiaoApplication.screenWidth / count;
            return new ThumbnailViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The camera click listener is set again on every bind. It reads mTakePhotoClickListener
        // at click time, so a listener set later still takes effect.
        if (holder instanceof CameraViewHolder) {
            ((CameraViewHolder) holder).camera.setOnClickListener(v -> {
                if (mTakePhotoClickListener != null) {
                    mTakePhotoClickListener.takePhoto();
                }
            });
        } else if (holder instanceof ThumbnailViewHolder) {
            // the camera item shifts photo positions by one
            int index = supportAdd ? position - 1 : position;
            // A position past the end of the list leaves the holder unchanged, including its
            // pathBean.
            if (photoPaths != null && index < photoPaths.size()) {
                ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
                thumbnailViewHolder.pathBean = photoPaths.get(index);
                FrescoUtil.loadLocalImage(thumbnailViewHolder.pathBean.getPath(), thumbnailViewHolder.mThumbnailImageView);
                // The select button shows a tick when the photo is selected and an empty box
                // otherwise.
                thumbnailViewHolder.mSelectButton.setBackgroundResource(thumbnailViewHolder.pathBean.isSelected() ? R.drawable.chose_tick:R.drawable.chosebox);
            }
        }
    }

    /**
     * With supportAdd, position 0 is the camera tile and every other position is a photo.
     */
    @Override
    public int getItemViewType(int position) {
        if (supportAdd) {
            return position == 0 ? TYPE_CAMERA : TYPE_PHOTO;
        }
        return TYPE_PHOTO;
    }

    /**
     * The camera tile counts as one extra item: five photos give six items with supportAdd and
     * five without.
     */
    @Override
    public int getItemCount() {
        return supportAdd ? photoPaths.size() + 1 : photoPaths.size();
    }

    public interface OnPhotoPreviewClickListener {
        void onPhotoPreviewClick(int position, String path, boolean isSelected);
    }

    public interface OnPhotoPreviewListener {
        void preview(String path);
    }

    public interface OnPhotoSelectClickListener {
        void onPhotoSelectClick(int count);
    }

    public interface OnPhotoSelectBoundListener {
        void onPhotoSelectBound(int bound);
    }

    public interface OnTakePhotoClickListener {
        void takePhoto();
    }


    /**
     * Holds the camera tile. A click on it goes only to the take-photo listener.
     */
    class CameraViewHolder extends RecyclerView.ViewHolder {

        FrameLayout camera;

        public CameraViewHolder(View itemView) {
            super(itemView);
            camera = itemView.findViewById(R.id.camera);
        }
    }


    /**
     * This is an inner class, so its clicks read and change the adapter's selectedPaths and bound
     * directly. The select button's visibility follows multiChoose at the moment the holder is
     * created.
     */
    class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_button)
        ImageButton mSelectButton;

        @BindView(R.id.thumbnail_imageView)
        SimpleDraweeView mThumbnailImageView;

        /**
         * The photo shown in this tile, set on each bind from photoPaths.
         */
        PathBean pathBean;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mSelectButton.setVisibility(multiChoose ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.thumbnail_imageView)
        void OnThumb(View v) {
            // Reports the adapter position, which still counts the camera tile, together with the
            // photo's path and its current selection state.
            if (onPhotoPreviewClickListener != null) {
                onPhotoPreviewClickListener.onPhotoPreviewClick(getAdapterPosition(), pathBean.getPath(), pathBean.isSelected());
            }
        }

        @OnClick(R.id.select_button)
        void OnSelect(View v) {
            // Refuses a new selection once the list already holds bound paths. With bound 9 and
            // nine chosen, tapping a tenth only sends 9 to the bound listener and changes nothing.
            // Deselecting is always allowed.
            if (!pathBean.isSelected() && selectedPaths.size() >= bound) {
                if (onPhotoSelectBoundListener != null) {
                    onPhotoSelectBoundListener.onPhotoSelectBound(bound);
                }
                return;
            }
            if (pathBean.isSelected()) {
                if (selectedPaths.size() > 0 && selectedPaths.contains(pathBean.getPath())) {
                    selectedPaths.remove(pathBean.getPath());
                }
            } else {
                selectedPaths.add(pathBean.getPath());
            }
            // The listener hears the new count before the PathBean flag flips. At that moment the
            // list is already updated but the flag still shows the old state.
            if (onPhotoSelectClickListener != null) {
                onPhotoSelectClickListener.onPhotoSelectClick(selectedPaths.size());
            }
            pathBean.setSelected(!pathBean.isSelected());
            // Redraws this tile so the tick matches the new flag.
            notifyItemChanged(getAdapterPosition());
        }
    }
}
