/*
 * Loads emoji images from the app's emoji asset folder, keeps their bitmaps in a memory cache, and
 * turns chat text holding bracketed emoji names into a SpannableStringBuilder with image spans. It
 * is a lazily created singleton, and init must supply a Context before loadEmoji, getBitmapByName
 * or checkMsg runs, because every asset read goes through mContext. loadEmoji caches bitmaps under
 * short keys such as '[smile]'. checkMsg looks them up by full file name such as '[smile]@2x.png',
 * so the two key sets differ and checkMsg decodes and caches each image on its first miss. Images
 * placed in text are scaled to 150 pixels wide.
 */
package com.rennofen.user.mrb.ui.msg.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.LruCache;

import com.rennofen.user.mrb.entity.msg.EmojiBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * emoji管理类
 */

public class EmojiMnagaer {

    public static final String LEFT_BRACKETS = "[";
    public static final String LEFT_BRACKETS_LINE = "\\[";
    public static final String RIGHT_BRACKETS = "]";
    private static EmojiMnagaer instance;

    private LruCache<String, Bitmap> mBitmapLruCache;
    private Context mContext;

    private EmojiMnagaer() {
        // Cache limit in bytes, matching sizeOf: a third of the heap the runtime currently holds,
        // so a total of 48 MB allows 16 MB of bitmaps.
        int maxMemory = (int) (Runtime.getRuntime().totalMemory() / 3);
        mBitmapLruCache = new LruCache<String, Bitmap>(maxMemory) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public static EmojiMnagaer getInstance() {
        if (instance == null) {
            instance = new EmojiMnagaer();
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context;
    }

    /**
     * 存入内存
     *
     * @param key    表情名字
     * @param bitmap 表情bitmap
     */
    private void put(String key, Bitmap bitmap) {
        // LruCache rejects null keys and values, so empty names and failed decodes are simply not
        // cached.
        if (!TextUtils.isEmpty(key) && bitmap != null) {
            mBitmapLruCache.put(key, bitmap);
        }
    }

    /**
     * 从内存获取
     *
     * @param key 表情名字
     * @return 表情bitmap
     */
    private Bitmap get(String key) {
        if (!TextUtils.isEmpty(key)) {
            return mBitmapLruCache.get(key);
        }
        return null;
    }

    /**
     * 加载表情包
     */
    public List<EmojiBean> loadEmoji() {
        try {
            List<EmojiBean> emojiBeanList = new ArrayList<>();
            // Returns an empty list when the listing is null, and null when listing throws
            // IOException.
            String[] strings = mContext.getAssets().list("emoji");
            if (strings == null) {
                return emojiBeanList;
            }
            for (String emojiName : strings) {
                //以 [ 开头的为表情包
                if (emojiName.startsWith(LEFT_BRACKETS)) {
                    // Keeps the name up to the first ']', so '[smile]@2x.png' becomes '[smile]'; a
                    // name without ']' becomes empty, which is not cached but is still listed.
                    emojiName = emojiName.substring(0, emojiName.indexOf(RIGHT_BRACKETS) + 1);
                    Bitmap bitmap = createEmojiByName(createName(emojiName));
                    put(emojiName, bitmap);
                    emojiBeanList.add(new EmojiBean(emojiName));
                } else {
                    // Stops at the first name not starting with '[', so any bracketed names listed
                    // after it are skipped.
                    break;
                }
            }
            return emojiBeanList;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 生成表情文件名
     *
     * @param key 表情名字
     * @return 表情文件名
     */
    private String createName(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        //表情包格式为 [微笑]@2x.png
        if (key.startsWith(LEFT_BRACKETS)) {
            // Both 'smile' and '[smile]' map to '[smile]@2x.png'.
            return String.format("%s@2x.png", key);
        }
        return String.format("[%s]@2x.png", key);
    }

    private Bitmap createEmojiByName(String name) {
        InputStream is = null;
        try {
            is = mContext.getAssets().open("emoji/" + name);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (IOException e) {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return null;
        }
    }

    public Bitmap getBitmapByName(String name) {
        if (mBitmapLruCache != null) {
            Bitmap bitmap = get(name);
            if (bitmap == null) {
                // On a miss the file is decoded and cached; a null result is not stored, so a
                // missing file is looked up again on every call.
                bitmap = createEmojiByName(name);
                put(name, bitmap);
            }
            return bitmap;
        }
        return null;
    }

    /**
     * 将一段文字转换成表情
     *
     * @param message 文字
     * @return 文字表情包
     */
    public SpannableStringBuilder checkMsg(String message) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(message)) {
            return spannableStringBuilder;
        }
        // 匹配需要替换的内容
        if (!message.contains(LEFT_BRACKETS) || !message.contains(RIGHT_BRACKETS)) {
            spannableStringBuilder.append(message);
            return spannableStringBuilder;
        }
        //[
        String[] temp = message.split(LEFT_BRACKETS_LINE);
        for (int i = 0; i < temp.length; i++) {
            if (i == 0 || TextUtils.isEmpty(temp[i])) {
                spannableStringBuilder.append(temp[i]);
                continue;
            }
            spannableStringBuilder.append(LEFT_BRACKETS); //先添加"["，如果字符串不包含"]"或者用"]"分割之后第一个字符为"["的时候也要添加
            //]
            if (!temp[i].contains(RIGHT_BRACKETS)) {
                spannableStringBuilder.append(temp[i]);
                continue;
            }
            String[] data = temp[i].split("]");
            // A piece made only of ']' splits to an empty array and is copied unchanged.
            if (data.length == 0) {
                spannableStringBuilder.append(temp[i]);
                continue;
            }
            // A piece starting with ']' has no name, so its parts are copied back, each followed
            // by ']'.
            if (TextUtils.isEmpty(data[0])) {
                for (String item : data) {
                    spannableStringBuilder.append(item);
                    spannableStringBuilder.append(RIGHT_BRACKETS);//再添加"]"
                }
                continue;
            }
            Bitmap bitmap = getBitmapByName(createName(data[0]));
            if (bitmap == null) {
                for (String k : data) {
                    spannableStringBuilder.append(k + RIGHT_BRACKETS);
                }
                continue;
            }
            // start is just after the appended '['. In the worked case it is 3, so the span runs
            // from 2 to 9 and covers '[smile]' in 'hi[smile]!]'.
            int start = spannableStringBuilder.length();
            for (String d : data) {
                spannableStringBuilder.append(d + RIGHT_BRACKETS);
            }
            // Target width in pixels for the inline image.
            int p = 150;
            Bitmap b = getNewBitmap(bitmap, p);
            spannableStringBuilder.setSpan(new ImageSpan(b), start - 1, start + data[0].length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Every part was followed by ']', so a message that does not end in ']' has that extra
        // last character removed, turning 'hi[smile]!]' into 'hi[smile]!'.
        if (!message.endsWith(RIGHT_BRACKETS)) {
            spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
        }
        return spannableStringBuilder;
    }

    /**
     * 缩放 Bitmap到固定宽度
     *
     * @param bitmap  原Bitmap
     * @param newSize 新宽度
     * @return 新Bitmap
     */
    public Bitmap getNewBitmap(Bitmap bitmap, int newSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The scale comes from the width alone and is applied to both axes, so a 75x60 bitmap
        // becomes 150x120; filtering is on for smoother scaling.
        float scale = (float) newSize / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
