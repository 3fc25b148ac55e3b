/*
 * Represents the row under a comment that leads to more replies, and reports a fixed item type
 * through MultiItemEntity so a multi-type list adapter can pick its layout.
 */
package com.rennofen.user.mrb.entity.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 评论列表里“展开更多回复”的一行（item type 3）
 */
public class CommentMoreBean implements Serializable, MultiItemEntity {
    // 所属评论的位置
    private int position;
    private int positionCount;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    @Override
    public int getItemType() {
        // Constant 3 whatever the field values are; other row types need different numbers, or the
        // adapter gives them the same layout.
        return 3;
    }
}
