/*
 * Static helpers that open the social share board for text, for images from a resource, URL, file
 * or bitmap, and for web pages, music, video, emoji and mini-program cards. One more helper builds
 * an unopened image ShareAction for a single platform. Each method first replaces a null listener
 * with defaultListener, whose callbacks do nothing. It then builds the media object, gives it a
 * thumbnail and starts a ShareAction on the given Activity. Unless a method names its own targets,
 * the board lists the two platforms in the static platforms array. Only the three web-page methods
 * open with boardConfig; the other opening methods use the library's default board.
 */
package com.cydavo.umeng;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.io.File;

public final class UMengShare {
    /**
     * Default display list used by most methods. It is mutable static state, so changing its
     * elements changes every later board that uses it.
     */
    private static SHARE_MEDIA[] platforms = new SHARE_MEDIA[] {
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE
    };

    /**
     * Built once at class load with a white background and reused by every web-page share.
     */
    private static ShareBoardConfig boardConfig = new ShareBoardConfig()
            .setShareboardBackgroundColor(Color.parseColor("#ffffff"))
    ;

    /**
     * No-op listener used whenever a caller passes null, so setCallback never receives null.
     */
    private static UMShareListener defaultListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    public static void shareText(Activity activity, String text, UMShareListener listener) {
        // A null listener falls back to the no-op default, and the same guard starts every method
        // below.
        if (listener == null) {
            listener = defaultListener;
        }
        // Text-only shares list four platforms here instead of the default pair, adding QZONE and
        // SINA.
        new ShareAction(activity)
                .withText(text)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.SINA
                )
                .setCallback(listener)
                .open();
    }

    public static void shareImageRes(Activity activity, int resId, UMShareListener listener) {
        if (listener == null) {
            listener = defaultListener;
        }
        // The same source is used for both the image and its thumbnail, as in the other image
        // methods, so each call creates two UMImage objects.
        UMImage image = new UMImage(activity, resId);
        image.setThumb(new UMImage(activity, resId));
        new ShareAction(activity)
                .withMedia(image)
                .setDisplayList(platforms)
                .setCallback(listener)
                .open();
    }


    public static void shareImageUrl(Activity activity, String imgUrl, UMShareListener listener) {
        if (listener == null) {
            listener = defaultListener;
        }
        UMImage image = new UMImage(activity, imgUrl);
        image.setThumb(new UMImage(activity, imgUrl));
        new ShareAction(activity)
                .withMedia(image)
                .setDisplayList(platforms)
                .setCallback(listener)
                .open();
    }

    /**
     * File-based variant of shareImageRes. buildShareAction builds the same image but returns the
     * action instead of opening it.
     */
    public static void shareImageFile(Activity activity, File file, UMShareListener listener) {
        if (listener == null) {
            listener = defaultListener;
        }
        UMImage image = new UMImage(activity, file);
        image.setThumb(new UMImage(activity, file));
        new ShareAction(activity)
                .withMedia(image)
                .setDisplayList(platforms)
                .setCallback(listener)
                .open();
    }

    public static void shareImageBitmap(Activity activity, Bitmap bitmap, UMShareListener listener) {
        if (listener == null) {
            listener = defaultListener;
        }
        UMImage image = new UMImage(activity, bitmap);
        image.setThumb(new UMImage(activity, bitmap));
        new ShareAction(activity)
                .withMedia(image)
                .setDisplayList(platforms)
                .setCallback(listener)
                .open();
    }

    public static void shareWebPage(Activity activity, String shUrl, String shTitle, String shDescription, UMShareListener listener) {
        if (listener == null) {
            listener = defaultListener;
        }
        UMWeb web = new UMWeb(shUrl);
        web.setTitle(shTitle);
        // The thumbnail always comes from the bundled share_icon mipmap, whatever page is shared.
        // Use the WithThumb or WithBitmap variants for a custom thumbnail.
        web.setThumb(new UMImage(activity, R.mipmap.share_icon));
        web.setDescription(shDescription);
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(platforms)
                .setCallback(listener)
                .open(boardConfig);
    }

    public static void shareWebPageWithThumb(Activity activity, String shUrl, String shTitle, String shDescription, String thumbUrl, UMShareListener listener) {
        if (listener == null) {
            listener = defaultListener;
        }
        UMWeb web = new UMWeb(shUrl);
        web.setTitle(shTitle);
        // Unlike shareWebPage, the thumbnail is loaded from thumbUrl.
        web.setThumb(new UMImage(activity, thumbUrl));
        web.setDescription(shDescription);
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(platforms)
                .setCallback(listener)
                .open(boardConfig);
    }

    public static void shareWebPageWithBitmap(Activity activity, String shUrl, String shTitle, String shDescription, Bitmap bitmap, UMShareListener listener) {
        if (listener == null) {
            listener = defaultListener;
        }
        UMWeb web = new UMWeb(shUrl);
        web.setTitle(shTitle);
        // The thumbnail comes from the caller's Bitmap, so a page image can be shared without a
        // URL or a bundled resource.
        web.setThumb(new UMImage(activity, bitmap));
        web.setDescription(shDescription);
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(platforms)
                .setCallback(listener)
                .open(boardConfig);
    }

    public static void shareMusic(Activity activity, String url, String title, String description, String targetUrl, UMShareListener listener) {
        if (listener == null) {
            listener = defaultListener;
        }
        // The music card reuses share_icon as its thumbnail. targetUrl is stored through
        // setmTargetUrl, next to the audio url given to the constructor.
        UMusic music = new UMusic(url);
        music.setTitle(title);
        music.setThumb(new UMImage(activity, R.mipmap.share_icon));
        music.setDescription(description);
        music.setmTargetUrl(targetUrl);
        new ShareAction(activity)
                .withMedia(music)
                .setDisplayList(platforms)
                .setCallback(listener)
                .open();
    }

    public static void shareVideo(Activity activity, String shUrl, String shTitle, String shDescription, UMShareListener listener) {
        if (listener == null) {
            listener = defaultListener;
        }
        // Video uses the default platforms and the default board. Only the URL, title, description
        // and the share_icon thumbnail vary.
        UMVideo video = new UMVideo(shUrl);
        video.setThumb(new UMImage(activity, R.mipmap.share_icon));
        video.setTitle(shTitle);
        video.setDescription(shDescription);
        new ShareAction(activity)
                .withMedia(video)
                .setDisplayList(platforms)
                .setCallback(listener)
                .open();
    }

    /**
     * The platforms parameter shadows the static default list, so the board shows exactly the
     * caller's array. The rest matches shareVideo.
     */
    public static void shareVideoToPlatforms(Activity activity, String shUrl, String shTitle, String shDescription, SHARE_MEDIA[] platforms, UMShareListener listener) {
        if (listener == null) {
            listener = defaultListener;
        }
        UMVideo video = new UMVideo(shUrl);
        video.setThumb(new UMImage(activity, R.mipmap.share_icon));
        video.setTitle(shTitle);
        video.setDescription(shDescription);
        new ShareAction(activity)
                .withMedia(video)
                .setDisplayList(platforms)
                .setCallback(listener)
                .open();
    }

    /**
     * Text and one image together, offered only to SINA.
     */
    public static void shareTextImage(Activity activity, String imageUrl, String text, UMShareListener listener) {
        if (listener == null) {
            listener = defaultListener;
        }
        UMImage image = new UMImage(activity, imageUrl);
        image.setThumb(new UMImage(activity, imageUrl));
        new ShareAction(activity)
                .withText(text)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.SINA)
                .setCallback(listener)
                .open();
    }

    public static void shareImages(Activity activity, String[] imageArray, String text, UMShareListener listener) {
        if (listener == null) {
            listener = defaultListener;
        }
        // One UMImage per URL, each using its own URL as its thumbnail. An empty array gives an
        // empty media array, and a null array throws at imageArray.length.
        UMImage[] images = new UMImage[imageArray.length];
        for(int i=0; i < imageArray.length; i++) {
            UMImage image = new UMImage(activity, imageArray[i]);
            image.setThumb(new UMImage(activity, imageArray[i]));
            images[i] = image;
        }
        // Multi-image shares list only QZONE and SINA.
        new ShareAction(activity)
                .withText(text)
                .withMedias(images)
                .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setCallback(listener)
                .open();
    }

    public static void shareEmoji(Activity activity, String url, UMShareListener listener) {
        if (listener == null) {
            listener = defaultListener;
        }
        // The emoji's thumbnail is loaded from the same url as the emoji itself.
        UMEmoji pic = new UMEmoji(activity, url);
        pic.setThumb(new UMImage(activity, url));
        new ShareAction(activity)
                .withMedia(pic)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .open();
    }

    public static void shareMiniProgram(Activity activity, String url, String shTitle, String shDescription, String shPath, String shUserName, UMShareListener listener) {
        if (listener == null) {
            listener = defaultListener;
        }
        // The card gets the bundled share_icon thumbnail, like the web, music and video shares,
        // and is offered only on WEIXIN.
        UMMin min = new UMMin(url);
        min.setThumb(new UMImage(activity, R.mipmap.share_icon));
        min.setTitle(shTitle);
        min.setDescription(shDescription);
        min.setPath(shPath);
        min.setUserName(shUserName);
        new ShareAction(activity)
                .withMedia(min)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .open();
    }

    /**
     * Returns the configured action without opening a board. setPlatform targets exactly one
     * platform, and the caller decides when to start the share. The file supplies both the image
     * and its thumbnail.
     */
    public static ShareAction buildShareAction(Activity activity, File file, SHARE_MEDIA platform, UMShareListener listener) {
        if (listener == null) {
            listener = defaultListener;
        }
        UMImage image = new UMImage(activity, file);
        image.setThumb(new UMImage(activity, file));
        return new ShareAction(activity)
                .withMedia(image)
                .setPlatform(platform)
                .setCallback(listener);
    }
}
