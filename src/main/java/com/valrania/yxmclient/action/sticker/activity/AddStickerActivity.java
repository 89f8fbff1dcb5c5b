/*
 * Lets the user place stickers on a list of images, passed in as file paths, one image at a time.
 * OnActCreate reads the path list, a horizontal strip shows it through ShowStickerAdapter, and
 * LoadImageTask decodes the selected path at half screen size into mainBitmap for the zoomable
 * view. A sticker chosen in the picker comes back through onActivityResult and sets isAddSticker.
 * While that flag is set, switching images or pressing next first runs saveCurrentSticker, which
 * flattens the stickers onto mainBitmap, saves the result to a file and swaps the file's path into
 * the list. Next finally posts the list on EventBus and finishes.
 */
package com.valrania.yxmclient.action.sticker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.sticker.adapter.ShowStickerAdapter;
import com.valrania.yxmclient.action.sticker.util.BitmapUtils;
import com.valrania.yxmclient.action.sticker.util.Matrix3;
import com.valrania.yxmclient.action.sticker.view.StickerItem;
import com.valrania.yxmclient.action.sticker.view.StickerView;
import com.valrania.yxmclient.action.sticker.view.imagezoom.ImageViewTouch;
import com.valrania.yxmclient.action.sticker.view.imagezoom.ImageViewTouchBase;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.FileUtils;
import com.valrania.yxmclient.view.HorizontalListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

public class AddStickerActivity extends BaseAppCompatActivity {

    /**
     * Intent extra key for the ArrayList of image paths; initView loads index 0, so the list needs
     * at least one entry.
     */
    public static final String ADD_STICKER = "add_sticker";

    @Bind(R.id.sticker_list)
    HorizontalListView stickerList;

    @Bind(R.id.add_sticker_layout)
    public ImageViewTouch stickerLayout;

    @Bind(R.id.sticker_view)
    StickerView mStickerView;

    /**
     * Request code for the sticker picker; onActivityResult reacts only to this code together with
     * RESULT_OK.
     */
    private static final int CHOICE_STICKER = 100;

    // 加载主图时的采样宽高（屏幕的一半）
    private int imageWidth;
    private int imageHeight;

    /**
     * Decoded image currently shown; each LoadImageTask recycles and replaces it, and
     * saveCurrentSticker copies it as the base for flattening.
     */
    public Bitmap mainBitmap;
    /**
     * Latest load; a cancelled AsyncTask skips onPostExecute, so cancelling it keeps a late decode
     * of the previous image from replacing the newer one.
     */
    private LoadImageTask mLoadImageTask;

    // 已选装饰图列表
    private ArrayList<String> noStickerList = new ArrayList<>();
    // 当前已装饰图列表
    private ShowStickerAdapter showStickerAdapter;

    /**
     * Set once a sticker has been added to the current image; it tells a selection change or next
     * that the image must be flattened and saved first.
     */
    private boolean isAddSticker;

    /**
     * Index of the image currently shown, kept in step with the adapter's checked item.
     */
    private int selectPosition = 0;
    @Override
    protected int getLayout() {
        return R.layout.activity_add_sticker;
    }


    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // Replaces the empty initial list with the caller's list; this same object is later edited
        // in place and posted on EventBus.
        noStickerList = getIntent().getStringArrayListExtra(ADD_STICKER);

        imageWidth = CommonUtils.getDisplayMetrics().widthPixels / 2;
        imageHeight = CommonUtils.getDisplayMetrics().heightPixels / 2;

        initView();

    }

    private void initView() {
        showStickerAdapter = new ShowStickerAdapter(mContext, noStickerList, R.layout.show_sticker_item);
        stickerList.setAdapter(showStickerAdapter);
        // Shows the first image and marks its thumbnail; with an empty list get(0) throws.
        loadImage(noStickerList.get(0));
        showStickerAdapter.setItemChecked(0);
        stickerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps past the end of the list and taps on the image already shown.
                if (position < noStickerList.size() && selectPosition != position) {
                    if (isAddSticker) {
                        // 已进行装饰图添加，则需要先保存当前装饰
                        saveCurrentSticker(selectPosition, position);
                    } else {
                        loadImage(noStickerList.get(position));
                        showStickerAdapter.setItemChecked(position);
                    }
                    // Reset straight away; on the save path, saveCurrentSticker loads and checks
                    // the new position itself once its background work is done.
                    isAddSticker = false;
                    selectPosition = position;
                }
            }
        });
    }

    public void loadImage(String filepath) {
        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }
        mLoadImageTask = new LoadImageTask();
        // Not on the shared serial executor, where a running 60s code countdown (HomeLogic,
        // PersonalLogic) would hold the photo back.
        mLoadImageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, filepath);
    }

    @OnClick({R.id.go_back,R.id.go_next,R.id.add_sticker})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_sticker:
                // Opens the sticker picker; the choice arrives in onActivityResult.
                startActivityForResult(new Intent(mContext,StickerListActivity.class),CHOICE_STICKER);
                break;
            case R.id.go_back:
                finish();
                break;
            case R.id.go_next:
                // Pending stickers are saved in place (the same position for both arguments), and
                // isGoNext makes the save's UI callback post the list and finish afterwards.
                if (isAddSticker) {
                    isGoNext = true;
                    saveCurrentSticker(selectPosition, selectPosition);
                } else {
                    saveSticker();
                }
                break;
        }
    }

    /**
     * Never cleared once set by next, so the save's UI callback ends the activity.
     */
    private boolean isGoNext;

    /**
     * Posts the path list object itself as the event, with any saved sticker images already
     * swapped in.
     */
    public void saveSticker() {
        EventBus.getDefault().post(noStickerList);
        finish();
    }

    /**
     * Flattens the stickers onto mainBitmap on a worker thread, writes the result to the sticker
     * cache, puts its path at position, then loads and checks lastPosition. For example, with
     * image 0 shown and a tap on 2 the call is (0, 2): path 0 becomes the saved file and image 2
     * is loaded next.
     */
    public void saveCurrentSticker(int position, int lastPosition) {
        showLoadingDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
				/* 保存图片 */
                Bitmap resultBit = Bitmap.createBitmap(
                        mainBitmap).copy(Bitmap.Config.RGB_565, true);
                // resultBit is a mutable RGB_565 copy of mainBitmap, so drawing on it leaves the
                // shown bitmap untouched; RGB_565 drops any alpha.
                Canvas canvas = new Canvas(resultBit);

                // 获取matrix值
                float[] data = new float[9];
                stickerLayout.getImageViewMatrix().getValues(data);
                Matrix3 cal = new Matrix3(data);
                // Inverting the image view's matrix maps view coordinates back to bitmap pixels;
                // post-concatenating it onto each sticker's matrix carries the sticker from where
                // it appears over the view onto the bitmap.
                Matrix3 inverseMatrix = cal.inverseMatrix();
                Matrix m = new Matrix();
                m.setValues(inverseMatrix.getValues());


                LinkedHashMap<Integer, StickerItem> addItems = mStickerView.getBank();
                // Stickers are drawn in the bank's insertion order, so later ones land on top;
                // postConcat changes each item's own matrix, and the sticker view is cleared on
                // the UI thread afterwards.
                for (Integer id : addItems.keySet()) {
                    StickerItem item = addItems.get(id);
                    item.matrix.postConcat(m); // 乘上矩阵图
                    canvas.drawBitmap(item.bitmap, item.matrix, null);
                }
                // The file write runs on the worker thread; only the resulting path is handed to
                // the UI callback.
                final String stickerPath = BitmapUtils.saveBitmap(resultBit, FileUtils.getStickerCacheFilePath(mContext));
                // 更新ui
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Order matters: the stickers are cleared, the saved path replaces
                        // position (which also recycles mainBitmap and dismisses the loading
                        // dialog), and only then is lastPosition loaded.
                        mStickerView.clear();
                        changeMainBitmap(stickerPath, position);
                        loadImage(noStickerList.get(lastPosition));
                        showStickerAdapter.setItemChecked(lastPosition);
                        if (isGoNext) {
                            saveSticker();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Detaches the bitmap from the view before recycling it, so the view never draws a recycled
     * bitmap, then swaps newBit into the list at position and refreshes the strip.
     */
    public void changeMainBitmap(String newBit, int position) {
        if (mainBitmap != null && !mainBitmap.isRecycled()) {
            stickerLayout.setImageBitmap(null);
            mainBitmap.recycle();
        }
        noStickerList.remove(position);
        noStickerList.add(position,newBit);
        showStickerAdapter.notifyDataSetChanged();
        dismissLoadingDialog();
    }




    /**
     * 异步线程加载按采样宽高缩放后的图片
     */
    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... params) {
            // Decodes on a worker thread, sampling down to the half-screen bounds to limit memory.
            return BitmapUtils.getSampledBitmap(params[0], imageWidth, imageHeight);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            if (mainBitmap != null) {
                // 清楚不用的图片
                mainBitmap.recycle();
                mainBitmap = null;
                System.gc();
            }

            mainBitmap = result;
            stickerLayout.setImageBitmap(result);
            // FIT_TO_SCREEN scales the whole image into the view; the matrix that
            // saveCurrentSticker reads combines this fit with any zoom the user applies.
            stickerLayout.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CHOICE_STICKER && resultCode == RESULT_OK) {
            // stickerId is a drawable resource id, decoded at full size and added to the sticker
            // view; from here on the current image counts as edited.
            int stickerId = data.getIntExtra("stickerId",0);
            isAddSticker = true;
            mStickerView.addBitImage(BitmapFactory.decodeResource(getResources(),stickerId));
        }
    }

    /**
     * Left empty: nothing in this activity sends a GoRequest.
     */
    @Override
    protected void onResponsed(GoRequest req) {

    }
}
