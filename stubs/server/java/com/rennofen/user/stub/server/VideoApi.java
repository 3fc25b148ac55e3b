package com.rennofen.user.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's backend: the short-video endpoints (P9: feed, likes, shares, footmarks,
 * video comments and replies with their likes, video search with suggestions, hot words and the
 * member's search history).
 * Feed kinds (queryType): 0 search by keyWord, 1 nearby (by the store's distance from the place the
 * device stand-in reports), 2 followed publishers, 3 recommended (most watched first).
 * Rows are sent with the caller's likeState and concernState; follows are the "concerns" rows
 * written by member/concern/saveOrUpdateStore and saveOrUpdateBeautician.
 */
final class VideoApi implements Routes.Area {

    static final String VIDEOS = "videos";
    static final String LIKES = "videoLikes";
    static final String COMMENTS = "videoComments";
    static final String REPLIES = "videoCommentReplies";
    static final String COMMENT_LIKES = "videoCommentLikes";
    static final String FOOTMARKS = "videoFootmarks";
    static final String HISTORY = "videoSearchHistory";
    static final String HOT_WORDS = "videoHotWords";
    static final String CONCERNS = "concerns";

    /** Where the location stand-in puts the device (strings location_stub_*): 上海市静安区. */
    private static final double HERE_LAT = 31.2290;
    private static final double HERE_LNG = 121.4590;

    @Override
    public void register(Routes routes) {
        routes.post("video/page", VideoApi::page);
        routes.post("video/like", call -> setLike(call, true));
        routes.post("video/cancel", call -> setLike(call, false));
        routes.post("video/share/success/callback", call -> {
            JsonObject video = video(call, call.num("videoId", 0));
            video.addProperty("shareNum", intOf(video, "shareNum") + 1);
            return null;
        });
        routes.post("video/footmark", call -> {
            JsonObject video = video(call, call.num("videoId", 0));
            video.addProperty("lookNumber", intOf(video, "lookNumber") + 1);
            JsonObject member = call.memberOrNull();
            if (member != null) {
                JsonObject footmark = new JsonObject();
                footmark.addProperty("memberId", id(member));
                footmark.addProperty("videoId", intOf(video, "id"));
                footmark.addProperty("publisherRole", call.num("publisherRole", 0));
                footmark.addProperty("createTime", now());
                call.store.insert(FOOTMARKS, footmark);
            }
            return null;
        });

        routes.post("video/comment/page", call -> {
            JsonObject member = call.memberOrNull();
            int videoId = intOf(video(call, call.num("videoId", 0)), "id");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject comment : call.store.where(COMMENTS, "videoId", videoId)) {
                JsonObject row = withLike(call, member, comment, 0);
                row.addProperty("hasReply", call.store.where(REPLIES, "commentId", intOf(comment, "id")).size());
                row.add("children", new JsonArray());
                found.add(row);
            }
            found.sort(Comparator.comparing((JsonObject c) -> text(c, "createTime")).reversed());
            return Store.page(found, call.page(), call.size());
        });
        routes.post("video/comment/reply/page", call -> {
            JsonObject member = call.memberOrNull();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject reply : call.store.where(REPLIES, "commentId", call.num("commentId", 0))) {
                found.add(withLike(call, member, reply, 1));
            }
            return Store.page(found, call.page(), call.size());
        });
        routes.post("video/save/videoComment", call -> {
            JsonObject member = call.member();
            JsonObject video = video(call, call.num("videoId", 0));
            JsonObject comment = authored(member, call.required("content", "请输入评论内容"));
            comment.addProperty("videoId", intOf(video, "id"));
            call.store.insert(COMMENTS, comment);
            video.addProperty("commentNum", intOf(video, "commentNum") + 1);
            JsonObject row = comment.deepCopy();
            row.addProperty("likeState", 0);
            row.addProperty("hasReply", 0);
            row.add("children", new JsonArray());
            return row;
        });
        routes.post("video/save/videoCommentReply", call -> {
            JsonObject member = call.member();
            JsonObject video = video(call, call.num("videoId", 0));
            JsonObject comment = call.store.find(COMMENTS, "id", call.num("commentId", 0));
            if (comment == null || intOf(comment, "videoId") != intOf(video, "id")) {
                throw ApiException.notFound("评论不存在");
            }
            int replyId = call.num("replyId", 0);
            if (replyId > 0) {
                JsonObject target = call.store.find(REPLIES, "id", replyId);
                if (target == null || intOf(target, "commentId") != intOf(comment, "id")) {
                    throw ApiException.notFound("回复不存在");
                }
            }
            JsonObject reply = authored(member, call.required("content", "请输入评论内容"));
            reply.addProperty("videoId", intOf(video, "id"));
            reply.addProperty("commentId", intOf(comment, "id"));
            reply.addProperty("replyId", replyId);
            call.store.insert(REPLIES, reply);
            video.addProperty("commentNum", intOf(video, "commentNum") + 1);
            JsonObject row = reply.deepCopy();
            row.addProperty("likeState", 0);
            return row;
        });
        routes.post("video/comment/like", call -> setCommentLike(call, true));
        routes.post("video/comment/cancel", call -> setCommentLike(call, false));

        routes.post("video/suggest/list", call -> {
            String keyWord = call.str("keyWord");
            JsonArray suggestions = new JsonArray();
            if (keyWord == null || keyWord.trim().isEmpty()) {
                return suggestions;
            }
            for (JsonObject video : call.store.rows(VIDEOS)) {
                String title = text(video, "videoTitle");
                if (matches(video, keyWord.trim()) && !contains(suggestions, title) && suggestions.size() < 10) {
                    suggestions.add(title);
                }
            }
            return suggestions;
        });
        routes.get("video/hot/search/list", call -> {
            List<JsonObject> words = new ArrayList<>(call.store.rows(HOT_WORDS));
            words.sort(Comparator.comparingInt((JsonObject w) -> intOf(w, "count")).reversed());
            JsonArray hot = new JsonArray();
            for (JsonObject word : words.subList(0, Math.min(10, words.size()))) {
                hot.add(text(word, "keyWord"));
            }
            return hot;
        });
        routes.get("video/search/history", call -> {
            List<JsonObject> mine = new ArrayList<>(call.store.where(HISTORY, "memberId", id(call.member())));
            mine.sort(Comparator.comparing((JsonObject h) -> text(h, "time")).reversed());
            JsonArray words = new JsonArray();
            for (JsonObject row : mine) {
                words.add(text(row, "keyWord"));
            }
            return words;
        });
        routes.post("video/search/history/empty", call -> {
            for (JsonObject row : call.store.where(HISTORY, "memberId", id(call.member()))) {
                call.store.remove(HISTORY, row);
            }
            return null;
        });
        routes.post("video/search/history/delete/{keyWord}", call -> {
            String memberId = id(call.member());
            for (JsonObject row : call.store.where(HISTORY, "keyWord", call.param("keyWord"))) {
                if (text(row, "memberId").equals(memberId)) {
                    call.store.remove(HISTORY, row);
                }
            }
            return null;
        });
    }

    /** One page of the feed, each row with the caller's like and follow state. */
    private static Object page(Call call) {
        JsonObject member = call.memberOrNull();
        int queryType = call.num("queryType", 3);
        String keyWord = call.str("keyWord");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject video : call.store.rows(VIDEOS)) {
            if (queryType == 0 && keyWord != null && !keyWord.trim().isEmpty() && !matches(video, keyWord.trim())) {
                continue;
            }
            if (queryType == 2 && (member == null || !follows(call, member, video))) {
                continue;
            }
            JsonObject row = video.deepCopy();
            row.addProperty("likeState", member != null && liked(call, member, intOf(video, "id")) ? 1 : 0);
            row.addProperty("concernState", member != null && follows(call, member, video) ? 1 : 0);
            row.addProperty("commentNum", call.store.where(COMMENTS, "videoId", intOf(video, "id")).size()
                    + call.store.where(REPLIES, "videoId", intOf(video, "id")).size());
            // the feed shows it before the duration; from 10000 on in 万 ("1.2w"), as the app writes its counts
            int views = intOf(video, "lookNumber");
            row.addProperty("pvStr", (views < 10000 ? String.valueOf(views)
                    : String.format(Locale.ROOT, "%.1fw", views / 10000.0)) + "次播放");
            JsonObject store = call.store.find("stores", "storeCode", text(video, "storeCode"));
            if (store != null) {
                // the nearby list shows this value followed by "Km"
                row.addProperty("distanceMeters", String.format(Locale.ROOT, "%.1f", distance(store) / 1000));
            }
            found.add(row);
        }
        if (queryType == 0 && keyWord != null && !keyWord.trim().isEmpty() && call.page() == 1) {
            remember(call, member, keyWord.trim());
        }
        if (queryType == 1) {
            found.sort(Comparator.comparingDouble((JsonObject v) -> doubleOf(v, "distanceMeters")));
        } else if (queryType == 3) {
            found.sort(Comparator.comparingInt((JsonObject v) -> intOf(v, "lookNumber")).reversed());
        } else {
            found.sort(Comparator.comparing((JsonObject v) -> text(v, "publishTime")).reversed());
        }
        return Store.page(found, call.page(), call.size());
    }

    /** A search word counts towards the hot words and goes first in the member's history. */
    private static void remember(Call call, JsonObject member, String keyWord) {
        JsonObject hot = call.store.find(HOT_WORDS, "keyWord", keyWord);
        if (hot == null) {
            hot = new JsonObject();
            hot.addProperty("keyWord", keyWord);
            hot.addProperty("count", 0);
            call.store.insert(HOT_WORDS, hot);
        }
        hot.addProperty("count", intOf(hot, "count") + 1);
        if (member == null) {
            return;
        }
        for (JsonObject row : call.store.where(HISTORY, "keyWord", keyWord)) {
            if (text(row, "memberId").equals(id(member))) {
                call.store.remove(HISTORY, row);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("memberId", id(member));
        row.addProperty("keyWord", keyWord);
        row.addProperty("time", call.store.nextNo(""));
        call.store.insert(HISTORY, row);
    }

    /** Likes or unlikes a video once per member; answers the video's like count. */
    private static Object setLike(Call call, boolean like) {
        JsonObject member = call.member();
        JsonObject video = video(call, call.num("videoId", 0));
        int videoId = intOf(video, "id");
        JsonObject existing = null;
        for (JsonObject row : call.store.where(LIKES, "videoId", videoId)) {
            if (text(row, "memberId").equals(id(member))) {
                existing = row;
            }
        }
        if (like && existing == null) {
            JsonObject row = new JsonObject();
            row.addProperty("memberId", id(member));
            row.addProperty("videoId", videoId);
            call.store.insert(LIKES, row);
            video.addProperty("likeNum", intOf(video, "likeNum") + 1);
        } else if (!like && existing != null) {
            call.store.remove(LIKES, existing);
            video.addProperty("likeNum", Math.max(0, intOf(video, "likeNum") - 1));
        }
        return intOf(video, "likeNum");
    }

    /** Likes or unlikes a comment (commentType 0) or reply (1) once per member; answers its count. */
    private static Object setCommentLike(Call call, boolean like) {
        JsonObject member = call.member();
        int commentType = call.num("commentType", 0);
        JsonObject target = call.store.find(commentType == 1 ? REPLIES : COMMENTS, "id", call.num("commentId", 0));
        if (target == null) {
            throw ApiException.notFound("评论不存在");
        }
        JsonObject existing = commentLike(call, member, commentType, intOf(target, "id"));
        if (like && existing == null) {
            JsonObject row = new JsonObject();
            row.addProperty("memberId", id(member));
            row.addProperty("commentType", commentType);
            row.addProperty("commentId", intOf(target, "id"));
            call.store.insert(COMMENT_LIKES, row);
            target.addProperty("likeNum", intOf(target, "likeNum") + 1);
        } else if (!like && existing != null) {
            call.store.remove(COMMENT_LIKES, existing);
            target.addProperty("likeNum", Math.max(0, intOf(target, "likeNum") - 1));
        }
        return intOf(target, "likeNum");
    }

    private static JsonObject commentLike(Call call, JsonObject member, int commentType, int commentId) {
        for (JsonObject row : call.store.where(COMMENT_LIKES, "commentId", commentId)) {
            if (intOf(row, "commentType") == commentType && text(row, "memberId").equals(id(member))) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject withLike(Call call, JsonObject member, JsonObject comment, int commentType) {
        JsonObject row = comment.deepCopy();
        row.addProperty("likeState", member != null && commentLike(call, member, commentType, intOf(comment, "id")) != null ? 1 : 0);
        return row;
    }

    /** A new comment or reply written by the member, with the member's nickname and avatar. */
    private static JsonObject authored(JsonObject member, String content) {
        JsonObject row = new JsonObject();
        row.addProperty("memberId", id(member));
        row.addProperty("memberNickName", text(member, "nickname").isEmpty() ? text(member, "mobile") : text(member, "nickname"));
        row.addProperty("memberAvatar", text(member, "avatarUrl"));
        row.addProperty("content", content);
        row.addProperty("createTime", now());
        row.addProperty("likeNum", 0);
        return row;
    }

    private static JsonObject video(Call call, int id) {
        JsonObject video = call.store.find(VIDEOS, "id", id);
        if (video == null) {
            throw ApiException.notFound("视频不存在");
        }
        return video;
    }

    private static boolean liked(Call call, JsonObject member, int videoId) {
        for (JsonObject row : call.store.where(LIKES, "videoId", videoId)) {
            if (text(row, "memberId").equals(id(member))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the member follows the video's publisher: its store (role 0) or its beautician. */
    private static boolean follows(Call call, JsonObject member, JsonObject video) {
        String field = intOf(video, "publisherRole") == 0 ? "storeCode" : "beauticianCode";
        for (JsonObject row : call.store.where(CONCERNS, field, text(video, field))) {
            if (text(row, "memberId").equals(id(member)) && !"0".equals(text(row, "state"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(JsonObject video, String keyWord) {
        String word = keyWord.toLowerCase(Locale.ROOT);
        for (String field : new String[]{"videoTitle", "describe", "publisherName", "projectName", "typeTitle"}) {
            if (text(video, field).toLowerCase(Locale.ROOT).contains(word)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Metres from the device's place to the store (equirectangular; fine at city scale). */
    private static double distance(JsonObject store) {
        double lat = doubleOf(store, "latitude");
        double lng = doubleOf(store, "longitude");
        double x = Math.toRadians(lng - HERE_LNG) * Math.cos(Math.toRadians((lat + HERE_LAT) / 2));
        double y = Math.toRadians(lat - HERE_LAT);
        return Math.sqrt(x * x + y * y) * 6371000;
    }

    private static String id(JsonObject member) {
        return member.get("id").getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String text(JsonObject row, String field) {
        return ReviewApi.text(row, field);
    }

    private static int intOf(JsonObject row, String field) {
        return ReviewApi.intOf(row, field);
    }

    private static double doubleOf(JsonObject row, String field) {
        String value = text(row, field);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }
}
