/*
 * Holds one video comment as the commenter's nickname and the comment text, stored and returned
 * unchanged; being serializable, it can be passed around as a whole.
 */
package com.rennofen.user.mrb.entity.beantySalon;

import java.io.Serializable;

/**
 * 视频下的一条评论（昵称和内容）
 */
public class CommentVideoResultBean implements Serializable {
    private String memberNickName;
    private String content;

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
