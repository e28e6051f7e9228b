/*
 * Lets the user pick images from the device's image store, take a new photo, or crop a single
 * image, and returns the outcome to the caller with setResult. onCreate reads bound, supportAdd
 * and multiChoose from the launching Intent, loads the image paths and builds a three-column
 * ThumbnailAdapter. In multi-choose mode a thumbnail tap opens a full-size preview with its own
 * select toggle, and the finish button returns the selected paths as "photos". In single mode a
 * tap, or a newly taken photo, goes straight to the cropper, whose output path is returned as
 * "photo". tempPhotoPath links the camera launch to its result and survives recreation through the
 * saved state.
 */
package com.symevik.shutiao.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.symevik.shutiao.R;
import com.symevik.shutiao.adapter.ThumbnailAdapter;
import com.symevik.shutiao.common.BaseActivity;
import com.symevik.shutiao.model.PathBean;
import com.symevik.shutiao.service.MediaPlayerManager;
import com.symevik.shutiao.util.FrescoUtil;
import com.symevik.shutiao.util.SDCardUtil;
import com.symevik.shutiao.util.ToastUtil;
import com.symevik.shutiao.widget.GridItemDecoration;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PhotoActivity extends BaseActivity {

    /**
     * Set just before the camera starts and read back in onActivityResult. It is saved and
     * restored because the activity can be recreated while the camera app is in front.
     */
    private String tempPhotoPath;

    @BindView(R.id.whole_layout)
    RelativeLayout mLayout;

    @BindView(R.id.photo_thumbnail_recyclerView)
    RecyclerView            mThumbnailRecyclerView;
    @BindView(R.id.close)
    ImageView               mCancelTextView;
    @BindView(R.id.finish)
    TextView                mSendTextView;
    @BindView(R.id.preview_imageView)
    SimpleDraweeView        mPreviewImageView;
    @BindView(R.id.select_button)
    ImageButton             mSelectButton;
    private ThumbnailAdapter mThumbnailAdapter;

    private List<String> photoPaths = new ArrayList<>();
    /**
     * -1 until a thumbnail is previewed; afterwards it is the adapter position that OnSelect asks
     * the adapter to refresh.
     */
    private int          previewPosition;
    /**
     * Selection state of the item shown in the preview; OnSelect flips it together with the button
     * image.
     */
    private boolean      isPreviewSelected;
    /**
     * Maximum number of selectable photos, 9 unless the caller passes "bound".
     */
    private int          bound;
    private boolean      supportAdd;
    private boolean      multiChoose;
    /**
     * True while the full-size preview is shown; close and back use it to return to the grid
     * instead of finishing.
     */
    private boolean      isPreview;                       //图片预览标记


    /**
     * Request code for the camera capture, told apart in onActivityResult from the cropper's own
     * request code.
     */
    public static final int REQUEST_CODE = 10086;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_photo;
    }

    @Override
    protected boolean receiveInvite() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
        // Nothing is previewed yet.
        previewPosition = -1;
        if (savedInstanceState != null)
            tempPhotoPath = savedInstanceState.getString("tempPhotoPath");
        // These defaults are overwritten on the next lines by the Intent extras, which fall back
        // to the same values.
        bound = 9;
        supportAdd = true;
        multiChoose = true;
        bound = getIntent().getIntExtra("bound", 9);
        supportAdd = getIntent().getBooleanExtra("supportAdd", true);
        multiChoose = getIntent().getBooleanExtra("multiChoose", true);
        getPhotoPaths();
        // Added once here rather than in initThumbnailRecyclerView. That method runs again after
        // each camera shot, and RecyclerView would stack a second decoration's spacing.
        mThumbnailRecyclerView.addItemDecoration(new GridItemDecoration(mContext));
        initThumbnailRecyclerView();
        mSendTextView.setVisibility(multiChoose ? View.VISIBLE : View.GONE);

    }

    private void initThumbnailRecyclerView() {
        // Three columns; the same 3 is passed to the adapter so it can size cells to match.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mThumbnailRecyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mThumbnailRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mThumbnailAdapter = new ThumbnailAdapter(mContext, 3, bound, supportAdd, multiChoose);
        // Receives the current selection count. For example, 2 shows the label with "(2)" in dark
        // text, and 0 resets it to the bare label in grey.
        mThumbnailAdapter.setOnPhotoSelectClickListener(count -> {
            if (count > 0) {
                mSendTextView.setText(String.format(Locale.CHINA, "完成 (%d)", count));
                mSendTextView.setTextColor(Color.parseColor("#262C40"));
            } else {
                mSendTextView.setText("完成");
                mSendTextView.setTextColor(Color.parseColor("#999999"));
            }
        });
        // Empty paths are ignored. In multi-choose mode a tap opens the preview and records the
        // item's position and state; otherwise the image goes straight to the cropper.
        mThumbnailAdapter.setOnPhotoPreviewClickListener((position, path, isSelected) -> {
            if (!TextUtils.isEmpty(path)) {
                if (multiChoose) {
                    isPreviewSelected = isSelected;
                    previewPosition = position;
                    FrescoUtil.loadLocalImage(path, mPreviewImageView);
                    mSelectButton.setBackgroundResource(isSelected ? R.drawable.chose_tick : R.drawable.chosebox);
                    mSelectButton.setVisibility(View.VISIBLE);
                    mPreviewImageView.setVisibility(View.VISIBLE);
                    mThumbnailRecyclerView.setVisibility(View.GONE);
                    isPreview = true;
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri uri = FileProvider.getUriForFile(PhotoActivity.this, "com.symevik.shutiao.fileprovider", new File(path));
                        CropImage.activity(uri).start(PhotoActivity.this);
                    } else {
                        Uri uri = Uri.fromFile(new File(path));
                        CropImage.activity(uri).start(PhotoActivity.this);
                    }
                }

            }
        });
        // The adapter reports the bound when a selection would exceed it, and the toast shows that
        // number.
        mThumbnailAdapter.setOnPhotoSelectBoundListener(bound -> ToastUtil.showShort(mContext, getString(R.string.max_photo_num, bound)));

        mThumbnailAdapter.setTakePhotoClickListener(() -> {
            // The camera is refused once the selection is full. For example, with bound 9 and 9
            // selected, only the toast appears, so a new photo can never push the count past
            // bound.
            if (mThumbnailAdapter.getSelectedPaths().size() == bound)
                ToastUtil.showShort(mContext, getString(R.string.max_photo_num, bound));
            else {
                // The millisecond timestamp keeps each capture's file name distinct.
                String photoName = "IMG_" + System.currentTimeMillis() + ".jpg";
                tempPhotoPath = SDCardUtil.PHOTO_DIR + photoName;
                Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri contentUri = FileProvider.getUriForFile(PhotoActivity.this, "com.symevik.shutiao.fileprovider", new File(tempPhotoPath));
                    it.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                } else
                    it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tempPhotoPath)));
                startActivityForResult(it, REQUEST_CODE);
            }
        });

        mThumbnailRecyclerView.setAdapter(mThumbnailAdapter);
        // Runs after setAdapter, so the grid shows the paths loaded by getPhotoPaths.
        mThumbnailAdapter.setPaths(photoPaths);
    }

    /**
     * Reads the file path of every row in the external image store into photoPaths and then
     * reverses the cursor order. If the query returns null, the list stays empty.
     */
    private void getPhotoPaths() {
        photoPaths.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String photoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                photoPaths.add(photoPath);
            }
            cursor.close();
        }
        Collections.reverse(photoPaths);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cropper result, used in single-choose mode.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // Returns the cropped file's path in "photo" on the same Intent that launched this
                // activity, then closes.
                setResult(RESULT_OK, getIntent().putExtra("photo", resultUri.getPath()));
                finish();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        } else if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Asks the media scanner to index the new file, so the re-query below can find it in
            // the image store.
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scannerIntent.setData(Uri.fromFile(new File(tempPhotoPath)));
            mContext.sendBroadcast(scannerIntent);
            if (multiChoose) {
                // The selection is read before the adapter is rebuilt and gets the new photo
                // appended. The bound check at capture time keeps this list within bound.
                List<String> selectedPaths = mThumbnailAdapter.getSelectedPaths();
                selectedPaths.add(tempPhotoPath);
                // The 256 ms delay gives the scanner time to index the file before the store is
                // queried again. If indexing is slower, the photo is missing from the grid but
                // stays in selectedPaths.
                new Handler().postDelayed(() -> {
                    getPhotoPaths();
                    // Creates a fresh adapter, so the earlier selection is lost unless it is put
                    // back by the lines that follow.
                    initThumbnailRecyclerView();

                    List<PathBean> list = new ArrayList<>();
                    for (int i = 0; i < photoPaths.size(); i++) {
                        String path = photoPaths.get(i);
                        PathBean bean = new PathBean(path, false);
                        // Marks each path as selected if it is in the saved selection; the lookup
                        // scans the list once per path.
                        bean.setSelected(selectedPaths.contains(path));
                        list.add(bean);
                    }
                    mThumbnailAdapter.setSelectedPaths(selectedPaths);
                    mThumbnailAdapter.setPhotoPaths(list);
                    // The count includes the photo just taken.
                    mSendTextView.setText(String.format("完成 (%d)", selectedPaths.size()));
                    mSendTextView.setTextColor(Color.parseColor("#262C40"));
                }, 256);
            } else {
                // Single-choose mode: the new photo goes to the cropper, and its result comes back
                // through the crop branch above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(PhotoActivity.this, "com.symevik.shutiao.fileprovider", new File(tempPhotoPath));
                    CropImage.activity(uri).start(PhotoActivity.this);
                } else {
                    Uri uri = Uri.fromFile(new File(tempPhotoPath));
                    CropImage.activity(uri).start(PhotoActivity.this);
                }
            }
        } else {
            // Any other result, such as a cancelled camera, discards the pending capture path.
            tempPhotoPath = null;
        }
    }

    @OnClick(R.id.close)
    void OnCancel(View v) {
        // While previewing, close returns to the grid instead of leaving the screen.
        if (isPreview) {
            mLayout.setBackgroundColor(Color.parseColor("#EFEFEF"));
            mSelectButton.setVisibility(View.GONE);
            mPreviewImageView.setVisibility(View.GONE);
            mThumbnailRecyclerView.setVisibility(View.VISIBLE);
            isPreview = false;
        } else
            finish();
    }

    @OnClick(R.id.finish)
    void OnSend(View v) {
        // With nothing selected, the tap does nothing and the activity stays open.
        if (mThumbnailAdapter.getSelectedPaths() == null || mThumbnailAdapter.getSelectedPaths().size() <= 0) ;
        else {
            // Returns the selected paths in "photos" on the launching Intent, then closes.
            setResult(RESULT_OK, getIntent().putStringArrayListExtra("photos", (ArrayList<String>) mThumbnailAdapter.getSelectedPaths()));
            finish();
        }

    }

    @OnClick(R.id.select_button)
    void OnSelect(View v) {
        // Selecting is refused at the limit, but deselecting always works. For example, with bound
        // 9, 9 selected and the previewed item unselected, only the toast shows.
        if (!isPreviewSelected && mThumbnailAdapter.getSelectedPaths().size() >= mThumbnailAdapter.getBound())
            ToastUtil.showShort(mContext, getString(R.string.max_photo_num, mThumbnailAdapter.getBound()));
        else {
            mSelectButton.setBackgroundResource(isPreviewSelected ? R.drawable.chosebox : R.drawable.chose_tick);
            isPreviewSelected = !isPreviewSelected;
            // Tells the adapter the previewed item changed, so its selection and the count follow
            // the toggle.
            mThumbnailAdapter.notifyPreviewItemChanged(previewPosition);
        }
    }

    @Override
    public void onBackPressed() {
        // Same behavior as the close button: leave the preview first, and finish only from the
        // grid.
        if (isPreview) {
            mLayout.setBackgroundColor(Color.parseColor("#EFEFEF"));
            mSelectButton.setVisibility(View.GONE);
            mPreviewImageView.setVisibility(View.GONE);
            mThumbnailRecyclerView.setVisibility(View.VISIBLE);
            isPreview = false;
        } else
            finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending capture path across recreation; onCreate restores it.
        outState.putString("tempPhotoPath", tempPhotoPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Background music plays while the screen is in front and is reset in onPause, so it stops
        // when the user leaves.
        MediaPlayerManager.getInstance(this).playRawMusic(R.raw.home_page, true, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.getInstance(this).resetPlayer();
    }
}
