/*
 * A handwriting-practice screen: it takes a list of characters and a copy-text entity from the
 * intent, shows the selected character as a shadow in the entity's typeface, and lets the user
 * trace it on the pen view. Moving to another character, opening the preview or leaving after
 * confirming all go through saveBit. When strokes exist, saveBit writes them to an image for the
 * selected index on an IO thread and makes sure the entity row and a record row for that index
 * exist. It then calls start on the main thread, and start reaches scrollToPosition, which
 * refreshes the selection, the shadow text and any saved image. The saving flag is shared between
 * the click handlers and that background save.
 */
package com.prinerex.typefacedesign.ui.mime.calligraphy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prinerex.typefacedesign.R;
import com.prinerex.typefacedesign.common.DataProvider;
import com.prinerex.typefacedesign.entitys.CopyTextEntity;
import com.prinerex.typefacedesign.entitys.CopyTextRecordEntity;
import com.prinerex.typefacedesign.entitys.CorlorEntity;
import com.prinerex.typefacedesign.greendao.daoUtils.CopyTextDaoUtil;
import com.prinerex.typefacedesign.greendao.daoUtils.CopyTextRecordDaoUtil;
import com.prinerex.typefacedesign.ui.adapter.BaseAdapterOnClick;
import com.prinerex.typefacedesign.ui.adapter.WrittenWordsAdapter;
import com.prinerex.typefacedesign.ui.mime.preview.PreviewActivity;
import com.prinerex.typefacedesign.utils.FontCache;
import com.prinerex.typefacedesign.utils.VTBTimeUtils;
import com.prinerex.typefacedesign.utils.VtbFileUtils;
import com.prinerex.typefacedesign.widget.pop.ColorSelectedPop;
import com.prinerex.typefacedesign.widget.view.CicleView;
import com.prinerex.typefacedesign.widget.view.ItemDecorationPading;
import com.prinerex.typefacedesign.widget.view.pen.DrawPenView;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.dialog.ConfirmDialog;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;

public class CalligraphyActivity extends WrapperBaseActivity {
    @BindView(R.id.ll_color)
    LinearLayout llColor;
    @BindView(R.id.cicle)
    CicleView cicleView;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_shadow)
    TextView tvShadow;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.pen_view)
    DrawPenView penView;
    @BindView(R.id.recycler)
    RecyclerView rv;
    private WrittenWordsAdapter adapter;
    private ColorSelectedPop corlorPop;
    private CorlorEntity corlorEntity;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.iv_write_back)
    ImageView ivWriteBack;
    private CopyTextEntity entity;
    private Typeface typeface;
    /**
     * Matches any single Unicode punctuation character; setText uses it to decide whether to pad
     * the shadow text.
     */
    private Regex reg = new Regex("\\p{P}");
    private CopyTextDaoUtil dao;
    private CopyTextRecordDaoUtil recordDao;
    /**
     * Prefix for the per-index image names, taken from the entity in initView: with "abc" and
     * index 3 the existence check looks for "abc3.jpg".
     */
    private String copyTextPath = "";
    private List<String> list;
    /**
     * True from the moment a background save starts until its success or error callback runs.
     */
    private boolean saving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calligraphy);

    }

    @Override
    public void initView() {
        dao = new CopyTextDaoUtil(this);
        recordDao = new CopyTextRecordDaoUtil(this);
        list = new ArrayList<>();
        // Precondition: the intent carries a "list" string-array extra; every index used on this
        // screen points into this list.
        list.addAll(getIntent().getStringArrayListExtra("list"));
        // The entity's _id can be null until the first save stores it, which the preview check in
        // onClick relies on.
        entity = (CopyTextEntity) getIntent().getSerializableExtra("copyText");
        initToolBar(entity.getTitle() + "(" + entity.getAuthorName() + ")");
        showRightTitle("预览");
        typeface = FontCache.getTypeface(entity.getTypeFacePath(), this, 2);
        copyTextPath = entity.getFilePath();
        getRightTitle().setTextColor(getResources().getColor(R.color.colorBrown900));
        Drawable topDrawable = getResources().getDrawable(R.mipmap.ic_preview);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
        // explicitly here to 36×36 pixels.
        topDrawable.setBounds(0, 0, 36, 36);
        getRightTitle().setCompoundDrawables(topDrawable, null, null, null);
        getRightTitle().setCompoundDrawablePadding(4);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.addItemDecoration(new ItemDecorationPading(7));
        adapter = new WrittenWordsAdapter(mContext, list, R.layout.item_written_words);
        rv.setAdapter(adapter);
        rv.setLayoutManager(manager);
        // The first color from DataProvider is the default until the user picks another one in the
        // popup.
        corlorEntity = DataProvider.getListCorlor().get(0);
        corlorPop = new ColorSelectedPop(this, new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View v, int position, Object data) {
                // Picking a color goes through showTextColor, which clears the canvas, so unsaved
                // strokes on the current word are dropped.
                corlorEntity = (CorlorEntity) data;
                showTextColor();
            }
        });
        // Order matters: setDrawViewConfig sets a fixed brown pen color, then showTextColor
        // replaces it with corlorEntity's color, so the selected color is the one in effect.
        setDrawViewConfig();
        showTextColor();
        // Selects index 0, shows its shadow text and any image already saved for it.
        scrollToPosition(0);
    }

    @Override
    public void bindEvent() {
        llColor.setOnClickListener(this);
        setRightTitleOnClickListener();
        ivRight.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        llReset.setOnClickListener(this);
        ivWriteBack.setOnClickListener(this);
        setLeftImageOnClickListener();
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the word already selected does nothing, so no save or scroll happens.
                if (position == adapter.getSelected()) {
                    return;
                }
                saveBit(position, 1);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_color:
                corlorPop.showPop(llColor, corlorEntity);
                break;
            case R.id.tv_title_right:
                // Preview is refused only when the entity has never been stored (null _id) and
                // nothing is drawn; a stored entity can be previewed without new strokes.
                if (entity.get_id() == null && !penView.getHasDraw()) {
                    ToastUtils.showShort("请先写字在进行预览");
                    return;
                }
                // Saves any strokes on the current word, then reopens the same index and launches
                // the preview with the entity.
                saveBit(adapter.getSelected(), 2);
                break;
            case R.id.ll_reset:
                clearScreen();
                // Reset only clears the canvas and hides the saved image; the image file on disk
                // is left in place.
                if (ivShow.getVisibility() == View.VISIBLE) {
                    ivShow.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_write_back:
                penView.revoked();
                break;
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.iv_left:
                // Stops at the first word: with index 0 selected, the left arrow does nothing.
                if (adapter.getSelected() - 1 >= 0) {
                    saveBit(adapter.getSelected() - 1, 1);
                }
                break;
            case R.id.iv_right:
                // Stops at the last word: with 5 words and index 4 selected, 5 > 4, so the right
                // arrow does nothing.
                if (adapter.getSelected() + 1 <= list.size() - 1) {
                    saveBit(adapter.getSelected() + 1, 1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies the chosen color to the circle, the label and the pen, then clears the canvas, so
     * strokes drawn in the old color are not kept.
     */
    private void showTextColor() {
        cicleView.setColor(getResources().getColor(corlorEntity.getCorlorId()));
        tvColor.setTextColor(getResources().getColor(corlorEntity.getCorlorId()));
        penView.setColor(getResources().getColor(corlorEntity.getCorlorId()));
        clearScreen();
    }

    private void setDrawViewConfig() {
        penView.setCanvasCode(1);
        penView.setPenconfig(1);
        penView.setColor(getResources().getColor(R.color.colorBrown9D2));
    }

    public void clearScreen() {
        // penView is nulled when the view binding is unbound, so this returns quietly in that
        // case.
        if (penView == null) {
            return;
        }
        penView.setCanvasCode(0);
    }

    private void setText(String str) {
        if (typeface != null) {
            tvShadow.setTypeface(typeface);
        }
        // If the string has any punctuation, two spaces are appended: "。" is shown as "。  ".
        if (reg.containsMatchIn(str)) {
            tvShadow.setText(str + "  ");
            return;
        }
        tvShadow.setText(str);
    }

    private void scrollToPosition(int position) {
        // Negative positions are ignored; callers keep position below list.size() before calling.
        if (position < 0) {
            return;
        }
        adapter.setSelected(position);
        // Every row is redrawn, so both the previous and the new selection update.
        adapter.notifyDataSetChanged();
        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        setText(list.get(position));
        // Clears the previous word's strokes; when reached through saveBit, those strokes have
        // already been saved.
        if (penView.getHasDraw()) {
            clearScreen();
        }
        // If an image exists for the new index it is shown over the pen view; if it fails to
        // decode, ivShow keeps its earlier visibility.
        if (VtbFileUtils.isFileExist(VtbFileUtils.getPath(mContext, copyTextPath), copyTextPath + adapter.getSelected() + ".jpg")) {
            Bitmap b = BitmapFactory.decodeFile(VtbFileUtils.getImagePath(mContext, copyTextPath, adapter.getSelected()));
            if (b != null) {
                ivShow.setVisibility(View.VISIBLE);
                ivShow.setImageBitmap(b);
            }
        } else {
            ivShow.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the strokes of the word currently selected, not of position, then calls
     * start(position, type) on the main thread. With nothing drawn it skips saving and goes
     * straight to start. A tap while a save is still running is ignored, so saves never race on
     * entity.
     */
    private void saveBit(int position, int type) {
        if (penView.getHasDraw()) {
            if (saving) {
                return;
            }
            saving = true;
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    Bitmap b = penView.clearBlank(0);
                    // Any older image for this index is deleted first, so the new save replaces
                    // it.
                    if (VtbFileUtils.isFileExist(VtbFileUtils.getPath(mContext, copyTextPath), copyTextPath + adapter.getSelected() + ".jpg")) {
                        VtbFileUtils.deleteFile(VtbFileUtils.getPath(mContext, copyTextPath), copyTextPath + adapter.getSelected() + ".jpg");
                    }
                    // The name uses adapter.getSelected(), which is still the word being left,
                    // because start has not run yet.
                    String path = VtbFileUtils.saveImageToGallery(mContext, b, VtbFileUtils.getPath(mContext, copyTextPath), copyTextPath + adapter.getSelected(), false);
                    // The entity is matched on type, title, author, typeface and creation time; a
                    // new one is marked as a record, inserted and reloaded so that entity gets its
                    // generated _id.
                    CopyTextEntity storedCopy = dao.getCopyText(entity.getType(), entity.getTitle(), entity.getAuthorName(), entity.getTypeFace(), entity.getCreatTime());
                    if (storedCopy == null) {
                        entity.setIsRecord(true);
                        dao.insert(entity);
                        entity = dao.getCopyText(entity.getType(), entity.getTitle(), entity.getAuthorName(), entity.getTypeFace(), entity.getCreatTime());
                    } else {
                        entity = storedCopy;
                    }
                    // One record exists per entity id and index; an existing record keeps its
                    // text, color and other fields, and only its time and file path are refreshed
                    // below.
                    CopyTextRecordEntity copyRecord = recordDao.getCopyText(entity.get_id(), adapter.getSelected());
                    if (copyRecord == null) {
                        copyRecord = new CopyTextRecordEntity();
                        copyRecord.setTexdId(entity.get_id());
                        copyRecord.setText(list.get(adapter.getSelected()));
                        copyRecord.setType(entity.getType());
                        copyRecord.setTitle(entity.getTitle());
                        copyRecord.setAuthorName(entity.getAuthorName());
                        copyRecord.setTypeFace(entity.getTypeFace());
                        copyRecord.setTypeFacePath(entity.getTypeFacePath());
                        copyRecord.setPosition(adapter.getSelected());
                        copyRecord.setFileCreatTime(entity.getCreatTime());
                        // The color is stored only when the record is first created; later saves
                        // in another color do not change it.
                        copyRecord.setCorlor(getResources().getColor(corlorEntity.getCorlorId()));
                    }
                    copyRecord.setCreatTime(VTBTimeUtils.currentDateParserLong());
                    copyRecord.setFilePath(path);
                    // insertOrReplace updates the row when the record came from the database and
                    // adds it when it is new.
                    recordDao.insertOrReplace(copyRecord);
                    emitter.onNext(path);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // saving is cleared before start runs, so the next tap can trigger a
                            // new save.
                            saving = false;
                            start(position, type);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed save keeps the strokes on this word, so the user can try again.
                            saving = false;
                            ToastUtils.showShort("保存失败,请重新保存");
                        }
                    });
        } else {
            start(position, type);
        }
    }

    // type 1: move to another word, 2: open the preview, 3: close the page
    private void start(int position, int type) {
        switch (type) {
            case 1:
                scrollToPosition(position);
                break;
            case 2:
                scrollToPosition(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("previewText", entity);
                skipAct(PreviewActivity.class, bundle);
                break;
            case 3:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With strokes present, confirm saves with type 3 and finishes once the save succeeds,
        // while cancel finishes without saving; with no strokes the default back handling runs.
        if (penView.getHasDraw()) {
            DialogUtil.showConfirmRreceiptDialog(this, "是否需要保存当前文字",
                    new ConfirmDialog.OnDialogClickListener() {
                        @Override
                        public void confirm() {
                            saveBit(adapter.getSelected(), 3);
                        }

                        @Override
                        public void cancel() {
                            finish();
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }
}
