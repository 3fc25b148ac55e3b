package com.rennofen.user.mrb.entity.appointment;

import java.io.Serializable;

/**
 * 选择门店的返回（无调用方读取字段）
 */
public class StoreTimeIntervalBean implements Serializable {
}
