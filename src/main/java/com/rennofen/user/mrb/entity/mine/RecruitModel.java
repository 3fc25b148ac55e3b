package com.rennofen.user.mrb.entity.mine;

import java.io.Serializable;

/**
 * 挂靠门店分页的一条（调用方不读字段）
 */
public class RecruitModel implements Serializable {
}
