/*
 * Picture picker. OnActCreate reads the intent options, builds the grid, and loads MediaStore
 * paths once read permission is held, asking for it otherwise. Grid taps go through selectImage,
 * which finishes at once in single mode and, in multi mode, toggles the path in resultList within
 * maxCount. The camera cell creates a MediaStore entry and hands its Uri to a camera app. On
 * return the entry is resolved to a file path, which is then selected or added. cameraUri survives
 * recreation through the saved state, and finishSelect sets the result and starts
 * AddStickerActivity before closing.
 */
package com.valrania.yxmclient.action.multiImageSelect;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.sticker.activity.AddStickerActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片: the device's pictures (MediaStore) in a grid, with a camera cell first when
 * show_camera is set. select_count_mode 0 takes the first picture tapped, 1 takes up to
 * max_select_count (default_list starts selected). The chosen paths go back as select_result
 * and on to AddStickerActivity, which hands the final list to the caller through EventBus.
 */
public class MultiImageSelectorActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Value of select_count_mode meaning a single pick; any other value behaves as multi-select.
     */
    private static final int MODE_SINGLE = 0;
    /**
     * The request codes are distinct so the activity-result and permission-result handlers can
     * tell the camera and the two permission prompts apart.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_STORAGE_PERMISSION = 110;
    private static final int REQUEST_CAMERA_PERMISSION = 111;

    private TextView tvTitleRight;
    private GridView gvImages;
    private ImageAdapter imageAdapter;

    private boolean showCamera;
    private int maxCount;
    private int mode;
    /**
     * Selected file paths in tap order; this list is what gets returned.
     */
    private ArrayList<String> resultList = new ArrayList<>();
    /**
     * Device picture paths, newest first, without the camera cell's offset.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Where the camera writes the picture being taken.
     */
    private Uri cameraUri;

    @Override
    protected int getLayout() {
        return R.layout.activity_multi_image_selector;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restoring the Uri lets onActivityResult find the photo if the activity was recreated
            // while the camera app was open.
            cameraUri = savedInstanceState.getParcelable("camera_uri");
        }
        showCamera = getIntent().getBooleanExtra("show_camera", true);
        // Defaults when the caller passes nothing: up to 9 pictures, with select_count_mode 1
        // (multi).
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        mode = getIntent().getIntExtra("select_count_mode", 1);
        ArrayList<String> defaultList = getIntent().getStringArrayListExtra("default_list");
        // Preselected paths are ignored in single mode, where one tap finishes anyway.
        if (mode != MODE_SINGLE && defaultList != null) {
            resultList.addAll(defaultList);
        }
        // initView has to run before loadImages, because loadImages notifies the adapter created
        // there.
        initView();
        if (hasPermissions(readPermission())) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, readPermission(), REQUEST_STORAGE_PERMISSION);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_uri", cameraUri);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择图片");
        tvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        gvImages = (GridView) findViewById(R.id.gv_images);
        findViewById(R.id.lay_title_left).setOnClickListener(this);
        findViewById(R.id.lay_title_right).setOnClickListener(this);
        // Only the multi mode needs a confirm button; the single mode returns on the first tap.
        findViewById(R.id.lay_title_right).setVisibility(mode == MODE_SINGLE ? View.GONE : View.VISIBLE);
        updateDoneText();
        imageAdapter = new ImageAdapter();
        gvImages.setAdapter(imageAdapter);
        gvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the camera cell shown, position 0 is the camera and picture i sits at
                // position i+1; getItem undoes that shift.
                if (showCamera && position == 0) {
                    // A full multi-selection blocks new photos, because a photo taken now would be
                    // added on return.
                    if (mode != MODE_SINGLE && resultList.size() >= maxCount) {
                        ToastUtil.show("最多只能选择" + maxCount + "张图片");
                    } else if (hasPermissions(cameraPermission())) {
                        openCamera();
                    } else {
                        ActivityCompat.requestPermissions(MultiImageSelectorActivity.this, cameraPermission(), REQUEST_CAMERA_PERMISSION);
                    }
                    return;
                }
                selectImage((String) imageAdapter.getItem(position));
            }
        });
    }

    private String[] readPermission() {
        // From API level 33, pictures need READ_MEDIA_IMAGES; earlier levels use the general
        // storage read permission.
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * Writing the new picture into MediaStore needs the storage permission before Android 10.
     */
    private String[] cameraPermission() {
        if (Build.VERSION.SDK_INT < 29) {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.CAMERA};
    }

    /**
     * True only when every permission in the array is granted; an empty array counts as granted.
     */
    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * All pictures of the device, newest first.
     */
    private void loadImages() {
        imageList.clear();
        // Only the file path column is read, sorted by date added, newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path are left out of the grid.
                if (!TextUtils.isEmpty(path)) {
                    imageList.add(path);
                }
            }
            cursor.close();
        }
        // Also runs after the storage permission is granted and after a photo is taken, so the
        // grid shows the new state.
        imageAdapter.notifyDataSetChanged();
    }

    private void selectImage(String path) {
        // Single mode replaces any selection with this one path and finishes straight away.
        if (mode == MODE_SINGLE) {
            resultList.clear();
            resultList.add(path);
            finishSelect();
            return;
        }
        // Tapping a selected path deselects it; otherwise the path is added if the limit allows.
        // With 9 of 9 chosen, a tenth tap only shows the toast and changes nothing.
        if (resultList.contains(path)) {
            resultList.remove(path);
        } else if (resultList.size() >= maxCount) {
            ToastUtil.show("最多只能选择" + maxCount + "张图片");
            return;
        } else {
            resultList.add(path);
        }
        updateDoneText();
        imageAdapter.notifyDataSetChanged();
    }

    private void updateDoneText() {
        // For example "完成(3/9)" with three pictures chosen and the default limit.
        tvTitleRight.setText("完成(" + resultList.size() + "/" + maxCount + ")");
    }

    /**
     * Gives the paths back as select_result and opens the sticker screen on them.
     */
    private void finishSelect() {
        Intent data = new Intent();
        // The result carries resultList itself, while the sticker screen gets its own copy.
        data.putStringArrayListExtra("select_result", resultList);
        setResult(RESULT_OK, data);
        Intent intent = new Intent(mContext, AddStickerActivity.class);
        intent.putStringArrayListExtra(AddStickerActivity.ADD_STICKER, new ArrayList<>(resultList));
        startActivity(intent);
        // Finishing right after the start removes the picker from the back stack.
        finish();
    }

    private void openCamera() {
        // An empty JPEG entry is inserted first so the camera writes straight into MediaStore,
        // where the path can be read back afterwards.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Without an entry there is nowhere for the camera to write, so it is not opened.
        if (cameraUri == null) {
            ToastUtil.show("无法打开相机");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            // When no camera app handles the intent, the empty entry is removed again so no blank
            // picture is left behind.
            getContentResolver().delete(cameraUri, null, null);
            cameraUri = null;
            ToastUtil.show("无法打开相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and camera results with no pending Uri, are ignored.
        if (requestCode != REQUEST_CAMERA || cameraUri == null) {
            return;
        }
        if (resultCode != RESULT_OK) {
            // The empty entry made for the picture goes again.
            getContentResolver().delete(cameraUri, null, null);
            cameraUri = null;
            return;
        }
        String path = null;
        // The photo's file path is read back from its entry so it can be handled like the grid's
        // paths.
        Cursor cursor = getContentResolver().query(cameraUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        // Cleared before the checks so this entry is never handled twice.
        cameraUri = null;
        if (TextUtils.isEmpty(path)) {
            ToastUtil.show("拍照失败");
            return;
        }
        // Single mode goes through selectImage, which finishes. Multi mode adds the path directly,
        // relying on the limit check made before the camera opened, then reloads the grid so the
        // new picture appears marked.
        if (mode == MODE_SINGLE) {
            selectImage(path);
        } else {
            resultList.add(path);
            updateDoneText();
            loadImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts as granted only if at least one result came back and every result is granted. An
        // empty array, as when the prompt is interrupted, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted = granted && result == PackageManager.PERMISSION_GRANTED;
        }
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (granted) {
                loadImages();
            } else {
                ToastUtil.show("没有读取相册的权限");
            }
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (granted) {
                // The camera opens as soon as permission arrives, completing the tap that asked
                // for it.
                openCamera();
            } else {
                ToastUtil.show("没有使用相机的权限");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.lay_title_right:
                // Confirming with nothing chosen only shows a toast and keeps the picker open.
                if (resultList.size() == 0) {
                    ToastUtil.show("请选择图片");
                } else {
                    finishSelect();
                }
                break;
        }
    }

    /**
     * This screen sends no network requests, so the response hook has nothing to handle.
     */
    @Override
    protected void onResponsed(GoRequest req) {

    }

    /**
     * The camera cell (when shown) followed by the pictures; a selected picture shows its mark.
     */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell when the camera is shown: 20 pictures give 21 cells.
            return imageList.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // Shifts back by one for the camera cell; the click handler never passes position 0
            // here while the camera is shown.
            return imageList.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.multi_image_item, null);
                // Each cell is as tall as a third of the screen width; it is set once, when the
                // view is first inflated.
                int size = CommonUtils.getDisplayMetrics().widthPixels / 3;
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            }
            ImageView ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
            TextView tvCamera = (TextView) convertView.findViewById(R.id.tv_camera);
            TextView tvCheck = (TextView) convertView.findViewById(R.id.tv_check);
            // The camera cell clears any picture left over in a recycled view and hides the check
            // mark.
            if (showCamera && position == 0) {
                ivImage.setImageDrawable(null);
                tvCamera.setVisibility(View.VISIBLE);
                tvCheck.setVisibility(View.GONE);
                return convertView;
            }
            String path = (String) getItem(position);
            tvCamera.setVisibility(View.GONE);
            GlideUtils.showLocaImage(mContext, path, ivImage);
            // Single mode shows no check mark, since a tap finishes at once.
            if (mode == MODE_SINGLE) {
                tvCheck.setVisibility(View.GONE);
            } else {
                tvCheck.setVisibility(View.VISIBLE);
                // A selected path shows a check on one background colour; an unselected path shows
                // an empty mark on another.
                tvCheck.setText(resultList.contains(path) ? "✓" : "");
                tvCheck.setBackgroundColor(resultList.contains(path) ? 0xFFFF5C8A : 0x66000000);
            }
            return convertView;
        }
    }
}
