package com.rennofen.user.mrb.entity.mine;

import java.io.Serializable;

/**
 * 足迹分页的一条（调用方不读字段）
 */
public class FootPrintModel implements Serializable {
}
